package com.xm.xinda;

import com.blankj.utilcode.util.SPUtils;
import com.xm.stubs.server.CampusServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the campus servers stand-in on a free loopback port and points the app's setting at it;
 * each test begins with the manifest's permissions granted and no stored session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static CampusServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CampusServer.start(0);
        System.setProperty("xinda.server", "127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("xinda.server");
    }

    @Before
    public void grant() throws Exception {
        Host.grantPermissions();
    }

    /** Stores a logged-in session for the user with this uid, as LoginActivity would. */
    protected static void loggedIn(String uid, String token, int identityType) {
        SPUtils.getInstance().put("mobile_token", token);
        SPUtils.getInstance().put("sp_uid", uid);
        SPUtils.getInstance().put("sp_islogin", true);
        SPUtils.getInstance().put("sp_identity_type", identityType);
    }
}
