/*
 * Runs when the user taps a notification: it pulls the payload from the intent, shows its fields
 * in a plain TextView, and reports the open back to JPush. For a type 1 message addressed to the
 * stored user, it also updates the launcher badge count. All the work runs once from onCreate
 * through handleOpenClick.
 */
package com.xm.xinda.message.service;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xm.base.constant.SpConstant;
import com.xm.xinda.model.MessageBean;
import com.xm.xinda.utils.LauncherUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";

    /**
     * JSON keys read from the notification payload.
     */
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextView = new TextView(this);
        this.setContentView(mTextView);
        handleOpenClick();
    }

    /**
     * 本方法主要处理来自于 SDK 的 Intent,进行业务处理
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        String data = null;
        // 获取消息中的自定义键值
        if (getIntent().getData() != null) {
            // The payload comes first from the intent's data URI and otherwise from the
            // JMessageExtra extra; with neither the method returns at once.
            data = getIntent().getData().toString();
        } else {
            data = null;
        }

        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject contentJson = new JSONObject(data);
            String msgId = contentJson.optString(KEY_MSGID);
            // optInt gives 0 when the key is missing, which getPushSDKName maps to jpush.
            byte whichPushSDK = (byte) contentJson.optInt(KEY_WHICH_PUSH_SDK);
            String title = contentJson.optString(KEY_TITLE);
            String content = contentJson.optString(KEY_CONTENT);
            String extras = contentJson.optString(KEY_EXTRAS);
            mTextView.setText("msgId:" + msgId + "\n" + "title:" + title + "\n" + "content:" + content + "\n" +
                    "extras:" + extras + "\n" + "platform:" + getPushSDKName(whichPushSDK));

            // Reports the open for this msgId together with the platform code read above.
            JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK);

            // The n_content string is parsed a second time as a MessageBean; bad JSON there is
            // caught as JsonSyntaxException and only logged.
            MessageBean bean = new Gson().fromJson(content, MessageBean.class);
            // The badge changes only for type 1 messages whose usrid equals the uid saved in
            // SPUtils, and the same count is stored under SP_MESSAGE_NUM.
            if (bean != null && bean.extras != null && bean.extras.type == 1 && TextUtils.equals(SPUtils.getInstance().getString(SpConstant.SP_UID), bean.extras.usrid)) {
                LauncherUtils.closeNumNotification(this, bean.extras.num);
                SPUtils.getInstance().put(SpConstant.SP_MESSAGE_NUM, bean.extras.num);
            }
        } catch (JSONException | JsonSyntaxException e) {
            Log.w(TAG, "parse notification error");
        }
    }

    /**
     * Maps the platform code to a display name; 7 and any unlisted code, including 0, fall to
     * jpush.
     */
    private String getPushSDKName(byte whichPushSDK) {

        String name;
        switch (whichPushSDK) {
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";
        }

        return name;
    }

}
