package com.torvonor.editors.menwinterphotoeditor;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;

/** Fills a screen's banner and native ad slots; a slot that gets no ad is hidden. */
public class BannerAdLoader {

    public BannerAdLoader(Activity activity) {
    }

    /** The ad stand-ins need no start-up. */
    public void initialize() {
    }

    public void showBanner(final LinearLayout container, AdView adView) {
        adView.loadAd(new Runnable() {
            @Override
            public void run() {
                container.setVisibility(View.GONE);
            }
        });
    }

    public void loadNativeAd(NativeAdLayout layout, final CardView card) {
        layout.loadAd(new Runnable() {
            @Override
            public void run() {
                card.setVisibility(View.GONE);
            }
        });
    }
}
