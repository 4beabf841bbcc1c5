/*
 * Clears the contents of a directory tree and keeps the root directory itself. Subdirectories are
 * emptied and then removed.
 */
package com.telvotra.app.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 缓存清理
 */
public class DataCleanManager {

    /**
     * 删除指定目录下的文件（保留目录本身）
     */
    public static void cleanCustomCache(String filePath) {
        // A null or empty path does nothing.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        deleteFilesByDirectory(new File(filePath));
    }

    private static void deleteFilesByDirectory(File directory) {
        File[] files = directory.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, which also
        // ends the recursion.
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                // The child directory is emptied first, because a directory with files in it
                // cannot be deleted.
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }
}
