package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view (usable in layout XML): loading fetches
 * nothing, shows a short "Ad" placeholder and reports the ad as loaded to the listener at once.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener that {@link #loadAd(AdRequest)} reports to. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads the banner: shows the placeholder and reports it loaded. */
    public void loadAd(AdRequest adRequest) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        addView(placeholder);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
