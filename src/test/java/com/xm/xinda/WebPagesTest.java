/*
 * Checks the app's web screens under Robolectric: each must load its expected URL with the cookie
 * string from SPUtils set in CookieManager for it, and the server must answer those cookies with
 * the logged-in user's page. login() stores the session and that cookie before each test.
 * WebActivity's bridge object, registered as xjdx, is called from a separate thread as a page
 * script would call it, then the main looper is idled so work it posted runs. The tests then check
 * the intents or screens each call started. NoticeDetailsActivity's WebViewClient must load
 * same-site links itself and send other links to the browser.
 */
package com.xm.xinda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.xm.base.http.OkhttpManager;
import com.xm.xinda.message.activity.NoticeDetailsActivity;
import com.xm.xinda.mine.activity.CheckActivity;
import com.xm.xinda.mine.activity.MessageWebActivity;
import com.xm.xinda.mine.activity.MineWebActivity;
import com.xm.xinda.service.activity.JsWebViewActivity;
import com.xm.xinda.service.activity.MailActivity;
import com.xm.xinda.service.activity.QrCodeActivity;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.service.activity.WordActivity;
import com.xm.xinda.service.js.AndroidJs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import okhttp3.Request;

/** The web pages, their cookies and the page's bridge `xjdx`, against the campus servers stand-in. */
public class WebPagesTest extends ServerTest {
    /**
     * Course table page: WebActivity must show its title and this URL, and the server must answer
     * with the user's course page.
     */
    private static final String COURSES = "http://ehall.campus.example/jwapp/sys/kcb/index.do";

    @Before
    public void login() {
        loggedIn("T1001", "MT9F2C41A7T1001", 1);
        SPUtils.getInstance().put("cookie", "CASTGC=MT9F2C41A7T1001; lang=zh"); // as LoginActivity stores it
    }

    @Test
    public void webActivityLoadsItsPageWithTheCookiesAndActsOnThePagesBridge() throws Exception {
        WebActivity web = Host.start(new Intent(Host.app(), WebActivity.class).putExtra("title", "个人课表").putExtra("web_url", COURSES));
        // The content shows the title, then the URL with a [web] prefix.
        assertEquals(Arrays.asList("个人课表", "[web] " + COURSES), Host.texts(web.findViewById(android.R.id.content)));
        assertTrue(page(COURSES).contains("王建国 · 个人课表"));

        // The bridge object is fetched from the web view's shadow by the name it was registered
        // under.
        AndroidJs js = (AndroidJs) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("xjdx");
        fromPage(js::openFile);
        // openFile starts a chooser for a result, with a GET_CONTENT intent inside it.
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        fromPage(js::openPhoto);
        ShadowActivity.IntentForResult photo = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
        // The photo intent must say where the camera writes its output.
        assertTrue(photo.intent.hasExtra(MediaStore.EXTRA_OUTPUT));
        Host.step(); // no chooser or camera app here
        fromPage(js::sendScanIt);
        // sendScanIt opens QrCodeActivity.
        assertEquals(QrCodeActivity.class.getName(), shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
        fromPage(() -> js.toBrowser("http://ehall.campus.example/portal/news/1001.html"));
        // toBrowser starts an activity with the given URL as its data.
        assertEquals("http://ehall.campus.example/portal/news/1001.html", shadowOf(Host.app()).getNextStartedActivity().getDataString());
        Host.step();

        // showFile picks a screen by type: an image loads into iv_img of JsWebViewActivity, a pdf
        // shows the pdf view with iv_img gone, and a Word file opens WordActivity with the name
        // passed as html_name.
        fromPage(() -> js.showFile("http://203.0.113.10/upload/icon/S02.png", "课表.png", "image/png"));
        Host.until("the image", () -> Host.frontIs(JsWebViewActivity.class)
                && ((ImageView) Host.front().findViewById(R.id.iv_img)).getDrawable() != null);
        // The first text on the image screen is the file name given to showFile.
        assertEquals("课表.png", Host.texts(Host.front().getWindow().getDecorView()).get(0));
        back();
        fromPage(() -> js.showFile("http://203.0.113.10/files/attach/GW2024002-1.pdf", "附件.pdf", "application/pdf"));
        Host.until("the pdf", () -> Host.frontIs(JsWebViewActivity.class));
        assertEquals(View.GONE, Host.front().findViewById(R.id.iv_img).getVisibility());
        assertEquals(View.VISIBLE, Host.front().findViewById(R.id.pdf).getVisibility());
        back();
        fromPage(() -> js.showFile("http://203.0.113.10/files/attach/GW2024001-1.docx", "附件1.docx", "application/msword"));
        Host.until("the document", () -> Host.frontIs(WordActivity.class));
        assertEquals("附件1.docx", Host.front().getIntent().getStringExtra("html_name"));
    }

    @Test
    public void theOtherPagesLoadWithTheStoredCookies() throws Exception {
        String notice = "http://ehall.campus.example/portal/news/1003.html";
        String mail = "http://mail.campus.example/coremail/xphone/main.jsp?sid=x";
        // The mail screen loads exactly the URL it was given.
        assertEquals(mail, opens(new Intent(Host.app(), MailActivity.class).putExtra("title", "电子邮件").putExtra("web_url", mail)));
        String info = opens(new Intent(Host.app(), MineWebActivity.class));
        assertTrue(info.startsWith("https://") && page(info).contains("王建国 的个人信息"));
        String messages = opens(new Intent(Host.app(), MessageWebActivity.class));
        assertTrue(messages.startsWith("https://") && page(messages).contains("王建国 的消息"));
        assertTrue(page(opens(new Intent(Host.app(), NoticeDetailsActivity.class).putExtra("web_url", notice))).contains("停机维护"));
        // the notice's links: its own site loads here, another site opens in the browser
        WebView view = Host.front().findViewById(R.id.webview);
        // Both links return true: the same-site one is loaded into this web view, the outside one
        // is not loaded here but goes out as an ACTION_VIEW intent.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, Host.request("http://ehall.campus.example/portal/news/1001.html")));
        assertEquals("http://ehall.campus.example/portal/news/1001.html", shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, Host.request("http://outside.example/x.html")));
        // The last loaded URL is unchanged, so the outside link did not load here.
        assertEquals("http://ehall.campus.example/portal/news/1001.html", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://outside.example/x.html", browser.getDataString());
        // Started from the front activity; one looper step brings CheckActivity to the front.
        CheckActivity.start(Host.front());
        Host.step();
        assertTrue(Host.frontIs(CheckActivity.class));
        String check = loaded(Host.front());
        assertTrue(check.startsWith("https://") && page(check).contains("王建国 已登录"));
    }

    /** The URL the screen's web view loads, with the stored cookies set for it. */
    private static String opens(Intent intent) {
        return loaded(Host.start(intent));
    }

    private static String loaded(Activity activity) {
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        // Each screen must have set the whole stored cookie string for the URL it loads.
        assertEquals("CASTGC=MT9F2C41A7T1001; lang=zh", CookieManager.getInstance().getCookie(url));
        return url;
    }

    /** The page as the stand-in serves it to a web view sending those cookies. */
    private static String page(String url) throws Exception {
        Request request = new Request.Builder().url(url).header("Cookie", CookieManager.getInstance().getCookie(url)).build();
        // Sends the cookies CookieManager holds for the URL, as the web view would; the body is
        // read in full.
        return OkhttpManager.getInstance().newCall(request).execute().body().string();
    }

    /** A call from the page's script, on the web view's bridge thread. */
    private static void fromPage(Runnable call) throws InterruptedException {
        // Bridge methods run off the main thread, as JavaScript interface calls do; join waits for
        // the call to return.
        Thread bridge = new Thread(call);
        bridge.start();
        bridge.join();
        // Idling the main looper then runs whatever the call posted to the UI, such as starting an
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back() {
        // finish and a looper step bring back the screen underneath.
        Host.front().finish();
        Host.step();
    }
}
