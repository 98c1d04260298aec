/*
 * Cache limits and paths: a max age of zero, a 28-day stale window in seconds, a size cap and a
 * folder under external storage.
 */
package com.xm.base.constant;

import android.os.Environment;

import com.xm.base.BaseApp;

import java.io.File;

public interface FileCacheConstants {
    long MAX_HTTP_CACHE_AGE = 0;
    /**
     * 60 * 60 * 24 * 28 = 2,419,200 seconds.
     */
    long MAX_HTTP_CACHE_STALE = 60 * 60 * 24 * 28;
    long MAX_SIZE = 209715200; //200MB

    /**
     * Unlike the long fields, this is not a compile-time constant. Reading it initializes the
     * interface, so BaseApp.getInstance() must already return the app by then.
     */
    String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator
            + BaseApp.getInstance().getPackageName()
            + File.separator
            + "data";
    //网络缓存文件夹
    String NET_CACHE_PATH = BASE_PATH + "/NetCache";
}
