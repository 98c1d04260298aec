/*
 * Drives MainActivity's documents (home) and messages tabs against the test server, with the user
 * logged in through MainScreenTest.startMain. Helpers find views only on shown parts of the tree.
 * They wait with Host.until for a list to hold an exact row count, and tap the toolbar search to
 * type queries on SearchHomeActivity. Server requests are checked in the log that printed()
 * returns, for example to count attachment downloads or to see which page numbers were asked for.
 * Tests that edit the server data with restartWith restart it with no edit in finally, so later
 * tests see the unedited data.
 */
package com.xm.xinda;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xm.xinda.home.activity.HomeDetailsActivity;
import com.xm.xinda.home.activity.SearchHomeActivity;
import com.xm.xinda.service.activity.WordActivity;
import com.xm.xinda.splash.activity.MainActivity;
import com.xm.xinda.widget.TitleToolBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The documents (home) and messages tabs, their search and details, against the stand-in. */
public class DocumentsTest extends ServerTest {

    /**
     * Starts MainActivity logged in as T1001 with identity type 1, then taps the given tab's
     * background view. It returns main so tests can switch tabs or reach its fragments.
     */
    private static MainActivity startMainOn(int tab) {
        MainActivity main = MainScreenTest.startMain("T1001", "MT9F2C41A7T1001", 1, "王建国");
        main.findViewById(tab).performClick();
        return main;
    }

    /** The first view with this id that is on screen (hidden tabs are not). */
    private static View shown(View v, int id) {
        // A hidden view hides its whole subtree, so the search stops here; lists in tabs that are
        // not shown are never returned, even with the same id.
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        // Depth-first over children in order, so the first shown match in layout order wins; a
        // plain view has no children and ends the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The front screen's shown list, once it holds n rows. */
    private static RecyclerView rows(int n) {
        View root = Host.front().getWindow().getDecorView();
        // Looks the list up again on every round, since the shown list can change while tabs load.
        // The wait ends only at exactly n rows, so a list that passes n times out after 15 s.
        Host.until(n + " rows", () -> shown(root, R.id.rv_view) != null && count((RecyclerView) shown(root, R.id.rv_view)) == n);
        return (RecyclerView) shown(root, R.id.rv_view);
    }

    /**
     * Counts adapter items, which can be more than the rows laid out on screen.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The user scrolls to the list's end (the refresh layout then asks for more, if load-more is on). */
    private static void scrollToEnd(RecyclerView list) {
        // The large offset reaches the end of any list here; the rounds that follow let a
        // load-more request go out and its answer arrive.
        list.scrollBy(0, 100000);
        Host.runFor(300);
    }

    /** Taps the shown search menu, searches for each query in turn and returns what each search shows. */
    private static List<List<String>> search(String... queries) {
        // Finds the toolbar in the shown tab, since each tab has its own TitleToolBar, and fires
        // the search menu item as a tap would.
        TitleToolBar bar = (TitleToolBar) shown(Host.front().getWindow().getDecorView(), R.id.ttb);
        bar.getTitleBar().getMenu().performIdentifierAction(R.id.action_search, 0);
        Host.until("the search screen", () -> Host.frontIs(SearchHomeActivity.class));
        Activity screen = Host.front();
        List<List<String>> shown = new ArrayList<>();
        for (String query : queries) {
            ((EditText) screen.findViewById(R.id.net_search)).setText(query);
            // Each query replaces the previous text on the same search screen. One round lets the
            // results list update before its texts are read.
            screen.findViewById(R.id.tv_search).performClick();
            Host.step();
            // Each result row adds its visible texts in order, so the list holds title and date
            // pairs.
            shown.add(Host.texts(screen.findViewById(R.id.rv_search)));
        }
        return shown;
    }

    private static boolean previewShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog whose class is in the com.tencent.smtt package counts as the file
        // preview; a dismissed or other latest dialog does not.
        return dialog != null && dialog.isShowing() && dialog.getClass().getName().startsWith("com.tencent.smtt");
    }

    @Test
    public void documentsListSearchDetailsPdfAndAnAttachmentDownloadedOnceAndPreviewed() {
        // Later checks search this log for the server's request lines, such as GET paths and query
        // parameters.
        ByteArrayOutputStream log = printed();
        MainActivity main = startMainOn(R.id.v_home_bg);
        // The home tab's first page holds the server's 12 documents, and each row reads as title
        // then date.
        RecyclerView list = rows(12);
        assertEquals(asList("关于做好2024年暑期放假及安全工作的通知", "2024-12-10"), Host.row(list, 0));
        // the tab's view made again (as on return from a back stack) shows the same list
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.rl_main);
        // Detach then attach tears down and builds the fragment's view again; commitNow runs each
        // at once, so the check follows directly.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // The same RecyclerView instance means the fragment hands back its first view rather than
        // inflating and loading a new list.
        assertSame(list, home.getView().findViewById(R.id.rv_view));

        // The home search matches two titles; the first result then opens the details screen.
        assertEquals(asList("关于做好2024年暑期放假及安全工作的通知", "2024-12-10", "关于2024年国庆节放假安排的通知", "2024-04-18"),
                search("放假").get(0));
        Host.click((RecyclerView) Host.front().findViewById(R.id.rv_search), 0);
        Host.until("the details", () -> Host.frontIs(HomeDetailsActivity.class));
        Activity details = Host.front();
        assertEquals(asList("公文", "关于做好2024年暑期放假及安全工作的通知", "发布人：刘海峰", "发布单位：党委办公室", "发布时间：2024-12-10",
                "附件：（1)", "附件1：工作安排表.docx"), Host.texts(details.getWindow().getDecorView()));
        // The document body shows in the pdf view, and its file must appear as a GET in the log.
        assertEquals(View.VISIBLE, details.findViewById(R.id.pdf).getVisibility());
        Host.until("the PDF body", () -> log.toString().contains("GET /newoa/sys/newxjwj/file/GW2024001.pdf"));

        // The file the attachment download is expected to write under the app's external files
        // directory; a length above zero marks the download done.
        File file = new File(Host.app().getExternalFilesDir(""), "wps/附件：工作安排表.docx");
        // Opens the attachment twice; the request count at the end checks that the second open
        // reused the saved file.
        for (int open = 0; open < 2; open++) {
            Host.click(details.findViewById(R.id.rv_word), 0);
            Host.until("the attachment's preview", () -> Host.frontIs(WordActivity.class) && file.length() > 0 && previewShown());
            // Closes the preview dialog; back then finishes WordActivity and resumes the details
            // screen for the next round.
            ShadowDialog.getLatestDialog().dismiss();
            Host.back();
        }
        // Splitting the log on the request line gives one more piece than there are matches, so
        // minus one counts the GETs; one means a single download.
        assertEquals(1, log.toString().split("GET /files/attach/GW2024001-1.docx").length - 1);
    }

    @Test
    public void messagesTabsPageTheirOwnKindsSearchAndOpenDetails() {
        ByteArrayOutputStream log = printed();
        MainActivity main = startMainOn(R.id.v_message_bg);
        // The notices list starts with 10 rows, and scrolling to its end asks for page 2, which
        // brings it to 12.
        RecyclerView notices = rows(10);
        assertEquals(asList("关于开展2024年职工体检的通知", "2024-11-26"), Host.row(notices, 0));
        scrollToEnd(notices);
        Host.until("page 2", () -> count(notices) == 12);
        // A second scroll adds nothing: page 2 was short, so load-more is off and no third page is
        // requested.
        scrollToEnd(notices);
        assertEquals(12, count(notices));
        assertFalse(log.toString().contains("pageNumber=3"));

        // The report tab loads its own kind of items, 5 rows, with a request the log shows
        // carrying sign=XNXX.
        main.findViewById(R.id.tv_report).performClick();
        assertEquals(asList("我校学子在全国大学生数学建模竞赛中获佳绩", "2024-10-25"), Host.row(rows(5), 0));
        assertTrue(log.toString().contains("sign=XNXX"));
        main.findViewById(R.id.tv_notice).performClick();
        // Back on notices, the same list still holds all 12 rows, so switching sub-tabs keeps the
        // loaded pages instead of reloading.
        assertSame(notices, rows(12));

        // Searching from the messages tab finds one notice, and the screen shows the notices
        // search title. Back then returns to the main screen before row 1 is opened.
        assertEquals(asList("关于开展网络安全宣传周活动的通知", "2024-11-18"), search("网络安全").get(0));
        assertTrue(Host.texts(Host.front().getWindow().getDecorView()).contains("通知公告搜索"));
        Host.back();
        Host.click(notices, 1);
        Host.until("the details", () -> Host.frontIs(HomeDetailsActivity.class));
        assertEquals(asList("通知公告", "关于图书馆闭馆时间调整的通知", "发布人：陈思远", "发布单位：校长办公室", "发布时间：2024-11-28",
                "附件：（1)", "附件：报名表.docx"), Host.texts(Host.front().getWindow().getDecorView()));
    }

    /** A full page (100) leaves load-more on and the next page is asked for; a short page ends it. */
    @Test
    public void homeLoadsPagesUntilAShortOne() throws Exception {
        // The server then has 12 + 95 = 107 documents, each a copy of document 11 with its own
        // title. The first page of 100 is full and page 2 holds 7.
        restartWith(data -> {
            JsonArray documents = data.getAsJsonArray("documents");
            for (int i = 0; i < 95; i++) {
                JsonObject copy = documents.get(11).getAsJsonObject().deepCopy();
                copy.addProperty("TITLE", "批量公文" + i);
                documents.add(copy);
            }
        });
        try {
            ByteArrayOutputStream log = printed();
            startMainOn(R.id.v_home_bg);
            RecyclerView list = rows(100);
            scrollToEnd(list);
            // Page 2 adds the remaining 7 rows, 100 + 7 = 107, and the log shows it asked with
            // pageNumber=2 and pageSize=100.
            Host.until("page 2", () -> count(list) == 107);
            assertTrue(log.toString().contains("pageNumber=2&pageSize=100"));
            // Seven rows is less than a page, so load-more turns off and another scroll asks for
            // nothing.
            scrollToEnd(list);
            assertEquals(107, count(list));
            assertFalse(log.toString().contains("pageNumber=3"));
        } finally {
            // Restarts with no edit so later tests see the unedited documents.
            restartWith(data -> { });
        }
    }

    /** Search matches titles among the rows loaded so far only; an empty query clears the results. */
    @Test
    public void searchFiltersOnlyWhatWasLoaded() {
        startMainOn(R.id.v_message_bg);
        // Waits for page 1 only, 10 rows; the search below is expected to find nothing for a title
        // it found once 12 rows were loaded.
        rows(10);
        // Three searches on one screen: a title not yet loaded, a word in several titles, then the
        // empty query.
        List<List<String>> found = search("网络安全", "调整", "");
        assertEquals(asList(), found.get(0));
        // Each match gives a title and a date, so the titles sit at 0, 2, 4 and 6, and four
        // matches make 8 texts.
        assertEquals(asList("关于图书馆闭馆时间调整的通知", "关于一卡通充值点调整的通知", "关于食堂营业时间调整的通知", "关于校医院门诊时间调整的通知"),
                asList(found.get(1).get(0), found.get(1).get(2), found.get(1).get(4), found.get(1).get(6)));
        assertEquals(8, found.get(1).size());
        // The empty query leaves no results rather than listing every loaded row.
        assertEquals(asList(), found.get(2));
    }

    @Test
    public void zipAttachmentIsDownloadedButNotPreviewed() {
        startMainOn(R.id.v_home_bg);
        // Row 2 of the home list is the document whose attachment is a zip.
        Host.click(rows(12), 2);
        Host.until("the details", () -> Host.frontIs(HomeDetailsActivity.class));
        Host.click(Host.front().findViewById(R.id.rv_word), 0);
        File file = new File(Host.app().getExternalFilesDir(""), "wps/附件：会议材料.zip");
        // Waits only for the file to be written; one more round follows, so a dialog raised late
        // would have shown before the check.
        Host.until("the download", () -> Host.frontIs(WordActivity.class) && file.length() > 0);
        Host.step();
        assertFalse(previewShown());
    }
}
