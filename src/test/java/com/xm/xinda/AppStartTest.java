/*
 * Checks that the manifest makes MyApp the application and that its launcher activity,
 * SplashActivity, starts and is still in front after one host round.
 */
package com.xm.xinda;

import static org.junit.Assert.assertTrue;

import com.xm.xinda.app.MyApp;
import com.xm.xinda.splash.SplashActivity;

import org.junit.Test;

public class AppStartTest extends ServerTest {

    @Test
    public void manifestStartsMyAppAndTheSplashScreen() {
        assertTrue(Host.app() instanceof MyApp);
        assertTrue(Host.launch() instanceof SplashActivity);
        Host.step();
        assertTrue(Host.frontIs(SplashActivity.class));
    }
}
