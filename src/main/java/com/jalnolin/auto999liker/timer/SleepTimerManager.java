/*
 * Process-wide singleton that cancels the sleep-timer alarm and records the time left. The
 * PendingIntent is rebuilt with request code 0 and the SleepTimerReceiver component, because
 * AlarmManager cancels any alarm whose intent matches these.
 */
package com.jalnolin.auto999liker.timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jalnolin.auto999liker.SleepTimerReceiver;

public class SleepTimerManager {

    private static final SleepTimerManager instance = new SleepTimerManager();
    private long timeLeft;

    public static SleepTimerManager getInstance() {
        return instance;
    }

    public void cancel(Context context, long timeLeft) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, SleepTimerReceiver.class), 0));
        this.timeLeft = timeLeft;
    }
}
