/*
 * Works on the app's internal cache directory and, when there is one, its external cache
 * directory, either summing file lengths into readable text or deleting their contents. Both
 * public methods get their directories from cacheDirs, so they cover the same set. The directories
 * themselves are only emptied and are never removed.
 */
package top.jallelor.chat.conversation;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import top.jallelor.chat.application.AppInitializer;

/**
 * 应用缓存目录的大小与清理
 */
public class CacheUtils {

    public static String getCacheSizeText() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    public static void clearCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static List<File> cacheDirs() {
        Context context = AppInitializer.getInstance().getAppContext();
        List<File> dirs = new ArrayList<>();
        dirs.add(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, so it is added only
        // when non-null.
        File external = context.getExternalCacheDir();
        if (external != null) {
            dirs.add(external);
        }
        return dirs;
    }

    private static long sizeOf(File file) {
        // A plain file adds its length. Anything else is treated as a directory, and a null
        // listFiles result counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        // Children are deleted first because File.delete only removes empty directories.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Uses the largest unit the size reaches, with two decimals and Locale.US so the separator is
     * always a dot: 512 gives 512.00B, 1536 gives 1.50KB and 5242880 gives 5.00MB.
     */
    static String formatSize(long size) {
        if (size < 1024) {
            return String.format(Locale.US, "%.2fB", (double) size);
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        // GB is the top unit, so 2 TB shows as 2048.00GB.
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
