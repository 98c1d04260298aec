/*
 * Starts MainActivity logged in and checks, against the test server, the to-do count and its
 * notification badge, the version record and the update dialog. It also checks tab switching, the
 * back-press exit and an identity type that hides tabs. startMain stores the session and starts
 * the screen, and the other test classes use it too. Server-side effects are read from the log
 * printed() returns, and tests that edit the server data restart it with no edit in finally.
 */
package com.xm.xinda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xm.xinda.home.HomeFragment;
import com.xm.xinda.message.MessageFragment;
import com.xm.xinda.mine.MineFragment;
import com.xm.xinda.service.ServiceFragment;
import com.xm.xinda.splash.activity.MainActivity;
import com.xm.xinda.upcoming.fragment.UpItemFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/** MainActivity's tabs, to-do badges, version record, update check and back, against the stand-in. */
public class MainScreenTest extends ServerTest {
    /** Stores the session as LoginActivity does and starts MainActivity as the app does. */
    static MainActivity startMain(String uid, String token, int identityType, String name) {
        // The uid, token and identity type go through loggedIn and the display name goes to
        // sp_alias before the activity starts; the intent carries no extras.
        loggedIn(uid, token, identityType);
        SPUtils.getInstance().put("sp_alias", name);
        return Host.start(new Intent(Host.app(), MainActivity.class));
    }

    private static Notification badge() {
        // The to-do badge is the notification with id 1; this is null when none was posted or it
        // was cancelled.
        return shadowOf((NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    private static Dialog updateDialog() {
        // The update dialog appears only after the check answers, so this waits for any dialog and
        // takes the latest one as the update dialog.
        Host.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String toast() {
        // Joins the visible texts of the latest toast's view with spaces, or gives null before any
        // toast.
        return ShadowToast.getLatestToast() == null ? null : String.join(" ", Host.texts(ShadowToast.getLatestToast().getView()));
    }

    @Test
    public void mainScreenTabsToDoCountVersionRecordUpdateAndBackTwice() {
        ByteArrayOutputStream log = printed();
        MainActivity main = startMain("T1001", "MT9F2C41A7T1001", 1, "王建国");
        TextView count = main.findViewById(R.id.tv_num_upcoming);
        // The server has 3 open to-dos for this user; the count arrives after a request, so the
        // check waits for it.
        Host.until("the to-do count", () -> "3".contentEquals(count.getText()));
        // The notification badge carries the same count, 3.
        assertEquals(3, badge().number);
        // The log line shows the app recorded user T1001 at version 1.0 with the server.
        Host.until("the version record", () -> log.toString().contains("[version record] T1001 1.0 "));

        Dialog dialog = updateDialog();
        // From current V1.0 the dialog offers V1.2 with its date and changes, and it shows both
        // buttons and the close icon because this update is not forced.
        assertEquals(Arrays.asList("发现新版本", "当前版本：V1.0", "最新版本：V1.2", "版本发布时间：2024-09-01", "更新内容：",
                "新增服务编辑", "新增扫码功能", "优化待办列表", "以后再说", "立即更新"), Host.texts(dialog.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        // Tapping update closes the dialog and starts the APK download, which shows as its GET in
        // the log.
        dialog.findViewById(R.id.tv_success).performClick();
        assertFalse(dialog.isShowing());
        Host.until("the APK download", () -> log.toString().contains("GET /upload/apk/campus-1.2.apk"));

        // the services tab comes first; each tab shows its own fragment alone and selects its icon alone
        int[] tabs = {R.id.v_home_bg, R.id.v_message_bg, R.id.v_service_bg, R.id.v_upcoming_bg, R.id.v_mine_bg};
        int[] icons = {R.id.iv_home, R.id.iv_message, R.id.iv_service, R.id.iv_upcoming, R.id.iv_mine};
        List<Class<?>> fragments = Arrays.asList(HomeFragment.class, MessageFragment.class, ServiceFragment.class,
                UpItemFragment.class, MineFragment.class);
        // Visit order: services first (index 2, the tab selected at start, so there is no click),
        // then home, messages, to-dos, mine and home again.
        for (int tab : new int[]{2, 0, 1, 3, 4, 0}) {
            if (tab != 2) main.findViewById(tabs[tab]).performClick();
            Host.step();
            // Exactly the tapped tab's icon is selected.
            for (int i = 0; i < tabs.length; i++) assertEquals(i == tab, main.findViewById(icons[i]).isSelected());
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Other fragments in the manager are skipped; of the five tab fragments, only the
                // tapped one is not hidden.
                if (fragments.contains(f.getClass())) assertEquals(f.getClass() == fragments.get(tab), !f.isHidden());
            }
        }

        // The first back press only shows the exit toast.
        main.onBackPressed();
        assertEquals("再次点击退出", toast());
        // After 2.1 s the window has passed, so the next press only warns again; the press right
        // after it, inside the window, finishes the activity.
        Host.runFor(2100);
        main.onBackPressed();
        assertFalse("a second press after 2 s only warns again", main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void forcedUpdateHasNoCancelOrCloseAndStaysAfterTheDownloadStarts() throws Exception {
        // Marks the versionCode 2 entry forced; the checks below expect the update dialog then to
        // offer neither cancel nor close.
        restartWith(data -> {
            for (JsonElement v : data.getAsJsonArray("versions")) {
                if (v.getAsJsonObject().get("versionCode").getAsInt() == 2) v.getAsJsonObject().addProperty("forced", true);
            }
        });
        try {
            ByteArrayOutputStream log = printed();
            startMain("T1001", "MT9F2C41A7T1001", 1, "王建国");
            Dialog dialog = updateDialog();
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
            // A click on the gone close icon leaves the dialog showing.
            dialog.findViewById(R.id.iv_close).performClick();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.tv_success).performClick();
            Host.until("the APK download", () -> log.toString().contains("GET /upload/apk/campus-1.2.apk"));
            // The forced dialog stays showing even after the download has started.
            assertTrue(dialog.isShowing());
        } finally {
            restartWith(data -> { });
        }
    }

    @Test
    public void noToDosLeftClearsBothBadges() throws Exception {
        MainActivity main = startMain("T1001", "MT9F2C41A7T1001", 1, "王建国");
        TextView count = main.findViewById(R.id.tv_num_upcoming);
        // The count is 3 before the server's data changes, so the drop to none below comes from
        // the refresh.
        Host.until("the to-do count", () -> "3".contentEquals(count.getText()));
        // Every to-do step without an end time gets one, so the server has no open to-dos left.
        restartWith(data -> {
            for (JsonElement p : data.getAsJsonArray("processes")) {
                for (JsonElement s : p.getAsJsonObject().getAsJsonArray("steps")) {
                    JsonObject step = s.getAsJsonObject();
                    if (step.get("endOn").getAsString().isEmpty()) step.addProperty("endOn", "2024-12-01 08:00:00");
                }
            }
        });
        try {
            // Opening the to-do tab reloads it; with none left the count view hides, notification
            // 1 is gone and the stored sp_message_num is 0.
            main.findViewById(R.id.v_upcoming_bg).performClick();
            Host.until("the to-do tab's TaskEvent", () -> count.getVisibility() == View.GONE);
            assertNull(badge());
            assertEquals(0, SPUtils.getInstance().getInt("sp_message_num"));
        } finally {
            restartWith(data -> { });
        }
    }

    @Test
    public void identityTypesTwoAndThreeLoseHomeAndMessages() {
        // Identity type 3 for S2002: the bottom bar, the parent of the services tab, hides the
        // home and messages icon, label and background.
        MainActivity main = startMain("S2002", "MT8C4F17E3S2002", 3, "赵雨桐");
        View bar = (View) main.findViewById(R.id.v_service_bg).getParent();
        for (int id : new int[]{R.id.iv_home, R.id.tv_home, R.id.v_home_bg, R.id.iv_message, R.id.tv_message, R.id.v_message_bg}) {
            assertEquals(View.GONE, bar.findViewById(id).getVisibility());
        }
        // Services is selected because it is the starting tab.
        assertTrue(bar.findViewById(R.id.iv_service).isSelected());
    }
}
