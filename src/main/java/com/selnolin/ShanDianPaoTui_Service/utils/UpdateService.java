/*
 * Downloads an update file and opens the system installer for it. onStartCommand reads the URL and
 * version from the intent extras and downloads on a background thread. It then posts back to the
 * main thread to install the file and stop the service for that start id. A missing URL stops the
 * service at once, and a failed download skips the install but still stops.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：下载 extras "url" 指向的 apk（保存为 ShanDian_<versionCode>.apk），下载完成后调起安装。
 */
public class UpdateService extends Service {

    private static final String TAG = "UpdateService";

    /**
     * Hands the download result back to the main thread, where install and stopSelf run.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        final String url = extras == null ? null : extras.getString("url");
        // The version code may be stored as any type and is turned into text. When it is absent
        // the file is named "ShanDian_.apk".
        Object code = extras == null ? null : extras.get("versionCode");
        final String versionCode = code == null ? "" : String.valueOf(code);
        if (url == null || url.length() == 0) {
            // stopSelf with the start id stops the service only if this is the latest start
            // request, so an earlier download still running is not cut short.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File apk = download(url, versionCode);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (apk != null) {
                            install(apk);
                        }
                        stopSelf(startId);
                    }
                });
            }
        }, "UpdateService").start();
        // NOT_STICKY keeps the system from restarting the service after it is killed, so an
        // interrupted download is not resumed.
        return START_NOT_STICKY;
    }

    private File download(String url, String versionCode) {
        // Uses app-specific external storage, or internal cache when external storage is
        // unavailable.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "ShanDian_" + versionCode + ".apk");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any status other than 200 returns null before any file is written. Redirect statuses
            // that are not followed therefore count as failures.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "download failed: HTTP " + conn.getResponseCode() + " " + url);
                return null;
            }
            // Both streams close when the copy ends, even if it fails partway.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return file;
        } catch (Exception e) {
            Log.e(TAG, "download failed: " + url, e);
            // A failed transfer deletes the partial file, so no truncated file is left for a later
            // install.
            file.delete();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK is required to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "install failed", e);
        }
    }
}
