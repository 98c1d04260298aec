/*
 * Receives JPush callbacks through JPushMessageReceiver: custom messages may update the launcher
 * badge, opened notifications launch a web page from their extras, and alias results are logged.
 * Both message paths parse the extras with Gson into ExrasModel.
 */
package com.xm.xinda.message.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.xm.base.constant.IntentConstant;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.model.ExrasModel;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.utils.LauncherUtils;

public class XinDaReceiver extends JPushMessageReceiver {
    private static final String TAG = "XinDaReceiver";
    /**
     * Read once from SPUtils when the receiver is created, defaulting to 0.
     */
    private int num = SPUtils.getInstance().getInt(SpConstant.SP_MESSAGE_NUM, 0);


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {

        LogUtils.d(customMessage.message);
        LogUtils.d(customMessage.appId);
        LogUtils.d(customMessage.contentType);
        LogUtils.d(customMessage.extra);
        LogUtils.d(customMessage.messageId);
        LogUtils.d(customMessage.senderId);
        LogUtils.d(customMessage.title);

        ExrasModel model = new Gson().fromJson(customMessage.extra, ExrasModel.class);
        // Only type 1 messages whose usrid matches the saved uid change the badge; the new count
        // is also saved under SP_MESSAGE_NUM.
        if (model != null && model.type == 1 && TextUtils.equals(SPUtils.getInstance().getString(SpConstant.SP_UID), model.usrid)) {
            LauncherUtils.closeNumNotification(context, model.num);
            SPUtils.getInstance().put(SpConstant.SP_MESSAGE_NUM, model.num);

        }

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            LogUtils.d(message.toString());
            String extras = message.notificationExtras;
            // Missing or malformed extras make this throw and end in the catch, so no page opens;
            // NEW_TASK is needed since the context is not an Activity.
            ExrasModel model = new Gson().fromJson(extras, ExrasModel.class);
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(IntentConstant.WEB_URL, model.getLinkUrl());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable exception) {
            LogUtils.e(TAG, exception);
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.d(TAG, jPushMessage.getAlias());

        // The base handling still runs after the alias is logged.
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
