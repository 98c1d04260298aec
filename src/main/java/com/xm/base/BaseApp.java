/*
 * Application base that publishes itself and its context through static getters once onCreate
 * runs, then calls the subclass's init; MultiDex is installed when the base context attaches.
 */
package com.xm.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public abstract class BaseApp extends Application {
    protected static BaseApp sInstance;
    protected static Context appContext;

    public static BaseApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        appContext = this;
        init();
    }

    protected abstract void init();

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
