// Stand-in for the JPush SDK's cn.jpush.android.api.NotificationMessage: the fields XinDaReceiver reads.
package cn.jpush.android.api;

/** A notification, filled by JPushMessageReceiver from the delivered intent. */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON of the notification's extras. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
