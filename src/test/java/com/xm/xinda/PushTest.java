/*
 * Drives the app's push handling under Robolectric by sending the broadcasts and intents the JPush
 * SDK would, then checks stored preferences, the notification manager, the log and the front
 * screen. Each test starts logged in as one user, and the badge assertions show that only to-do
 * pushes naming that uid change it. push() broadcasts and then steps the host so the receiver has
 * run before the caller asserts, while opened() builds the JSON extra OpenClickActivity reads. The
 * keep-alive test starts MainActivity, takes the KeepService it started, and records that
 * service's web views through the LoadedWebViews shadow. It then replays the auth request with
 * redirects off and checks the web view client follows the redirect and that destroy cancels the
 * service's timer.
 */
package com.xm.xinda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.xm.base.http.OkhttpManager;
import com.xm.xinda.message.service.OpenClickActivity;
import com.xm.xinda.message.service.XinDaService;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.splash.activity.MainActivity;
import com.xm.xinda.splash.service.KeepService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.jpush.android.service.JPushMessageReceiver;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Push receivers, opened notifications, launcher badge, keep-alive service. */
public class PushTest extends ServerTest {
    /**
     * Used both as the stored session token and as the CASTGC cookie in the replayed auth request,
     * so the server sees one session.
     */
    private static final String TOKEN = "MT9F2C41A7T1001";

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
        loggedIn("T1001", TOKEN, 1);
    }

    /** A push as the JPush SDK delivers it to the manifest's XinDaReceiver. */
    private static void push(String kind, String extras) {
        // setPackage keeps delivery to this app's own receivers; kind and extras ride in the SDK's
        // extra keys.
        Host.app().sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(Host.app().getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_KIND, kind)
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras));
        // Asserts made right after push() depend on this step having let the receiver handle the
        // broadcast.
        Host.step();
    }

    private static String toDo(String uid, int type, int num) {
        return "{\"type\":" + type + ",\"usrid\":\"" + uid + "\",\"num\":" + num + "}";
    }

    /** The launcher badge's notification, or null. */
    private static Notification badge() {
        NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is the one the badge is posted under; once it is cancelled this
        // returns null, which the zero-count test checks.
        return shadowOf(manager).getNotification(1);
    }

    private static void assertBadge(int num) {
        // The stored count and the notification number must agree; badge() must be non-null here
        // or the second assert throws.
        assertEquals(num, SPUtils.getInstance().getInt("sp_message_num"));
        assertEquals(num, badge().number);
    }

    private static boolean frontLoads(String url) {
        // The front screen shows a "[web] <url>" text for a loaded page, so the screen's texts can
        // be matched against it.
        return Host.front() != null && Host.texts(Host.front().getWindow().getDecorView()).contains("[web] " + url);
    }

    private static Intent opened(String uid, int num) {
        // n_content is itself a JSON string whose extras hold the to-do, so its quotes are escaped
        // a second time; opened("T1001", 7) carries num 7 there and a linkUrl in n_extras.
        String json = "{\"msg_id\":\"m42\",\"n_title\":\"待办提醒\",\"n_content\":\"{\\\"extras\\\":" + toDo(uid, 1, num).replace("\"", "\\\"")
                + "}\",\"n_extras\":{\"linkUrl\":\"http://ehall.campus.example/todo\"},\"rom_type\":0}";
        return new Intent(Host.app(), OpenClickActivity.class).putExtra("JMessageExtra", json);
    }

    @Test
    public void pushesSetThisUsersBadgeAndOpenTheirLinks() {
        // A count of 4 for this user sets both the stored count and the badge, and the badge text
        // also includes the number.
        push(JPushMessageReceiver.KIND_MESSAGE, toDo("T1001", 1, 4));
        assertBadge(4);
        assertTrue(badge().extras.getString(Notification.EXTRA_TEXT).contains("4"));

        String link = "http://ehall.campus.example/notice/7";
        // An opened-notification push whose extras contain linkUrl should bring WebActivity to the
        // front on that link.
        push(JPushMessageReceiver.KIND_NOTIFICATION_OPENED, "{\"linkUrl\":\"" + link + "\"}");
        Host.until("XinDaReceiver's link", () -> Host.frontIs(WebActivity.class) && frontLoads(link));

        String link2 = "http://ehall.campus.example/notice/8";
        // This is the second route: the raw opened action with the package as its category,
        // handled by the receiver the until label names.
        Host.app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(Host.app().getPackageName()).setPackage(Host.app().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"linkUrl\":\"" + link2 + "\"}"));
        Host.until("CustomizeReceiver's link", () -> Host.frontIs(WebActivity.class) && frontLoads(link2));

        // Opening a notification that carries this user's to-do with num 7 both shows its fields
        // and moves the badge to 7.
        Host.start(opened("T1001", 7));
        List<String> shown = Host.texts(Host.front().getWindow().getDecorView());
        String text = shown.get(0);
        assertTrue(text, text.startsWith("msgId:m42\ntitle:待办提醒\ncontent:{\"extras\":"));
        // The extras are serialised again on screen, so each "/" in the link shows as "\/".
        assertTrue(text, text.endsWith("\nextras:{\"linkUrl\":\"http:\\/\\/ehall.campus.example\\/todo\"}\nplatform:jpush"));
        assertBadge(7);

        // Resolving by component proves XinDaService is declared so the SDK can bind to it.
        assertEquals(XinDaService.class.getName(), Host.app().getPackageManager()
                .resolveService(new Intent().setComponent(new ComponentName(Host.app(), XinDaService.class)), 0)
                .serviceInfo.name);
    }

    @Test
    public void badgeFollowsOnlyThisUsersToDoCountAndClearsAtZero() {
        // Only this push counts: the next two have another uid or type 2, and opening the other
        // user's notification with 9 also leaves the badge at 4.
        push(JPushMessageReceiver.KIND_MESSAGE, toDo("T1001", 1, 4));
        push(JPushMessageReceiver.KIND_MESSAGE, toDo("T1002", 1, 9));
        push(JPushMessageReceiver.KIND_MESSAGE, toDo("T1001", 2, 9));
        Host.start(opened("T1002", 9));
        assertBadge(4);
        // a message with no extras, and a notification whose content is plain text: shown and reported, badge kept
        push(JPushMessageReceiver.KIND_MESSAGE, null);
        Host.start(new Intent(Host.app(), OpenClickActivity.class).putExtra("JMessageExtra", "{\"msg_id\":\"m43\",\"n_content\":\"明天开会\"}"));
        assertTrue(Host.texts(Host.front().getWindow().getDecorView()).get(0).contains("content:明天开会"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("notification opened: m43")));
        assertBadge(4);
        push(JPushMessageReceiver.KIND_MESSAGE, toDo("T1001", 1, 0));
        // A default of -1 tells a stored zero apart from a missing key; at zero the badge
        // notification is cancelled rather than showing 0.
        assertEquals(0, SPUtils.getInstance().getInt("sp_message_num", -1));
        assertNull(badge());
    }

    /** Records each web view that loads a page (the service's is its own local). */
    @Implements(WebView.class)
    public static class LoadedWebViews extends ShadowWebView {
        /**
         * Static and shared across tests, so the test clears it before starting the service. The
         * service keeps its web view in a local variable, so this list is the only handle to it.
         */
        static final List<WebView> LOADED = new ArrayList<>();
        @RealObject
        private WebView real;

        @Implementation
        protected void loadUrl(String url) {
            // The super call runs first, so getLastLoadedUrl already reports this url when the
            // view is recorded.
            super.loadUrl(url);
            LOADED.add(real);
        }
    }

    @Test
    @Config(shadows = LoadedWebViews.class)
    public void keepServiceFromMainLoadsTheAuthPageAndFollowsItsRedirects() throws Exception {
        Host.start(new Intent(Host.app(), MainActivity.class));
        // MainActivity's start queues the KeepService intent; that same intent is reused to build
        // the service.
        Intent started = shadowOf(Host.app()).getNextStartedService();
        assertEquals(KeepService.class.getName(), started.getComponent().getClassName());
        LoadedWebViews.LOADED.clear();
        // Flags 0 and start id 1, as the system would pass for a first start.
        ServiceController<KeepService> keep = Robolectric.buildService(KeepService.class, started).create().startCommand(0, 1);
        String auth = "/authserver/mobile/auth?appId=YOUR_APP_ID";
        // Polls, because the service may load the page only after it has been created.
        Host.until("auth page", () -> LoadedWebViews.LOADED.stream()
                .anyMatch(w -> shadowOf(w).getLastLoadedUrl().endsWith(auth)));
        WebView web = LoadedWebViews.LOADED.stream()
                .filter(w -> shadowOf(w).getLastLoadedUrl().endsWith(auth)).findFirst().get();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        // the web view's part: the auth server sends a live session on with a redirect
        String location;
        // With redirects off, the 302 and its Location can be read instead of followed.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        Request get = new Request.Builder().url(OkhttpManager.redirect(shadowOf(web).getLastLoadedUrl()))
                .header("Cookie", "CASTGC=" + TOKEN).build();
        try (Response r = client.newCall(get).execute()) {
            assertEquals(302, r.code());
            location = r.header("Location");
        }
        // A true return means the client handles the redirect itself, loading Location on the same
        // view, as the next assert checks.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Host.request(location)));
        assertEquals(location, shadowOf(web).getLastLoadedUrl());

        // stopped: its timer is cancelled
        keep.destroy();
        Field timer = KeepService.class.getDeclaredField("mTimer");
        timer.setAccessible(true);
        // Timer.schedule throws IllegalStateException once the timer is cancelled, so this proves
        // destroy cancelled mTimer.
        assertThrows(IllegalStateException.class, () -> ((Timer) timer.get(keep.get())).schedule(new TimerTask() {
            public void run() { }
        }, 1));
    }
}
