/*
 * Launch screen that records the device model, opens New_Start_Activity and finishes, so back does
 * not return to it. Its static strings are feature switches read as text; the tests set them to
 * true or false.
 */
package com.jalnolin.auto999liker.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.jalnolin.auto999liker.New_Start_Activity;

public class SplashActivity extends Activity {

    /**
     * With false, or on a Nexus model, the rate button opens the store rate page instead of the
     * rewarded video.
     */
    public static String rateMode = "true";
    public static String playerEnabled = "true";
    public static String tubeEnabled = "true";
    public static String chatEnabled = "true";
    public static String showboxEnabled = "true";
    public static String fbLikerEnabled = "true";
    public static String down1Enabled = "true";
    public static String down2Enabled = "true";
    /**
     * Set to Build.MODEL in onCreate; empty until the splash has run once.
     */
    public static String deviceName = "";
    /**
     * Appended to the store's developer page link by the more apps button and menu item.
     */
    public static String developerId = "Jalnolin";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceName = Build.MODEL;
        startActivity(new Intent(this, New_Start_Activity.class));
        finish();
    }
}
