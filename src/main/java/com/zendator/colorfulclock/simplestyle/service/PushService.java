/*
 * After the superclass handling, parses the intent's "body" extra as JSON into an a_2 message and
 * branches on its l field: "Ads" starts AdsService, anything else goes to
 * PushNotifier.showNotification.
 */
package com.zendator.colorfulclock.simplestyle.service;

import android.content.Context;
import android.content.Intent;

import com.zendator.apphelper.notification.PushNotifier;
import com.umeng.message.p_2;

import java.util.Map;

import org.json.JSONObject;

public class PushService extends p_2{

    @Override
    protected void a(Context context, Intent message) {
        super.a(context, message);
        try {
            com.umeng.message.a.a_2 pushMessage = new com.umeng.message.a.a_2(new JSONObject(message.getStringExtra("body")));

            if(pushMessage.l.equals("Ads")) {
                startService(new Intent(this, AdsService.class));
            }else{
                Map<String,String> customs = pushMessage.s;
                PushNotifier pushController = new PushNotifier(this);
                // Missing flags become false, since Boolean.valueOf returns false for null or any
                // text other than "true".
                pushController.showNotification(pushMessage.l,Boolean.valueOf(customs.get("rings")),Boolean.valueOf(customs.get("vibrator")),Boolean.valueOf(customs.get("flashlight")),customs.get("appUri"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
