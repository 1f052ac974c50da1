/*
 * Builds ad views, adds each to the caller's container and loads it at once. Both public loaders
 * go through one private step, so the view is always attached before its load request starts. The
 * two static layouts carry views across screens; the start screen test reads clockLayout to check
 * its animation.
 */
package com.jalnolin.auto999liker.helpers;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdManager {

    public static LinearLayout mainGridLayout;
    public static LinearLayout clockLayout;

    public static void loadBanner(Context context, ViewGroup container) {
        place(new AdView(context), container);
    }

    /**
     * The id lets the screen find the native ad again with findViewById, as the test does with
     * R.id.native_adView.
     */
    public static void loadNativeAd(Context context, ViewGroup container, int id) {
        AdView adView = new AdView(context);
        adView.setId(id);
        place(adView, container);
    }

    private static void place(AdView adView, ViewGroup container) {
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
