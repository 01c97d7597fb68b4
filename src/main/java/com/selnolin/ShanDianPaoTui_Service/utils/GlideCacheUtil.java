/*
 * Clears Glide's image caches through one lazily created shared instance. clearImageAllCache
 * empties the memory cache on the main thread, either at once or by posting to it, and empties the
 * disk cache on a new background thread. The two clears run independently, so the disk clear may
 * finish after the method returns.
 */
package com.selnolin.ShanDianPaoTui_Service.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Glide 图片缓存清理。
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    private GlideCacheUtil() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /** 清除内存缓存（主线程）和磁盘缓存（子线程） */
    public void clearImageAllCache(final Context context) {
        // The background thread may outlive the caller, so both clears use the application context
        // instead of the passed one.
        final Context app = context.getApplicationContext();
        Runnable clearMemory = new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearMemory();
            }
        };
        // Glide requires the memory clear on the main thread and the disk clear off it, which is
        // why the two runnables go to different threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            clearMemory.run();
        } else {
            new Handler(Looper.getMainLooper()).post(clearMemory);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
            }
        }, "GlideCacheUtil").start();
    }
}
