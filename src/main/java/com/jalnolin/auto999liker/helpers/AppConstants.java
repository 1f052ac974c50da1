package com.jalnolin.auto999liker.helpers;

public class AppConstants {
    // The apps list; by default served on this machine (see README), a run or a test may point it elsewhere.
    public static String serverUrl = "http://127.0.0.1:8000/apps.json";
    // Google's published test unit for rewarded video.
    public static String rewardedAdUnitId = "ca-app-pub-3940256099942544/5224354917";
}
