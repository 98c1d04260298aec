// Stand-in for the JPush SDK's cn.jpush.android.api.JPushMessage: the member XinDaReceiver calls.
package cn.jpush.android.api;

/** The result of an alias operation. */
public class JPushMessage {
    private final String alias;

    public JPushMessage(String alias) {
        this.alias = alias;
    }

    /** The alias now set, or null after deleteAlias. */
    public String getAlias() {
        return alias;
    }
}
