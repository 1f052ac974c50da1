/*
 * Passes a banner load straight to AdManager.loadBanner for the given container.
 */
package com.jalnolin.auto999liker.helpers;

import android.content.Context;
import android.view.ViewGroup;

public class BannerAdLoader {

    public static void load(Context context, ViewGroup container) {
        AdManager.loadBanner(context, container);
    }
}
