/*
 * Sends one push body to PushService from the command line and prints what came of it. main joins
 * all arguments with spaces, so JSON with spaces can be passed unquoted, and Start.run hands that
 * single string to the test. If PushService started another service it is run as AdsService and
 * its "Ads" log lines are printed. Every posted notification is then listed with its text, sound,
 * vibration and lights flags, and the data of its content intent.
 */
package com.zendator.colorfulclock.simplestyle.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zendator.colorfulclock.simplestyle.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Delivers one push message, the JSON given, as the push SDK would, runs the service that it
 * starts, and prints what resulted.
 */
@RunWith(RobolectricTestRunner.class)
public class PushStart {
    public static void main(String[] args) {
        Start.run(PushStart.class, new String[] {String.join(" ", args)});
    }

    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        // Same delivery as the unit test: the JSON goes under the "body" extra, then one start
        // command.
        Robolectric.buildService(PushService.class, new Intent().putExtra("body", Start.args()[0])).create().startCommand(0, 1);
        Intent started = shadowOf(application).getNextStartedService();
        // Assumes any started service is AdsService, since only that path starts one.
        if (started != null) {
            AdsService ads = Robolectric.buildService(AdsService.class, started).create().startCommand(0, 1).get();
            // Idling runs the ad callbacks so their log lines exist before printing.
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
                System.out.println("ad: " + item.msg);
            }
            System.out.println("AdsService stopped itself: " + shadowOf(ads).isStoppedBySelf());
        }
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Each flag is tested with a bit mask against the defaults field; a missing content
            // intent prints null.
            System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
                    + "; sound " + ((notification.defaults & Notification.DEFAULT_SOUND) != 0)
                    + ", vibration " + ((notification.defaults & Notification.DEFAULT_VIBRATE) != 0)
                    + ", lights " + ((notification.defaults & Notification.DEFAULT_LIGHTS) != 0)
                    + "; opens " + (notification.contentIntent == null ? null : shadowOf(notification.contentIntent).getSavedIntent().getData()));
        }
    }
}
