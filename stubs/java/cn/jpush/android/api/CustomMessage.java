// Stand-in for the JPush SDK's cn.jpush.android.api.CustomMessage: the fields XinDaReceiver reads.
package cn.jpush.android.api;

/** A custom (pass-through) message, filled by JPushMessageReceiver from the delivered intent. */
public class CustomMessage {
    public String messageId;
    public String appId;
    public String senderId;
    public String title;
    public String message;
    public String contentType;
    /** JSON of the message's extras. */
    public String extra;
}
