// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface: the members the app calls.
// Plain: there is no push server; the registration id is made and kept on the device, and alias
// operations only report their result, as the SDK does, to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jpush.android.helper.Logger;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** This install's id, made on first use and kept. */
    public static String getRegistrationID(Context context) {
        String id = prefs(context).getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sendAliasResult(context, alias);
    }

    /** The result carries no alias. */
    public static void deleteAlias(Context context, int sequence) {
        sendAliasResult(context, null);
    }

    private static void sendAliasResult(Context context, String alias) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_KIND, JPushMessageReceiver.KIND_ALIAS);
        intent.putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }

    /** No statistics server here: the report is logged. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        Logger.d(TAG, "notification opened: " + msgId + " (" + whichPushSDK + ")");
    }
}
