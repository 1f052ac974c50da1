package com.jalnolin.auto999liker;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.jalnolin.auto999liker.helpers.SplashActivity;

public class NotificationPublisher extends BroadcastReceiver {
    public static String NOTIFICATION_ID_KEY = "notification-id";
    public static String NOTIFICATION_KEY = "notification";
    @Override
    public void onReceive(Context context, Intent intent) {
        int notificationId = intent.getIntExtra(NOTIFICATION_ID_KEY, 0);

        Intent mainIntent = new Intent(context, SplashActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

       NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
       NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setContentTitle("New Features Added")
                .setContentText("Please Check New Features Available Click here...")
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.fb_icona)
                .setTicker("ticker message")
                .setWhen(System.currentTimeMillis());
        notifManager.notify(notificationId, mBuilder.build());
    }


}
