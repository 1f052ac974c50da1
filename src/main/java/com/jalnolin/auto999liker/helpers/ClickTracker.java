/*
 * Counts taps in the private preferences file clicks under key count, starting from zero.
 */
package com.jalnolin.auto999liker.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class ClickTracker {

    public static void track(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("clicks", Context.MODE_PRIVATE);
        prefs.edit().putInt("count", prefs.getInt("count", 0) + 1).apply();
    }
}
