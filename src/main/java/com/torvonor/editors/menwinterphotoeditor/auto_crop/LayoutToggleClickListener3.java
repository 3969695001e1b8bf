/*
 * Hides five sibling panels, then shows or hides a sixth depending on its current visibility, with
 * an animation either way. Nothing is logged and no state is kept between clicks beyond the views
 * themselves.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvonor.editors.menwinterphotoeditor.R;

final class LayoutToggleClickListener3
implements View.OnClickListener {
    final LinearLayout toggledLayout;
    final LinearLayout fifthLayout;
    final LinearLayout firstLayout;
    final LinearLayout fourthLayout;
    final LinearLayout secondLayout;
    final LinearLayout thirdLayout;
    final Addtextonimage activity;

    LayoutToggleClickListener3(Addtextonimage activity, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout toggledLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.toggledLayout = toggledLayout;
    }

    /**
     * Hiding the five before reading the sixth panel means that if it is also one of them, the
     * check below always sees GONE and the panel only opens.
     */
    @Override
    public final void onClick(View view) {
        this.firstLayout.setVisibility(View.GONE);
        this.secondLayout.setVisibility(View.GONE);
        this.thirdLayout.setVisibility(View.GONE);
        this.fourthLayout.setVisibility(View.GONE);
        this.fifthLayout.setVisibility(View.GONE);
        // Only GONE is treated as closed; INVISIBLE goes to the closing branch, plays
        // text_size_bottam and becomes GONE.
        if (this.toggledLayout.getVisibility() == View.GONE) {
            // The animation is started before the visibility is changed, and a new instance is
            // loaded from the application context on every click.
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
