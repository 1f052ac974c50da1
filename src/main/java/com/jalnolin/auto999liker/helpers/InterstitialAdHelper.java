/*
 * Shows a Loading Ad progress dialog held in one static field. A later show replaces the
 * reference, and dismiss closes only the one still showing.
 */
package com.jalnolin.auto999liker.helpers;

import android.app.Activity;
import android.app.ProgressDialog;

public class InterstitialAdHelper {

    private static ProgressDialog dialog;

    public static void showInterstitial(Activity activity) {
        dialog = ProgressDialog.show(activity, null, "Loading Ad...");
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
