package com.xm.xinda;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xm.stubs.server.CampusServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Consumer;

/**
 * Starts the campus servers stand-in on a free loopback port and points the app's setting at it;
 * each test begins with the manifest's permissions granted and no stored session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static CampusServer server;
    private static final PrintStream STDOUT = System.out;

    @BeforeClass
    public static void startServer() throws Exception {
        System.clearProperty("campus.data");
        server = CampusServer.start(0);
        System.setProperty("xinda.server", "127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("xinda.server");
        System.clearProperty("campus.data");
    }

    @Before
    public void grant() throws Exception {
        Host.grantPermissions();
        SPUtils.getInstance().clear(); // SPUtils keeps its SharedPreferences across tests
    }

    @After
    public void resetHost() {
        Host.reset(); // the host's screens are kept across tests; each test leaves none behind
        System.setOut(STDOUT);
    }

    /** Keeps what is printed from now on (the stand-in logs each request and the SMS it "sends"). */
    protected static ByteArrayOutputStream printed() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                STDOUT.write(b);
                log.write(b);
            }
        }, true));
        return log;
    }

    /** Restarts the stand-in on its shipped data as changed by edit (e.g. no start notice, a forced version). */
    protected static void restartWith(Consumer<JsonObject> edit) throws Exception {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(
                CampusServer.class.getResourceAsStream("/campus-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        edit.accept(data);
        File file = File.createTempFile("campus-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        System.setProperty("campus.data", file.getPath());
        server = CampusServer.start(0);
        System.setProperty("xinda.server", "127.0.0.1:" + server.port());
    }

    /** Stores a logged-in session for the user with this uid, as LoginActivity would. */
    protected static void loggedIn(String uid, String token, int identityType) {
        SPUtils.getInstance().put("mobile_token", token);
        SPUtils.getInstance().put("sp_uid", uid);
        SPUtils.getInstance().put("sp_islogin", true);
        SPUtils.getInstance().put("sp_identity_type", identityType);
    }
}
