/*
 * Checks the mine tab of MainActivity against the test server: its user line, unit, version and
 * cache size, and clearing the cache. It also checks the update check with a newer, a forced or no
 * newer version, and the screens its rows open. startMain logs in T1001 and starts MainActivity,
 * mineTab taps the tab and returns MineFragment's view, and opens taps a row and closes the screen
 * it started. MainActivity runs its own update check on start, so tests remember that dialog and
 * wait for a different latest dialog after tapping update. Tests that edit the server's versions
 * restart it with no edit in finally.
 */
package com.xm.xinda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.xm.xinda.mine.MineFragment;
import com.xm.xinda.mine.activity.AboutActivity;
import com.xm.xinda.mine.activity.MessageWebActivity;
import com.xm.xinda.mine.activity.MineWebActivity;
import com.xm.xinda.mine.activity.SetPasswordActivity;
import com.xm.xinda.mine.activity.SettingActivity;
import com.xm.xinda.service.activity.WebActivity;
import com.xm.xinda.splash.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab of MainActivity, against the campus servers stand-in. */
public class MineTest extends ServerTest {

    /** Logs T1001 in as LoginActivity stores it and starts MainActivity as the app does. */
    private static void startMain() {
        // Stores the session and the display name before the activity starts, as login would.
        loggedIn("T1001", "MT9F2C41A7T1001", 1);
        SPUtils.getInstance().put("sp_alias", "王建国");
        Host.start(new Intent(Host.app(), MainActivity.class));
    }

    /** Opens MainActivity's mine tab and returns its view. */
    private static View mineTab() {
        Host.front().findViewById(R.id.v_mine_bg).performClick();
        Host.step();
        // The tab's fragment is found by type among the manager's fragments; if there is no
        // MineFragment, the test fails.
        for (Fragment f : ((FragmentActivity) Host.front()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : String.join(" ", Host.texts(ShadowToast.getLatestToast().getView()));
    }

    /** Clicks the view and returns the screen it opened, closing it again. */
    private static Activity opens(View mine, int id) {
        // One round starts the screen the click asked for, so it is in front; finishing it and
        // another round destroy it and bring MainActivity back to the front.
        mine.findViewById(id).performClick();
        Host.step();
        Activity opened = Host.front();
        opened.finish();
        Host.step();
        return opened;
    }

    @Test
    public void mineTabShowsTheUserUnitVersionAndOpensItsScreens() {
        startMain();
        // MainActivity's update check stores the stand-in's newer version 3 / "1.2" and shows its dialog
        Host.until("main's update check", () -> SPUtils.getInstance().getInt("sp_version_code") == 3);
        View mine = mineTab();
        // The unit name arrives from a request, so this waits for it; the name equals the stored
        // sp_alias and tv_nice holds its first character.
        Host.until("the unit line", () -> text(mine, R.id.tv_sign).equals("信息化建设与管理中心"));
        assertEquals("王建国", text(mine, R.id.tv_name));
        assertEquals("王", text(mine, R.id.tv_nice));
        // The app's own version is 1.0, while the stored code 3 from main's check brings the red
        // dot and the offer to update to V1.2.
        assertEquals("当前版本：1.0", text(mine, R.id.tv_tine2));
        // Only the unit suffix of the cache size is checked, since the size itself varies.
        assertTrue(text(mine, R.id.tv_caching_right).endsWith("M"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_red).getVisibility());
        assertEquals("可更新至V1.2版本", text(mine, R.id.tv_code_name));

        // An entry put in the disk cache is gone after the clear row is tapped, and the done toast
        // shows.
        CacheDiskUtils.getInstance().put("cached", "value");
        mine.findViewById(R.id.tv_caching).performClick();
        Host.step();
        assertEquals("清除缓存完成", toast());
        assertNull(CacheDiskUtils.getInstance().getString("cached"));

        // MainActivity's own update dialog is the latest so far, so a different latest dialog
        // marks the one the mine tab opened.
        Dialog mainDialog = ShadowDialog.getLatestDialog();
        mine.findViewById(R.id.tv_update).performClick();
        Host.until("the update dialog", () -> ShadowDialog.getLatestDialog() != mainDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("最新版本：V1.2", text(dialog.getWindow().getDecorView(), R.id.tv_new));
        dialog.dismiss();

        mine.findViewById(R.id.tv_about).performClick();
        // The about text comes through loadDataWithBaseURL, so this waits until the screen is in
        // front and has loaded it.
        Host.until("the about content", () -> Host.front() instanceof AboutActivity
                && shadowOf((WebView) Host.front().findViewById(R.id.web_about)).getLastLoadDataWithBaseURL() != null);
        String about = shadowOf((WebView) Host.front().findViewById(R.id.web_about)).getLastLoadDataWithBaseURL().data;
        assertTrue(about, about.startsWith("<h3>掌上校园</h3>"));
        // Finishing it and one round bring MainActivity back to the front before the next rows are
        // tapped.
        Host.front().finish();
        Host.step();

        // Info, password, messages, help and settings each open their own screen; help is a
        // WebActivity whose web_url ends in the help path.
        assertTrue(opens(mine, R.id.tv_info) instanceof MineWebActivity);
        assertTrue(opens(mine, R.id.tv_pwd) instanceof SetPasswordActivity);
        assertTrue(opens(mine, R.id.tv_message) instanceof MessageWebActivity);
        Activity help = opens(mine, R.id.tv_help);
        assertTrue(help instanceof WebActivity);
        assertTrue(help.getIntent().getStringExtra("web_url").endsWith("/psfw/sys/swmtzggapp/*default/index.do"));
        assertTrue(opens(mine, R.id.iv_setting) instanceof SettingActivity);
    }

    @Test
    public void forcedUpdateFromTheMineTabCannotBeSkipped() throws Exception {
        // Marks the third versions entry forced before the app starts and runs its check.
        restartWith(data -> data.getAsJsonArray("versions").get(2).getAsJsonObject().addProperty("forced", true));
        try {
            startMain();
            Host.until("main's update dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog mainDialog = ShadowDialog.getLatestDialog();
            mineTab().findViewById(R.id.tv_update).performClick();
            Host.until("the update dialog", () -> ShadowDialog.getLatestDialog() != mainDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Back does not close the forced dialog, and a touch outside cannot cancel it either.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        } finally {
            restartWith(data -> { });
        }
    }

    /** The update comparison: the newest version equal to the app's is current: the toast, no dialog, nothing stored. */
    @Test
    public void updateCheckWithNoNewerVersionSaysItIsCurrent() throws Exception {
        // Keeps only versions with versionCode at most 1, so the server has nothing newer than the
        // app.
        restartWith(data -> {
            JsonArray kept = new JsonArray();
            for (JsonElement v : data.getAsJsonArray("versions")) {
                if (v.getAsJsonObject().get("versionCode").getAsInt() <= 1) kept.add(v);
            }
            data.add("versions", kept);
        });
        try {
            startMain();
            mineTab().findViewById(R.id.tv_update).performClick();
            Host.until("the toast", () -> "已经是最新版本了".equals(toast()));
            // No dialog was ever shown, including from MainActivity's check at start, and
            // sp_version_code is never stored.
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(SPUtils.getInstance().contains("sp_version_code"));
        } finally {
            restartWith(data -> { });
        }
    }
}
