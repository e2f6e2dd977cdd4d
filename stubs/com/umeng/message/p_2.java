// Stand-in for the push SDK's message service (the SDK can't be had here): each intent it is
// started with is one push message, handed to a(Context, Intent); the message JSON is in the
// extra "body" (see a.a_2 for its form).
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class p_2 extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        a(this, intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    protected void a(Context context, Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
