package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the ad service's banner view: it sits in a layout and never receives an ad here. */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a banner; no ad is served here, so onFailed runs at once. */
    public void loadAd(Runnable onFailed) {
        onFailed.run();
    }
}
