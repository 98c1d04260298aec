// Stand-in for the JPush SDK's cn.jpush.android.helper.Logger: the member the app calls.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
