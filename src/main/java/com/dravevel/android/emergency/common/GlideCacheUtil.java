/*
 * Reports and clears Glide's image caches through one shared instance. getCacheSize walks the
 * photo cache directory recursively, sums the byte length of every file and formats the total with
 * a unit. clearImageAllCache empties the memory cache on the calling thread and the disk cache on
 * a new thread, since Glide wants clearMemory on the main thread and clearDiskCache off it.
 */
package com.dravevel.android.emergency.common;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 图片缓存大小及清除
 */
public class GlideCacheUtil {
    private static GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * 磁盘缓存大小, 如 "0.0Byte"、"12.5KB"、"3.27MB"
     */
    public String getCacheSize(Context context) {
        double size = getFolderSize(Glide.getPhotoCacheDir(context));
        String[] units = {"KB", "MB", "GB"};
        // Below 1024 the raw double is printed, such as "512.0Byte", with no rounding.
        if (size < 1024) {
            return size + "Byte";
        }
        // i starts at -1 so the first division selects units[0]. Example: 3,430,000 bytes divides
        // twice to about 3.271, leaving i = 1, and rounds half-up to "3.27MB". The loop stops at
        // GB, so larger sizes stay in GB.
        int i = -1;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    /**
     * 清除内存缓存(主线程)及磁盘缓存(子线程)
     */
    public void clearImageAllCache(final Context context) {
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * Returns 0 for a null or missing path. A directory whose listing returns null also counts as
     * 0.
     */
    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}
