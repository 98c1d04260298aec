package com.xm.xinda;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of starting the app (not a test): boots the app from its manifest under Robolectric,
 * grants the permissions the manifest asks for, points the server setting at the campus servers stand-in
 * (args[0] = its port on 127.0.0.1), starts the launcher activity, lets the main looper and background work
 * run, then prints the screen in front with its visible texts and the URL each web view loads.
 */
public class AppLauncher {

    public static void main(String[] args) {
        System.setProperty("xinda.server", "127.0.0.1:" + args[0]);
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Boot.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("launcher: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Boot {
        @Test
        public void run() throws Exception {
            Host.grantPermissions();
            Host.launch();
            Activity front = null;
            long changed = System.currentTimeMillis();
            long end = changed + 30000;
            while (System.currentTimeMillis() < end && System.currentTimeMillis() - changed < 5000) {
                Host.runFor(200);
                if (Host.front() != front) {
                    front = Host.front();
                    changed = System.currentTimeMillis();
                    System.out.println("launcher: screen " + front.getClass().getName());
                }
            }
            System.out.println("launcher: in front: " + front.getClass().getName());
            for (String text : Host.texts(front.getWindow().getDecorView())) {
                System.out.println("launcher:   " + text);
            }
        }
    }
}
