/*
 * Feeds JSON bodies into PushService as an intent extra and checks the outcome: a notification, a
 * started AdsService, or nothing. deliver creates the service and sends one start command carrying
 * the body. Each test then reads the shadow notification manager or the application's started
 * services.
 */
package com.zendator.colorfulclock.simplestyle.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE));

    private static void deliver(String body) {
        // The body travels under the "body" extra and the service is created and started once with
        // start id 1.
        Robolectric.buildService(PushService.class, new Intent().putExtra("body", body)).create().startCommand(0, 1);
    }

    @Test
    public void textMessageBecomesNotificationWithItsFlagsAndUri() {
        deliver("{\"text\": \"Hello\", \"custom\": {\"rings\": \"true\", \"flashlight\": \"true\", \"appUri\": \"market://details?id=x\"}}");
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The custom rings and flashlight flags show up as the sound and lights defaults;
        // vibration is not expected.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, notification.defaults);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The content intent is a VIEW of the given appUri.
        assertEquals(Uri.parse("market://details?id=x"), open.getData());
    }

    @Test
    public void adsMessageStartsAdsServiceThatShowsTheAdAndStops() {
        deliver("{\"text\": \"Ads\"}");
        Intent started = shadowOf(application).getNextStartedService();
        // A text of "Ads" starts AdsService instead of posting a notification.
        assertEquals(AdsService.class.getName(), started.getComponent().getClassName());
        AdsService ads = Robolectric.buildService(AdsService.class, started).create().startCommand(0, 1).get();
        // Runs work posted by AdsService so its "Ads" log entry exists before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("shown"));
        // The service must stop itself once the ad is handled.
        assertTrue(shadowOf(ads).isStoppedBySelf());
        assertEquals(0, notifications.size());
    }

    @Test
    public void messageThatIsNotJsonPostsNothing() {
        // A body that is not JSON must neither notify nor start a service.
        deliver("Hello");
        assertEquals(0, notifications.size());
        assertEquals(null, shadowOf(application).getNextStartedService());
    }
}
