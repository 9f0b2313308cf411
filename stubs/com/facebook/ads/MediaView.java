package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook Audience Network SDK's media view: a plain view (usable in layout XML)
 * that keeps the native ad it is given and shows a plain colour for it.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the ad's placeholder media. */
    public void setNativeAd(NativeAd nativeAd) {
        setBackgroundColor(nativeAd == null ? Color.TRANSPARENT : Color.LTGRAY);
    }
}
