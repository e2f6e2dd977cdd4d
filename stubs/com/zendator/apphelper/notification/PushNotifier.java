// Small working replacement for the maker's helper library (not to be had here): posts a push
// message as a notification, with sound, vibration and lights only as asked, and a tap that opens
// appUri.
package com.zendator.apphelper.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PushNotifier {
    private final Context context;

    public PushNotifier(Context context) {
        this.context = context;
    }

    public void showNotification(String text, boolean rings, boolean vibrator, boolean flashlight, String appUri) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel fixes its sound, vibration and lights once made, so each mix has its own.
        String channelId = "push_" + rings + "_" + vibrator + "_" + flashlight;
        NotificationChannel channel = new NotificationChannel(channelId, "Push", NotificationManager.IMPORTANCE_DEFAULT);
        if (!rings) {
            channel.setSound(null, null);
        }
        channel.enableVibration(vibrator);
        channel.enableLights(flashlight);
        manager.createNotificationChannel(channel);

        int defaults = (rings ? Notification.DEFAULT_SOUND : 0)
                | (vibrator ? Notification.DEFAULT_VIBRATE : 0)
                | (flashlight ? Notification.DEFAULT_LIGHTS : 0);
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setDefaults(defaults)
                .setAutoCancel(true);
        if (appUri != null) {
            Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
