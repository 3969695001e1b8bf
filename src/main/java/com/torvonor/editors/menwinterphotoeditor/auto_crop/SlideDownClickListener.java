/*
 * Plays the move_bottom animation on the given panel and hides it; unlike the toggle listeners, it
 * never shows the panel again.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvonor.editors.menwinterphotoeditor.R;

final class SlideDownClickListener
implements View.OnClickListener {
    final LinearLayout mainLayout;
    final Addtextonimage activity;

    SlideDownClickListener(Addtextonimage activity, LinearLayout mainLayout) {
        this.activity = activity;
        this.mainLayout = mainLayout;
    }

    @Override
    public final void onClick(View view) {
        // There is no visibility check, so a click while the panel is already gone replays the
        // animation and sets GONE again.
        Animation animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.move_bottom);
        this.mainLayout.startAnimation(animation);
        this.mainLayout.setVisibility(View.GONE);
    }
}
