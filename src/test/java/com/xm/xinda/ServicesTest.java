/*
 * Drives MainActivity's services tab end to end against the campus server: the banner, groups with
 * expandable grids, service pages, mail, search, the edit screen and QR scanning. Views are found
 * by their visible text. collect walks the front window's tree and skips branches that are not
 * visible, cells, find and marks build on it, and click climbs to the nearest ancestor with a
 * click listener and then steps the host. Group order comes from the adapter's data, while grid
 * contents come from the texts in each row's inner list. Two tests skip the network: they feed
 * ServiceFragment's show methods Gson-built models, or call its onActivityResult directly, and the
 * scan path invokes the scanner's private callback.
 */
package com.xm.xinda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.xm.base.bean.ServiceListModel;
import com.xm.base.http.OkhttpManager;
import com.xm.xinda.service.ServiceFragment;
import com.xm.xinda.service.activity.EditServiceActivity;
import com.xm.xinda.service.activity.MailActivity;
import com.xm.xinda.service.activity.QrCodeActivity;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.service.adapter.ServiceListAdapter;
import com.xm.xinda.splash.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Request;

/** The services tab (MainActivity's default tab) against the campus servers stand-in. */
@Config(qualifiers = "h2000dp") // a tall screen: every service group is laid out, as a user scrolling would see it
public class ServicesTest extends ServerTest {
    private static final String EHALL = "http://ehall.campus.example/";

    @Test
    public void servicesTabShowsItsPartsAndOpensServicesMailSearchEditAndScan() throws Exception {
        // servicesTab returns only once both a menu group and the user's own group are on screen.
        MainActivity main = servicesTab("T1001", "MT9F2C41A7T1001", 1);
        assertTrue(Host.texts(root()).contains("网上办事大厅将于本周六 22:00-24:00 停机维护，请提前办理相关业务。"));
        // The group order comes from the adapter data: the user's own services first, then each
        // menu group.
        assertEquals(Arrays.asList("常用服务", "生活服务", "教学服务", "人事服务"), groups(root()));
        assertEquals(Arrays.asList("电子邮件", "校园一卡通", "工资查询"), grid("常用服务"));
        // The banner's first child is its paging RecyclerView; child 0 is the page currently laid
        // out.
        RecyclerView pager = (RecyclerView) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        Host.until("a banner image", () -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        // The first banner has no link, so MainActivity must stay in front.
        click(pager.getChildAt(0)); // the first banner has no address: nothing opens
        assertTrue(Host.frontIs(MainActivity.class));
        // After scrolling and a step, child 0 is the second banner, whose page URL reaches
        // WebActivity as the "web_url" extra.
        pager.scrollToPosition(1);
        Host.step();
        click(pager.getChildAt(0));
        assertEquals(EHALL + "portal/news/1001.html", Host.front().getIntent().getStringExtra("web_url"));
        back();

        // A collapsed group shows 5 items, and the arrow expands it to all 7.
        assertEquals(5, grid("教学服务").size());
        View arrow = ((View) find("教学服务").getParent()).findViewById(R.id.iv_service_arrow);
        click(arrow);
        assertEquals(Arrays.asList("个人课表", "成绩查询", "空闲教室", "考试安排", "选课中心", "图书借阅", "网络报修"), grid("教学服务"));
        ((RecyclerView) main.findViewById(R.id.rv_service)).getAdapter().notifyDataSetChanged(); // the row bound again, still expanded
        Host.step();
        assertEquals(7, grid("教学服务").size());
        // The arrow's icon switches to icon1 while the group is expanded.
        assertEquals(R.mipmap.icon1, shadowOf(((ImageView) arrow).getDrawable()).getCreatedFromResId());
        click(arrow);
        assertEquals(5, grid("教学服务").size());

        tap("个人课表");
        assertTrue(Host.frontIs(WebActivity.class));
        assertEquals(Arrays.asList("个人课表", "[web] http://ehall.campus.example/jwapp/sys/kcb/index.do"), Host.texts(root()));
        back();
        tap("电子邮件");
        Host.until("the mail page", () -> Host.frontIs(MailActivity.class));
        // substring(6) strips the six-character "[web] " prefix, leaving the mail URL.
        String mail = Host.texts(root()).get(1).substring(6);
        assertTrue(mail, mail.matches("http://mail\\.campus\\.example/coremail/xphone/main\\.jsp\\?sid=\\w+"));
        // Fetching the mail URL directly proves the sid it carries opens the signed-in mailbox.
        assertTrue(OkhttpManager.getInstance().newCall(new Request.Builder().url(mail).build()).execute().body().string().contains("王建国 的邮箱"));
        back();

        tap("搜索服务");
        ((EditText) Host.front().findViewById(R.id.net_search)).setText("课");
        tap("搜索");
        // The search for a one-character query keeps only the two services whose names contain it.
        assertEquals(Arrays.asList("课", "搜索", "个人课表", "选课中心"), Host.texts(root()));
        tap("选课中心");
        assertEquals(EHALL + "jwapp/sys/xk/index.do", Host.front().getIntent().getStringExtra("web_url"));
        back();
        // The first back closes the service page and the second closes the search screen.
        back();

        tap("编辑");
        assertTrue(Host.frontIs(EditServiceActivity.class));
        tap("个人课表");
        // Waits until the service shows as selected, meaning the edit screen has saved it.
        Host.until("个人课表 saved", () -> marks("个人课表").get(0));
        back();
        // Going back from the edit screen reloads the user's own group, which now includes the
        // added service.
        Host.until("my services reloaded", () -> grid("常用服务").contains("个人课表"));

        // A code with key xd1 opens the URL in WebActivity.
        scan(main, "{\"key\":\"xd1\",\"url\":\"" + EHALL + "portal/news/1002.html\"}");
        assertEquals(EHALL + "portal/news/1002.html", Host.front().getIntent().getStringExtra("web_url"));
    }

    @Test
    public void myServicesComeFirstWhicheverAnswerComesFirstAndAReloadReplacesThem() {
        MainActivity main = servicesTab("T1001", "MT9F2C41A7T1001", 1);
        ServiceListModel menu = model("[{name:'生活服务',data:[{id:'S04',name:'校园一卡通',imgs:''}]},{name:'教学服务',data:[]}]");
        // Both arrival orders of the two answers must end with the user's own group first.
        for (boolean menuFirst : new boolean[]{true, false}) {
            // A fresh fragment each round, added and later removed, so each round's data comes
            // only from the calls made by hand.
            ServiceFragment tab = ServiceFragment.newInstance(); // the answers are given by hand, in either order
            main.getSupportFragmentManager().beginTransaction().add(R.id.rl_main, tab).commitNow();
            if (menuFirst) {
                tab.showServiceModel(menu);
            }
            tab.showMyServiceModel(model("[{id:'S01',name:'电子邮件',imgs:''}]"));
            if (!menuFirst) {
                tab.showServiceModel(menu);
            }
            // A second set of my services replaces the first rather than adding to it: 2 items,
            // led by the first one in the list.
            tab.showMyServiceModel(model("[{id:'S02',name:'个人课表',imgs:''},{id:'S03',name:'成绩查询',imgs:''}]"));
            assertEquals(Arrays.asList("常用服务", "生活服务", "教学服务"), groups(tab.getView()));
            assertEquals("个人课表", rows(tab.getView()).get(0).getData().get(0).getName());
            assertEquals(2, rows(tab.getView()).get(0).getData().size());
            main.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        }
    }

    @Test
    public void scannedCodeRoutesByItsKey() {
        MainActivity main = servicesTab("T1001", "MT9F2C41A7T1001", 1);
        // The fragment hosted in rl_main is the services tab that receives the scan result.
        ServiceFragment tab = (ServiceFragment) main.getSupportFragmentManager().findFragmentById(R.id.rl_main);
        String news = EHALL + "portal/news/1003.html";
        String xd = "{\"key\":\"%s\",\"url\":\"" + news + "\"}";
        Intent web = scanned(tab, String.format(xd, "xd1"));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(news, web.getStringExtra("web_url"));
        // Key xd2 sends the URL to an external browser through ACTION_VIEW instead of WebActivity.
        Intent browser = scanned(tab, String.format(xd, "xd2"));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(news, browser.getDataString());
        // A plain URL on this host opens in WebActivity directly.
        assertEquals("http://update.unifound.net/seat?id=7", scanned(tab, "http://update.unifound.net/seat?id=7").getStringExtra("web_url"));
        // An unknown key or a non-URL code starts nothing and instead shows an error dialog with
        // the raw code after a fixed prefix.
        for (String other : new String[]{String.format(xd, "xd3"), "WIFI:S:campus;;"}) {
            assertNull(scanned(tab, other));
            TextView error = ShadowDialog.getLatestDialog().findViewById(R.id.tv_error);
            assertEquals("扫码信息：" + other, error.getText().toString());
        }
    }

    @Test
    public void editMarksTheUsersServicesInEveryGroupAndUnmarksRemovedOnes() {
        // User S2001 holds S05, which appears in two groups, and S06, so one name can carry two
        // marks.
        servicesTab("S2001", "MT5D1A62C8S2001", 2); // S05 图书借阅 (in two groups) and S06 空闲教室
        tap("编辑");
        assertEquals(Arrays.asList(true, true), marks("图书借阅"));
        assertEquals(Arrays.asList(true), marks("空闲教室"));
        assertEquals(Arrays.asList(false), marks("电子邮件"));
        click(cells("空闲教室").get(0));
        Host.until("空闲教室 removed", () -> marks("空闲教室").equals(Arrays.asList(false)));
        // Unmarking S05 once clears both of its cells, and this leaves the user with no services
        // selected.
        click(cells("图书借阅").get(1)); // the last one: nothing is left selected
        Host.until("图书借阅 removed", () -> marks("图书借阅").equals(Arrays.asList(false, false)));
        click(cells("成绩查询").get(0));
        Host.until("成绩查询 added", () -> marks("成绩查询").equals(Arrays.asList(true)));
        back();
        // After these edits the user's own group holds only the service added last.
        Host.until("my services reloaded", () -> grid("常用服务").equals(Arrays.asList("成绩查询")));
    }

    private static MainActivity servicesTab(String uid, String token, int identityType) {
        loggedIn(uid, token, identityType);
        MainActivity main = Host.start(new Intent(Host.app(), MainActivity.class));
        Host.until("the service groups", () -> find("教学服务") != null && find("常用服务") != null);
        return main;
    }

    private static ServiceListModel model(String list) {
        // Gson parses the single-quoted and unquoted keys leniently; opflag and list wrap the
        // given list in the model's shape.
        return new Gson().fromJson("{opflag:'true',list:" + list + "}", ServiceListModel.class);
    }

    /** QrCodeActivity's answer to the tab; the screen the tab asks for next. */
    private static Intent scanned(ServiceFragment tab, String code) {
        // 198 is the request code the tab expects for scan results; the code travels in the "code"
        // extra.
        tab.onActivityResult(198, Activity.RESULT_OK, new Intent().putExtra("code", code));
        // This returns null when nothing was started, which the unknown-code case asserts.
        return shadowOf(Host.app()).getNextStartedActivity();
    }

    /** Scans text as the camera would, and hands QrCodeActivity's result back as Android does. */
    private static void scan(Activity main, String text) throws Exception {
        click(main.findViewById(R.id.iv_code));
        QrCodeActivity qr = (QrCodeActivity) Host.front();
        // The scanner's result callback is a private field, so it is read by reflection to feed a
        // decoded text as the camera would.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        BarcodeView camera = ((DecoratedBarcodeView) qr.findViewById(R.id.dbv_scan)).getBarcodeView();
        ((BarcodeCallback) callback.get(camera)).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        // Robolectric does not hand a result back on its own, so QrCodeActivity's result is
        // delivered to MainActivity here.
        shadowOf(main).receiveResult(qr.getIntent(), shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        Host.step();
    }

    private static List<String> groups(View tab) {
        return rows(tab).stream().map(ServiceListModel.ListBean::getName).collect(Collectors.toList());
    }

    private static List<ServiceListModel.ListBean> rows(View tab) {
        return ((ServiceListAdapter) ((RecyclerView) tab.findViewById(R.id.rv_service)).getAdapter()).getData();
    }

    /** The service names a group's grid shows. */
    private static List<String> grid(String group) {
        // The group title's grandparent is the whole group row, which holds that group's grid.
        View row = (View) find(group).getParent().getParent();
        return Host.texts(row.findViewById(R.id.rv_my_service));
    }

    /** The visible views showing this text. */
    private static List<View> cells(String text) {
        List<View> out = new ArrayList<>();
        collect(root(), text, out);
        return out;
    }

    private static List<Boolean> marks(String name) {
        List<Boolean> out = new ArrayList<>();
        for (View cell : cells(name)) {
            // iv_or sits two levels above the name cell and shows icon_2 when the service is
            // selected.
            ImageView or = ((View) cell.getParent().getParent()).findViewById(R.id.iv_or);
            out.add(shadowOf(or.getDrawable()).getCreatedFromResId() == R.mipmap.icon_2);
        }
        return out;
    }

    private static void collect(View view, String text, List<View> out) {
        // Views that are not visible are skipped with all their children, so items hidden in a
        // collapsed grid are not counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The match is exact on the whole text, not a substring match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    private static View root() {
        return Host.front().getWindow().getDecorView();
    }

    private static View find(String text) {
        return cells(text).isEmpty() ? null : cells(text).get(0);
    }

    /** A user's tap: on the view, or on the nearest parent that takes clicks. */
    private static void click(View view) {
        // The view must have an ancestor with a click listener; otherwise the climb runs past the
        // view tree.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Host.step();
    }

    private static void tap(String text) {
        click(find(text));
    }

    private static void back() {
        // Finishing the front activity stands in for a back press; the step lets the screen below
        // resume.
        Host.front().finish();
        Host.step();
    }

}
