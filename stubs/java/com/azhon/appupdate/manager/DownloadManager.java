// Stand-in for AppUpdate's (com.azhon.appupdate) DownloadManager: the members the app calls.
// It downloads the APK into the app's files and does nothing further (no notification, no install).
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import com.xm.base.http.OkhttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static DownloadManager manager;

    private final Context context;
    private String apkName;
    private String apkUrl;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The icon of the SDK's progress notification; there is no notification here. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /** Downloads apkUrl on a background thread into the app's external files dir (or its cache dir) as apkName. */
    public void download() {
        final String url = OkhttpManager.redirect(apkUrl);
        File dir = context.getExternalFilesDir(null);
        final File file = new File(dir != null ? dir : context.getCacheDir(), apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "download failed: HTTP " + response.code() + " " + url);
                        return;
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    Log.i(TAG, "downloaded " + url + " to " + file.getPath());
                } catch (IOException e) {
                    file.delete();
                    Log.e(TAG, "download failed: " + url, e);
                }
            }
        }).start();
    }
}
