/*
 * Measures and empties the app cache directory. get wraps context.getCacheDir(), CacheSize sums
 * file lengths recursively through sizeOf, and clear removes each entry through delete, which
 * empties a folder before deleting it.
 */
package com.belnenor.hxc.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存目录 (context.getCacheDir()) 的大小和清理
 */
public class ACache {

    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        return new ACache(context.getCacheDir());
    }

    /**
     * 缓存大小, 保留一位小数, 如 "0.0 Byte"、"12.5 KB"
     */
    public String CacheSize() {
        double size = sizeOf(cacheDir);
        String[] units = {"Byte", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the size is under 1024 or the unit reaches GB. For example, 12800
        // bytes becomes 12.5 KB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Locale.US keeps a dot as the decimal sign whatever the device locale is.
        return String.format(Locale.US, "%.1f %s", size, units[i]);
    }

    /**
     * 删除缓存目录下的所有文件
     */
    public void clear() {
        // The cache directory itself remains; only its contents are deleted.
        for (File file : cacheDir.listFiles()) {
            delete(file);
        }
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                delete(child);
            }
        }
        file.delete();
    }
}
