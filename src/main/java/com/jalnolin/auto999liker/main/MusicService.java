/*
 * Started service that only reacts to the stop action, by stopping itself. START_NOT_STICKY keeps
 * the system from restarting it after it is killed, and binding is refused with null.
 */
package com.jalnolin.auto999liker.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MusicService extends Service {

    private static final String ACTION_STOP = "com.jalnolin.auto999liker.ACTION_STOP";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The constant goes first so an intent with no action compares false instead of throwing.
        if (ACTION_STOP.equals(intent.getAction())) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
