package com.xm.xinda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part under Robolectric, for the launcher and the tests: grants what the manifest asks for
 * (as a user accepting it), starts activities as Android would, runs the main looper while background work
 * answers, and reads what the front screen shows.
 */
public final class Host {
    private static final List<ActivityController<? extends Activity>> sControllers = new ArrayList<>();

    private Host() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants every permission the manifest requests. */
    public static void grantPermissions() throws PackageManager.NameNotFoundException {
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app()).grantPermissions(info.requestedPermissions);
        }
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            sControllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One round: runs what is due on the main looper, starts what was asked for, destroys what finished. */
    public static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                start(next);
            } else {
                System.out.println("host: no app screen for " + next);
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(sControllers)) {
            if (c.get().isFinishing()) {
                sControllers.remove(c);
                c.pause().stop().destroy();
            }
        }
    }

    /** Runs rounds until the condition holds; fails after 15 s. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; front: " + front());
            }
            step();
            sleep();
        }
    }

    /** Runs rounds for the given real time, letting background work answer. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
            sleep();
        }
    }

    /** The texts of a list's row, once laid out. */
    public static List<String> row(RecyclerView list, int position) {
        step();
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The user taps a list's row. */
    public static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        step();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        step();
    }

    public static Activity front() {
        return sControllers.isEmpty() ? null : sControllers.get(sControllers.size() - 1).get();
    }

    public static boolean frontIs(Class<? extends Activity> cls) {
        return cls.isInstance(front());
    }

    /** Finishes every screen the host started, as the user leaving the app would. */
    public static void reset() {
        for (ActivityController<? extends Activity> c : sControllers) {
            c.get().finish();
        }
        step();
        sControllers.clear();
    }

    /**
     * The user presses back on the front screen; when it finishes, the screen beneath comes back as on Android
     * (the host left it running while covered, so it is paused and stopped here first): it gets the result
     * when it started the front screen for one, then restarts and resumes.
     */
    public static void back() {
        Activity top = front();
        top.onBackPressed();
        step();
        ActivityController<? extends Activity> under = sControllers.get(sControllers.size() - 1);
        under.pause().stop();
        ShadowActivity.IntentForResult asked = null;
        for (ShadowActivity.IntentForResult r; (r = shadowOf(under.get()).getNextStartedActivityForResult()) != null; ) {
            if (r.intent.filterEquals(top.getIntent())) asked = r;
        }
        if (asked != null && asked.requestCode >= 0) {
            shadowOf(under.get()).receiveResult(asked.intent, shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
        }
        under.restart().resume();
    }

    /** The request a web view hands its client when a page goes to url. */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** The visible texts of the view tree, and the URL each web view loads. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof WebView) {
            out.add("[web] " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
