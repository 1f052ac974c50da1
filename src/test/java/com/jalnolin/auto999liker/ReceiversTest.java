/*
 * Robolectric tests of the two broadcast receivers. The first checks that NotificationPublisher
 * posts the feature notification under the notification-id extra, falls back to id 0 without it,
 * and gives it its title, text, icon, auto-cancel flag and a tap that opens SplashActivity. The
 * second schedules the sleep-timer alarm, fires SleepTimerReceiver, then checks that the alarm is
 * gone, a stop intent went to MusicService, and the service stops itself on it.
 */
package com.jalnolin.auto999liker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jalnolin.auto999liker.helpers.SplashActivity;
import com.jalnolin.auto999liker.main.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void featureNotificationIsPostedUnderItsIdAndOpensSplash() {
        new NotificationPublisher().onReceive(context, new Intent().putExtra("notification-id", 7));
        // With no extra this one lands under id 0, checked at the end; ids 7 and 0 make the two
        // entries counted next.
        new NotificationPublisher().onReceive(context, new Intent());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).size());

        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("New Features Added", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Please Check New Features Available Click here...",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.fb_icona, notification.icon);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("New Features Added",
                shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void sleepTimerEndCancelsTheAlarmAndStopsTheMusic() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and the receiver's component match the intent the receiver cancels by, so
        // the cancel removes this alarm.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000,
                PendingIntent.getBroadcast(context, 0, new Intent(context, SleepTimerReceiver.class), 0));

        new SleepTimerReceiver().onReceive(context, new Intent(context, SleepTimerReceiver.class));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        Intent stop = shadowOf(context).getNextStartedService();
        assertEquals(MusicService.class.getName(), stop.getComponent().getClassName());
        assertEquals("com.jalnolin.auto999liker.ACTION_STOP", stop.getAction());

        // Robolectric records started services without running them, so the captured stop intent
        // is replayed through a real create and start command.
        MusicService service = Robolectric.buildService(MusicService.class, stop).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
