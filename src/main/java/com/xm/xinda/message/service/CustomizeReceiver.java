/*
 * Handles JPush broadcasts by action string: custom pass-through messages are dumped to the log,
 * and a tapped notification opens a web page whose address comes from the notification's extra
 * JSON. The other handled actions only read their extra from the bundle. Any exception in the
 * dispatch is caught and dropped, so the receiver always returns normally.
 */
package com.xm.xinda.message.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.xm.base.constant.IntentConstant;
import com.xm.xinda.model.ExrasModel;
import com.xm.xinda.service.activity.WebActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomizeReceiver extends BroadcastReceiver {

    private static final String TAG = "XinDaReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

                bundle.getString("cn.jpush.android.REGISTRATION_ID");

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                //透传消息
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                try {
                    String message = bundle.getString("cn.jpush.android.MESSAGE");
                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    LogUtils.d(message);
                    // The extra JSON is mapped to ExrasModel and its link URL opened; a missing or
                    // malformed extra ends in the catch below, which only logs.
                    ExrasModel model = new Gson().fromJson(extras, ExrasModel.class);

                    Intent i = new Intent(context, WebActivity.class);
                    i.putExtra(IntentConstant.WEB_URL, model.getLinkUrl());
                    // NEW_TASK is needed because the activity is started from a receiver context,
                    // not an Activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                } catch (Throwable exception) {
                    LogUtils.e(TAG, exception);
                }

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

                intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {

        }

    }


    // Logs every extra of a custom message
    private void processCustomMessage(Context context, Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // These two keys hold an int and a boolean, so they are read with typed getters
            // instead of the generic get.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is skipped, so nothing is logged for it.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                // Malformed extra JSON drops only this key's lines; the loop goes on with the
                // other keys.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each field of the extra JSON gets its own line, labelled with the outer
                        // key, e.g. key:cn.jpush.android.EXTRA, value: [a - 1] for a field a
                        // holding 1.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }


        LogUtils.d("receiver",sb.toString());

    }
}
