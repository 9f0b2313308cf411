package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Facebook Audience Network SDK's ad-choices view: a small layout for the given
 * ad, holding a short "AdChoices" label when the flag is true.
 */
public class AdChoicesView extends LinearLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean showLabel) {
        super(context);
        if (showLabel) {
            TextView label = new TextView(context);
            label.setText("AdChoices");
            addView(label);
        }
    }
}
