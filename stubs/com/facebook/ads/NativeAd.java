package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad: loading fetches nothing and reports
 * the ad as loaded to the listener at once, with short placeholder texts.
 */
public class NativeAd implements a {
    private final Image adChoicesIcon = new Image(Color.GRAY);
    private d listener;

    public NativeAd(Context context, String placementId) {
    }

    /** Sets the listener that {@link #a_9()} reports to. */
    public void a(d listener) {
        this.listener = listener;
    }

    /** Loads the ad: reports it loaded to the listener, if one is set. */
    public void a_9() {
        if (listener != null) {
            listener.a(this);
        }
    }

    /** Unregisters the view registered by {@link #a(View, List)}: nothing is kept here. */
    public void c_4() {
    }

    /** Title. */
    public String a_6() {
        return "Ad";
    }

    /** Body text. */
    public String b_6() {
        return "Sponsored";
    }

    /** Call-to-action text. */
    public String c_3() {
        return "Open";
    }

    /** The ad-choices icon. */
    public Image a_3() {
        return adChoicesIcon;
    }

    /** Shows the icon in the image view, as a plain colour; clears it for a null icon. */
    public static void a(Image icon, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageDrawable(icon == null ? null : new ColorDrawable(icon.color));
    }

    /** Registers the ad's view and the views inside it that take clicks: no click is reported here. */
    public void a(View view, List<View> clickables) {
    }

    /** An ad image, here a plain colour. */
    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }
}
