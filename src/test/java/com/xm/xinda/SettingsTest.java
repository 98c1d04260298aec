/*
 * Exercises settings, switching and binding accounts, log out and the profile screen through real
 * screens against the campus server. Before each test the server restarts from its shipped data,
 * because binds and unbinds change its state; the test then stores a session and an alias. Helpers
 * start screens, click by id and step, and join all the front texts with "|" so that a row's
 * contents can be matched in order. untieFirst taps the first row's unbind button and answers the
 * confirmation with the button it is given.
 */
package com.xm.xinda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.xm.xinda.mine.activity.BindActivity;
import com.xm.xinda.mine.activity.BindListActivity;
import com.xm.xinda.mine.activity.BindPhoneActivity;
import com.xm.xinda.mine.activity.MineActivity;
import com.xm.xinda.mine.activity.SettingActivity;
import com.xm.xinda.mine.activity.SwitchActivity;
import com.xm.xinda.splash.activity.LoginActivity;
import com.xm.xinda.splash.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, bound accounts, switch, bind by phone and the profile, against the stand-in. */
public class SettingsTest extends ServerTest {

    @Before
    public void shippedData() throws Exception {
        restartWith(data -> { }); // binds and unbinds change the stand-in's state
        loggedIn("T1001", "MT9F2C41A7T1001", 1);
        SPUtils.getInstance().put("sp_alias", "王建国");
    }

    private static Activity start(Class<? extends Activity> cls) {
        return Host.start(new Intent(Host.app(), cls));
    }

    private static void click(int id) {
        Host.front().findViewById(id).performClick();
        Host.step();
    }

    private static String shown() {
        // For example, a bound-account row reads as a name, its uid and the unbind label, joined
        // by "|".
        return String.join("|", Host.texts(Host.front().getWindow().getDecorView()));
    }

    private static String toast() {
        // Gives null when no toast has been shown, and otherwise all of the toast view's texts
        // joined by spaces.
        return ShadowToast.getLatestToast() == null ? null : String.join(" ", Host.texts(ShadowToast.getLatestToast().getView()));
    }

    /** Taps the first row's 解绑 and answers the confirmation. */
    private static void untieFirst(int button) {
        ((RecyclerView) Host.front().findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_untie).performClick();
        Host.step();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Host.step();
    }

    @Test
    public void settingsSwitchListsAndUnbindsAccountsAndBindingAnotherLogsOut() {
        // The settings activity is kept so the test can later check that binding another account
        // closed it.
        Activity settings = start(SettingActivity.class);
        click(R.id.tv_switch);
        Host.until("the switch list", () -> Host.frontIs(SwitchActivity.class) && shown().contains("李文静|T1002"));
        Host.front().finish();
        Host.step();

        click(R.id.tv_bind);
        Host.until("the bound accounts", () -> Host.frontIs(BindListActivity.class) && shown().contains("李文静|T1002|解绑"));
        // A negative answer must keep the account; runFor waits a fixed time, since there is
        // nothing to poll for.
        untieFirst(DialogInterface.BUTTON_NEGATIVE);
        Host.runFor(500);
        assertTrue(shown().contains("李文静"));
        untieFirst(DialogInterface.BUTTON_POSITIVE);
        Host.until("the reloaded list", () -> shown().contains("暂无数据"));
        assertFalse(shown().contains("李文静"));

        // Confirming a bind to another account opens login with is_bind set, keeps the old uid and
        // drops the current session keys.
        click(R.id.tv_send);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_success).performClick();
        Host.step();
        assertTrue(Host.frontIs(LoginActivity.class));
        assertTrue(Host.front().getIntent().getBooleanExtra("is_bind", false));
        assertTrue(settings.isDestroyed());
        assertEquals("T1001", SPUtils.getInstance().getString("sp_old_uid"));
        assertFalse(SPUtils.getInstance().contains("sp_uid"));
        assertFalse(SPUtils.getInstance().contains("sp_islogin"));
    }

    /** Log out clears the stored session and the web cookies, closes main and settings, opens login. */
    @Test
    public void logOutClearsTheSession() {
        // Seeds every piece of session state that log out is expected to clear, including a web
        // cookie.
        SPUtils.getInstance().put("cookie", "CASTGC=MT9F2C41A7T1001");
        SPUtils.getInstance().put("sp_message_num", 3);
        CookieManager.getInstance().setCookie("http://authserver.campus.example/", "CASTGC=MT9F2C41A7T1001");
        Activity main = start(MainActivity.class);
        Activity settings = start(SettingActivity.class);
        click(R.id.tv_out);
        assertTrue(Host.frontIs(LoginActivity.class));
        // Log out must close both MainActivity and settings, not only the front screen.
        assertTrue(main.isDestroyed() && settings.isDestroyed());
        for (String key : new String[]{"sp_uid", "sp_alias", "sp_islogin", "cookie", "mobile_token"}) {
            assertFalse(key, SPUtils.getInstance().contains(key));
        }
        // The message count is reset to 0 instead of being removed.
        assertEquals(0, SPUtils.getInstance().getInt("sp_message_num"));
        assertFalse(CookieManager.getInstance().hasCookies());
    }

    @Test
    public void bindActivityBindsByPhoneAndMineActivityUnbindsThePhone() {
        // The list activity is kept so the test can check that a successful bind returns to it.
        Activity list = start(BindListActivity.class);
        Host.until("the bound accounts", () -> shown().contains("李文静"));
        start(BindActivity.class);
        ((EditText) Host.front().findViewById(R.id.et_phone)).setText("13900002001");
        click(R.id.tv_send);
        Host.until("the bind", () -> Host.front() == list);
        assertEquals("绑定成功", toast());
        Host.until("the reloaded list", () -> shown().contains("张晓明|S2001|解绑"));

        start(MineActivity.class);
        // The profile shows the user's phone number with an unbind action.
        Host.until("the profile", () -> shown().contains("手机号|13800001001|解绑"));
        click(R.id.tv_untie);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.until("the bind phone screen", () -> Host.frontIs(BindPhoneActivity.class));
        // Confirming the unbind opens BindPhoneActivity with type 2 and drops the logged-in flag.
        assertEquals(2, Host.front().getIntent().getIntExtra("type", 0));
        assertFalse(SPUtils.getInstance().contains("sp_islogin"));
    }

    /** The refused branches: a phone no user has is not bound, a cancelled unbind keeps the phone. */
    @Test
    public void refusedBindAndCancelledUnbindKeepTheScreen() {
        Activity bind = start(BindActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13000000000");
        click(R.id.tv_send);
        Host.until("the refusal", () -> "未找到该手机号的用户".equals(toast()));
        // A refused bind leaves the bind screen open so the number can be corrected.
        assertFalse(bind.isFinishing());

        start(MineActivity.class);
        Host.until("the profile", () -> shown().contains("13800001001"));
        click(R.id.tv_untie);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A fixed wait, then the profile and the logged-in flag must both be unchanged.
        Host.runFor(500);
        assertTrue(Host.frontIs(MineActivity.class));
        assertTrue(SPUtils.getInstance().getBoolean("sp_islogin"));
    }
}
