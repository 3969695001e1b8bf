/*
 * Hides five sibling panels, then opens or closes a sixth, playing one animation as it appears and
 * another as it goes. The only state read is the sixth panel's visibility at click time. Two
 * clicks in a row with nothing else changing therefore show it and then hide it.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvonor.editors.menwinterphotoeditor.R;

final class LayoutToggleClickListener1
implements View.OnClickListener {
    final LinearLayout toggledLayout;
    final LinearLayout fifthLayout;
    final LinearLayout firstLayout;
    final LinearLayout fourthLayout;
    final LinearLayout secondLayout;
    final LinearLayout thirdLayout;
    final Addtextonimage activity;

    LayoutToggleClickListener1(Addtextonimage activity, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout toggledLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.toggledLayout = toggledLayout;
    }

    /**
     * Writes one line at error level under its own tag on every click, before any view changes.
     */
    @Override
    public final void onClick(View view) {
        Log.e("image1", "onClick:1 ");
        // The five are hidden before the check below, so if the toggled panel is also passed as
        // one of them, the check always sees GONE and the click can only open it.
        this.firstLayout.setVisibility(View.GONE);
        this.secondLayout.setVisibility(View.GONE);
        this.thirdLayout.setVisibility(View.GONE);
        this.fourthLayout.setVisibility(View.GONE);
        this.fifthLayout.setVisibility(View.GONE);
        // Only GONE counts as closed; an INVISIBLE panel takes the closing path, plays the
        // text_size_bottam animation and ends up GONE.
        if (this.toggledLayout.getVisibility() == View.GONE) {
            // Each click loads a new Animation through the application context and starts it
            // before the visibility is set.
            Animation animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.text_size_anima);
            this.toggledLayout.startAnimation(animation);
            this.toggledLayout.setVisibility(View.VISIBLE);
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.text_size_bottam);
        this.toggledLayout.startAnimation(animation);
        this.toggledLayout.setVisibility(View.GONE);
    }
}
