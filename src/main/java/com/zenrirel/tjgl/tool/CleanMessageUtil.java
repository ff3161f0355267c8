/*
 * Measures and empties the app's internal and external cache directories, recursing into
 * subfolders of both.
 */
package com.zenrirel.tjgl.tool;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部和外部缓存目录）的大小与清除
 */
public class CleanMessageUtil {

    /**
     * 缓存大小，如“1.25M”
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable, and getSize
        // counts null as 0; example: 1310720 bytes / 1024 / 1024 = 1.25, giving "1.25M".
        long size = getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir());
        // Locale.US keeps "." as the decimal separator whatever the device locale is.
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long getSize(File file) {
        if (file == null) {
            return 0;
        }
        // listFiles returns null for a plain file or an unreadable directory, so that case falls
        // back to file.length().
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * 删除目录中的内容，目录本身保留
     */
    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
                // Each child is emptied first because File.delete removes a directory only when it
                // is empty; the top directory passed in is never deleted.
                child.delete();
            }
        }
    }
}
