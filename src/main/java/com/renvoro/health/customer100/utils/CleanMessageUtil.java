/*
 * Empties the app's internal cache folder, and its external one when storage is mounted, by
 * recursive deletion that keeps both top folders in place.
 */
package com.renvoro.health.customer100.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除应用缓存：内部缓存目录和外部缓存目录下的所有文件
 */
public class CleanMessageUtil {

    /**
     * 删除内部缓存目录（getCacheDir）的内容；外部存储已挂载时也删除外部缓存目录的内容。目录本身保留
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 递归删除目录下的文件和子目录，返回是否全部删除成功
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        // listFiles returns null on an I/O error or for a non-directory, and that case is treated
        // as nothing to delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    ok &= deleteDir(child);
                }
                // Runs after the recursive call, so a folder is already empty when it is deleted.
                // A failure anywhere clears ok, but the loop keeps going.
                ok &= child.delete();
            }
        }
        return ok;
    }
}
