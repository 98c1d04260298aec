/*
 * Shows, updates or removes a single notification carrying the to-do count.
 */
package com.xm.xinda.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.xm.xinda.R;

/**
 * 描述    桌面角标：以一条带数字的通知显示待办数量（桌面随通知显示角标），数量为 0 时清除
 */
public class LauncherUtils {
    private static final String CHANNEL_ID = "badge";
    private static final int NOTIFICATION_ID = 1;

    public static void closeNumNotification(Context context, int num) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A count of zero or less removes the notification and skips channel setup.
        if (num <= 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Channels exist from Android O on, and creating one whose id already exists keeps the
        // existing channel, so repeating this on each call does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "待办", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("您有" + num + "条待办")
                .setNumber(num)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setOnlyAlertOnce(true);
        // The fixed NOTIFICATION_ID makes each call replace the previous notification, and
        // setOnlyAlertOnce keeps an update, e.g. the count going from 3 to 4, from alerting again.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
