package com.jalnolin.auto999liker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnolin.auto999liker.main.MusicService;
import com.jalnolin.auto999liker.timer.SleepTimerManager;

public class SleepTimerReceiver extends BroadcastReceiver {
    public SleepTimerReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SleepTimerManager.getInstance().cancel(context, 0L);
        Intent serviceIntent = new Intent(context, MusicService.class);
        serviceIntent.setAction("com.jalnolin.auto999liker.ACTION_STOP");

        context.startService(serviceIntent);
    }
}
