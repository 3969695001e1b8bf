/*
 * Hides five sibling panels and toggles a sixth between visible and gone, with text_size_anima on
 * opening and text_size_bottam on closing. No field changes after construction, and the branch
 * depends only on the sixth panel's visibility when the click arrives.
 */
package com.torvonor.editors.menwinterphotoeditor.auto_crop;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torvonor.editors.menwinterphotoeditor.R;

final class LayoutToggleClickListener2
implements View.OnClickListener {
    final LinearLayout toggledLayout;
    final LinearLayout fifthLayout;
    final LinearLayout firstLayout;
    final LinearLayout fourthLayout;
    final LinearLayout secondLayout;
    final LinearLayout thirdLayout;
    final Addtextonimage activity;

    LayoutToggleClickListener2(Addtextonimage activity, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, LinearLayout fifthLayout, LinearLayout toggledLayout) {
        this.activity = activity;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.toggledLayout = toggledLayout;
    }

    /**
     * Logs at error level under its own tag on each click, then changes the panels.
     */
    @Override
    public final void onClick(View view) {
        Log.e("image2", "onClick:2 ");
        // Hiding comes first, so a toggled panel that is also one of the five is always found GONE
        // below and can only be opened by this listener.
        this.firstLayout.setVisibility(View.GONE);
        this.secondLayout.setVisibility(View.GONE);
        this.thirdLayout.setVisibility(View.GONE);
        this.fourthLayout.setVisibility(View.GONE);
        this.fifthLayout.setVisibility(View.GONE);
        // Any state other than GONE, such as INVISIBLE, is treated as open and leads to the
        // closing animation and GONE.
        if (this.toggledLayout.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.text_size_anima);
            this.toggledLayout.startAnimation(animation);
            this.toggledLayout.setVisibility(View.VISIBLE);
            return;
        }
        // A separate animation resource is loaded for closing; both are loaded anew on each click
        // instead of being cached.
        Animation animation = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.text_size_bottam);
        this.toggledLayout.startAnimation(animation);
        this.toggledLayout.setVisibility(View.GONE);
    }
}
