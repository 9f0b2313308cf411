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
public class NativeAd implements Ad {
    private final Image adChoicesIcon = new Image(Color.GRAY);
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    /** Sets the listener that {@link #loadAd()} reports to. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: reports it loaded to the listener, if one is set. */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    /**
     * Unregisters the view registered by {@link #registerViewForInteraction(View, List)}: nothing
     * is kept here.
     */
    public void unregisterView() {
    }

    /** Title. */
    public String getAdTitle() {
        return "Ad";
    }

    /** Body text. */
    public String getAdBody() {
        return "Sponsored";
    }

    /** Call-to-action text. */
    public String getAdCallToAction() {
        return "Open";
    }

    /** The ad-choices icon. */
    public Image getAdChoicesIcon() {
        return adChoicesIcon;
    }

    /** Shows the icon in the image view, as a plain colour; clears it for a null icon. */
    public static void downloadAndDisplayImage(Image icon, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setImageDrawable(icon == null ? null : new ColorDrawable(icon.color));
    }

    /** Registers the ad's view and the views inside it that take clicks: no click is reported here. */
    public void registerViewForInteraction(View view, List<View> clickables) {
    }

    /** An ad image, here a plain colour. */
    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }
}
