/*
 * Drives the app under Robolectric through start-up, web login, phone verification and phone
 * binding, checking which screen comes to the front and what ends up in SPUtils. setUp restarts
 * with unedited server data and cleared preferences, so each test starts with no session. Taps go
 * through click, which steps the looper once so each tap is handled before the next. webLogin
 * posts the login page's form with OkHttp and feeds the returned redirect to LoginActivity's
 * WebViewClient. sendCode reads the issued SMS code back out of the server output captured by
 * printed().
 */
package com.xm.xinda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.xm.base.http.OkhttpManager;
import com.xm.xinda.mine.activity.BindPhoneActivity;
import com.xm.xinda.model.BindEvent;
import com.xm.xinda.splash.SplashActivity;
import com.xm.xinda.splash.activity.LaunchActivity;
import com.xm.xinda.splash.activity.LoginActivity;
import com.xm.xinda.splash.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Start, web login, phone verification and binding, against the stand-in. */
public class StartLoginTest extends ServerTest {
    /**
     * Token expected in SPUtils after a good web login and stored by loggedIn in other tests;
     * startRoutesByNoticeTokenAndLoginMark routes this one to main and MTunknown to login.
     */
    private static final String TOKEN = "MT9F2C41A7T1001";
    /**
     * Everything the server printed after setUp: its request lines and SMS lines, read as UTF-8 by
     * served().
     */
    private ByteArrayOutputStream serverOut;
    /**
     * Raised by onBind; it can only change while a test has registered this object with EventBus.
     */
    private int bindEvents;

    @Before
    public void setUp() throws Exception {
        // An empty edit restarts with the data as it is, so data changed by an earlier test, such
        // as the emptied startNotices, does not reach this one.
        restartWith(data -> { });
        // Cleared before any launch, because the stored uid, token and login mark decide where
        // start-up goes.
        SPUtils.getInstance().clear();
        serverOut = printed();
    }

    /**
     * EventBus finds this handler through the annotation once the test registers itself; the bind
     * case expects exactly one call.
     */
    @Subscribe
    public void onBind(BindEvent event) {
        bindEvents++;
    }

    private static String text(int id) {
        // Always reads from the activity in front at the time of the call, so it follows screen
        // changes between Host.until polls.
        return ((TextView) Host.front().findViewById(id)).getText().toString();
    }

    /** A tap, then a round of the looper (ButterKnife's clicks take one tap per round). */
    private static void click(int id) {
        Host.front().findViewById(id).performClick();
        Host.step();
    }

    private static boolean shows(String text) {
        // Searches all texts under the front window's decor view, for messages shown on the screen
        // rather than as a toast.
        return Host.texts(Host.front().getWindow().getDecorView()).contains(text);
    }

    private static boolean toasted(String text) {
        // Only the latest toast is checked, so a toast is missed once another one has been shown
        // after it.
        return ShadowToast.getLatestToast() != null && Host.texts(ShadowToast.getLatestToast().getView()).contains(text);
    }

    /** JPushInterface.setAlias was called with this user id (the stand-in broadcasts it). */
    private static boolean aliasSetFor(String uid) {
        // Looks through every broadcast sent during the test for one whose alias extra equals the
        // uid.
        return shadowOf(Host.app()).getBroadcastIntents().stream()
                .anyMatch(i -> uid.equals(i.getStringExtra("cn.jpush.android.ALIAS")));
    }

    private static void type(int id, String text) {
        ((EditText) Host.front().findViewById(id)).setText(text);
    }

    private String served() {
        return new String(serverOut.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Launcher, boot notice skipped, no session: the login page. */
    private static LoginActivity openLogin() {
        // Tapping tv_main on the launch screen skips its countdown; with preferences cleared,
        // there is no session and login follows.
        Host.launch();
        Host.until("launch screen", () -> Host.frontIs(LaunchActivity.class));
        click(R.id.tv_main);
        Host.until("login", () -> Host.frontIs(LoginActivity.class));
        return (LoginActivity) Host.front();
    }

    /**
     * What the login page's web view does: loads the stand-in's form, posts the user's name and password,
     * and hands the redirect it answers to LoginActivity's WebViewClient.
     */
    private static void webLogin(LoginActivity login, String user, String password) throws Exception {
        WebView webView = login.findViewById(R.id.webview);
        // The login page must load over https; OkhttpManager.redirect then turns that URL into the
        // one the test client fetches.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://"));
        String page = OkhttpManager.redirect(shadowOf(webView).getLastLoadedUrl());
        // Redirects are not followed, so the 302 and its Location header reach the test.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        String html;
        try (Response r = client.newCall(new Request.Builder().url(page).build()).execute()) {
            html = r.body().string();
        }
        // Takes the first action attribute in the page; if there is none, the assertion fails with
        // the whole HTML as its message.
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(html);
        assertTrue(html, action.find());
        // The action is HTML-escaped in the page, so &amp; becomes & before it is resolved against
        // the page URL; an action of ?a=1&amp;b=2 is posted to the page path with ?a=1&b=2.
        Request post = new Request.Builder().url(HttpUrl.get(page).resolve(action.group(1).replace("&amp;", "&")))
                .post(new FormBody.Builder().add("username", user).add("password", password).build()).build();
        try (Response r = client.newCall(post).execute()) {
            assertEquals(302, r.code());
            // The WebViewClient must take over the Location URL, which is the step that carries
            // the login into the app.
            assertTrue(redirect(login, r.header("Location")));
        }
    }

    private static boolean redirect(LoginActivity login, String url) {
        WebView webView = login.findViewById(R.id.webview);
        // Returns what the client tells the web view: true means the app handled the URL itself,
        // false that the page just loads.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, Host.request(url));
    }

    @Test
    public void startAsksPermissionsShowsTheBootNoticeCountsDownAndOpensLogin() {
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        // Denied first so SplashActivity has to ask; the request must name exactly these three
        // permissions in this order.
        shadowOf(Host.app()).denyPermissions(asked);
        assertTrue(Host.launch() instanceof SplashActivity);
        Host.until("permission request", () -> shadowOf(Host.front()).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(Host.front()).getLastRequestedPermission();
        assertArrayEquals(asked, request.requestedPermissions);
        // Robolectric delivers no result by itself: the grant is recorded, then the callback is
        // called by hand; new int[3] is all zeros, which is PERMISSION_GRANTED.
        shadowOf(Host.app()).grantPermissions(asked);
        Host.front().onRequestPermissionsResult(request.requestCode, asked, new int[asked.length]);
        Host.until("launch screen", () -> Host.frontIs(LaunchActivity.class));
        // The countdown is seen at 3s and later at 1s, so it has to tick down on screen before
        // login opens.
        Host.until("3s", () -> text(R.id.tv_time).equals("3s"));
        Host.until("boot image", () -> ((ImageView) Host.front().findViewById(R.id.iv_launch)).getDrawable() != null);
        // The boot image must have been fetched from the server, as its printed request log shows.
        assertTrue(served().contains("GET /upload/launch/l2024.png"));
        Host.until("1s", () -> text(R.id.tv_time).equals("1s"));
        Host.until("login", () -> Host.frontIs(LoginActivity.class));
        // Both start screens must have finished themselves on the way to login.
        assertFalse(ActivityUtils.isActivityExistsInStack(SplashActivity.class));
        assertFalse(ActivityUtils.isActivityExistsInStack(LaunchActivity.class));
    }

    @Test
    public void webLoginStoresTheProfileAndOpensMain() throws Exception {
        webLogin(openLogin(), "T1001", "wang1001");
        // T1001 gets no phone step and lands straight on main.
        Host.until("main", () -> Host.frontIs(MainActivity.class));
        assertEquals("T1001", SPUtils.getInstance().getString("sp_uid"));
        assertEquals("王建国", SPUtils.getInstance().getString("sp_alias"));
        assertEquals(TOKEN, SPUtils.getInstance().getString("mobile_token"));
        assertEquals(1, SPUtils.getInstance().getInt("sp_identity_type"));
        assertTrue(SPUtils.getInstance().getBoolean("sp_islogin"));
        // The uid also has to reach the push alias, seen here as a broadcast.
        assertTrue(aliasSetFor("T1001"));
    }

    @Test
    public void phoneVerificationChecksTheIssuedCodeAndOpensMain() throws Exception {
        // S2001 has a phone on record, so the check screen opens with it filled in and locked.
        webLogin(openLogin(), "S2001", "zhang2001");
        Host.until("phone check", () -> Host.frontIs(BindPhoneActivity.class));
        assertEquals("验证手机号", text(R.id.tv_title));
        assertEquals("13900002001", text(R.id.et_phone));
        assertFalse(Host.front().findViewById(R.id.et_phone).isEnabled());
        // Taps tv_code and returns the six-digit code the server printed for this number.
        String code = sendCode("13900002001");
        // After sending, the button counts down from 59s and stays disabled meanwhile.
        Host.until("countdown", () -> text(R.id.tv_code).equals("59s"));
        assertFalse(Host.front().findViewById(R.id.tv_code).isEnabled());
        type(R.id.et_code, code);
        click(R.id.tv_send);
        Host.until("main", () -> Host.frontIs(MainActivity.class));
        assertTrue(SPUtils.getInstance().getBoolean("sp_islogin"));
        assertEquals("13900002001", SPUtils.getInstance().getString("phone"));
        // S2001 is a type 2 user: the type is kept, the alias set, home and messages hidden
        assertEquals(2, SPUtils.getInstance().getInt("sp_identity_type"));
        assertTrue(aliasSetFor("S2001"));
        // The tab bar is the parent of v_home_bg; the four views are looked up under it.
        View tabBar = (View) Host.front().findViewById(R.id.v_home_bg).getParent();
        for (int id : new int[]{R.id.v_home_bg, R.id.tv_home, R.id.v_message_bg, R.id.tv_message}) {
            assertEquals(View.GONE, tabBar.findViewById(id).getVisibility());
        }
    }

    @Test
    public void leavingTheLaunchScreenStopsItsCountdown() {
        Host.launch();
        Host.until("launch screen", () -> Host.frontIs(LaunchActivity.class));
        // Finished while its countdown is still running; after 1.5 s of looper time no
        // LoginActivity may exist.
        Host.front().finish();
        Host.runFor(1500);
        assertFalse(ActivityUtils.isActivityExistsInStack(LoginActivity.class));
    }

    /** Which screen the launcher ends on, with this stored token and login mark. */
    private static Class<?> startWith(String token, boolean loggedIn) {
        // Cleared again because each call is one of several launches within the same test.
        SPUtils.getInstance().clear();
        // An empty token stores nothing, so startWith("", true) routes as no session even though
        // the mark is true.
        if (!token.isEmpty()) {
            loggedIn("T1001", token, 1);
            // Overwrites the mark loggedIn just stored, so a valid token with false still ends on
            // login.
            SPUtils.getInstance().put("sp_islogin", loggedIn);
        }
        Host.launch();
        Host.until("main or login", () -> Host.frontIs(MainActivity.class) || Host.frontIs(LoginActivity.class));
        Class<?> front = Host.front().getClass();
        assertFalse(ActivityUtils.isActivityExistsInStack(SplashActivity.class));
        // Reset between calls so the next launch does not find this one's screens.
        Host.reset();
        return front;
    }

    @Test
    public void startRoutesByNoticeTokenAndLoginMark() throws Exception {
        // a boot notice, skipped, then the stored token is checked
        loggedIn("T1001", TOKEN, 1);
        // With the server's boot notice in place the launch screen comes first; tv_main skips it
        // and the stored token leads to main.
        Host.launch();
        Host.until("launch screen", () -> Host.frontIs(LaunchActivity.class));
        click(R.id.tv_main);
        Host.until("main", () -> Host.frontIs(MainActivity.class));
        assertFalse(ActivityUtils.isActivityExistsInStack(SplashActivity.class));
        Host.reset();
        // no notice: straight to the token check
        restartWith(data -> data.add("startNotices", new JsonArray()));
        // With startNotices emptied there is no launch screen: a valid token with a true mark
        // reaches main, while no token, an unknown token or a false mark each end on login.
        assertEquals(MainActivity.class, startWith(TOKEN, true));
        assertEquals(LoginActivity.class, startWith("", true));
        assertEquals(LoginActivity.class, startWith("MTunknown", true));
        assertEquals(LoginActivity.class, startWith(TOKEN, false));
    }

    @Test
    public void loginRoutesByTheUserCheck() throws Exception {
        // no phone on record: bind one, typed by the user
        webLogin(openLogin(), "S2002", "zhao2002");
        // S2002 has no phone on record, so the same screen opens with the bind title and an empty,
        // editable number.
        Host.until("phone bind", () -> Host.frontIs(BindPhoneActivity.class));
        assertEquals("绑定手机号", text(R.id.tv_title));
        assertEquals("", text(R.id.et_phone));
        assertTrue(Host.front().findViewById(R.id.et_phone).isEnabled());
        Host.reset();
        // a token the auth server does not know: refused, the login page closes
        LoginActivity login = openLogin();
        assertFalse(redirect(login, "http://127.0.0.1/authserver/default.html")); // no token: the page just loads
        // A URL carrying mobile_token is taken over by the app even though the server then rejects
        // this token.
        assertTrue(redirect(login, "http://127.0.0.1/authserver/default.html?mobile_token=MTunknown"));
        Host.until("refused", () -> toasted("mobile_token 无效或已过期"));
        // After 500 ms more, LoginActivity is still the front screen.
        Host.runFor(500);
        assertTrue(Host.frontIs(LoginActivity.class));
    }

    @Test
    public void codeCheckRefusesBadInputAndWrongCodesAndFinishesBinds() throws Exception {
        // The screen is started directly, so the uid a login would store is set by hand.
        SPUtils.getInstance().put("sp_uid", "S2002");
        // An empty phone extra makes the number editable; is_bind false is the login route, true
        // the bound accounts route used later.
        Intent intent = new Intent(Host.app(), BindPhoneActivity.class)
                .putExtra("phone", "").putExtra("type", 2).putExtra("code", 0).putExtra("is_bind", false);
        Host.start(intent);
        // Seven digits; tv_code must refuse it on the screen.
        type(R.id.et_phone, "1380000");
        click(R.id.tv_code);
        Host.until("number refused", () -> shows("请正确填写手机号"));
        type(R.id.et_code, "123456");
        // The short number is also submitted with a code; the log checks below show this never
        // reached the server either.
        click(R.id.tv_send);
        type(R.id.et_phone, "13700003003");
        type(R.id.et_code, "");
        click(R.id.tv_send);
        Host.until("code refused", () -> shows("请输入验证码"));
        Host.runFor(300);
        // runFor leaves time for any request to arrive; neither the send nor the check endpoint
        // may appear in the log.
        assertFalse(served().contains("/app/sendSMS"));
        assertFalse(served().contains("/app/CheckSMSCode"));
        // a wrong code: the stand-in refuses it, the screen says so and returns to login
        String code = sendCode("13700003003");
        // Adds one to the issued code within six digits and keeps leading zeros: 999999 becomes
        // 000000 and 012345 becomes 012346, so it never matches the real code.
        type(R.id.et_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        click(R.id.tv_send);
        Host.until("login", () -> Host.frontIs(LoginActivity.class));
        assertTrue(toasted("验证码错误或已过期"));
        Host.reset();
        // a bind started from the bound accounts list: posts BindEvent, opens main
        EventBus.getDefault().register(this);
        try {
            SPUtils.getInstance().put("sp_old_uid", "T1001");
            // putExtra changes the intent used above, so this start differs only in is_bind true.
            Host.start(intent.putExtra("is_bind", true));
            type(R.id.et_phone, "13700003003");
            type(R.id.et_code, sendCode("13700003003"));
            click(R.id.tv_send);
            Host.until("main", () -> Host.frontIs(MainActivity.class));
            assertEquals(1, bindEvents);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Asks for an SMS code (tv_code) and returns the code the SMS stand-in printed for this phone. */
    private String sendCode(String phone) {
        // Log offset before the tap, so only SMS lines printed after it are searched and an
        // earlier code for the same number is not returned.
        int from = served().length();
        click(R.id.tv_code);
        // The number goes into the regex unquoted, which works for digits; the code is captured as
        // exactly six digits.
        Pattern sms = Pattern.compile("\\[SMS] to " + phone + ": 验证码 (\\d{6})");
        Host.until("SMS", () -> sms.matcher(served().substring(from)).find());
        Matcher m = sms.matcher(served().substring(from));
        assertTrue(m.find());
        return m.group(1);
    }
}
