package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the ad service's native ad container: it sits in a layout and never receives an ad here. */
public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a native ad; no ad is served here, so onFailed runs at once. */
    public void loadAd(Runnable onFailed) {
        onFailed.run();
    }
}
