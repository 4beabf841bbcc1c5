/*
 * Owns the app's file directories and saves images into them. onCreate builds the single instance
 * and creates the qrimage, download and image folders under the app's external files directory, or
 * under internal storage when that directory is missing. Every instance method depends on that,
 * and get throws until onCreate has run. Images are written as PNG into qrimage and can then be
 * added to the gallery.
 */
package com.telvotra.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * 应用文件目录：二维码图片、下载、拍照/裁剪图片。BaseApp.onCreate 里调用 onCreate 后才能 get()
 */
public class FileUtils {

    private static FileUtils instance;

    private final File rootDir;
    private final File qrimageDir;
    private final File downloadDir;
    private final File imageDir;

    private FileUtils(Context context) {
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so internal
        // storage is used instead.
        rootDir = external != null ? external : context.getFilesDir();
        qrimageDir = new File(rootDir, "qrimage");
        downloadDir = new File(rootDir, "download");
        imageDir = new File(rootDir, "image");
        // mkdirs returns false when a folder already exists, so its result is not checked.
        qrimageDir.mkdirs();
        downloadDir.mkdirs();
        imageDir.mkdirs();
    }

    public static void onCreate(Context context) {
        // The application context is used so that the instance does not keep an activity alive.
        // Calling onCreate again replaces the instance.
        instance = new FileUtils(context.getApplicationContext());
    }

    public static FileUtils get() {
        if (instance == null) {
            throw new IllegalStateException("FileUtils.onCreate has not run");
        }
        return instance;
    }

    public String getQrimagePath() {
        return qrimageDir.getAbsolutePath();
    }

    public String getDownloadPath() {
        return downloadDir.getAbsolutePath();
    }

    public String getImagePath() {
        return imageDir.getAbsolutePath();
    }

    /**
     * 把图片存成 qrimage 目录下的 PNG 文件，写失败返回 null
     */
    public File saveImage(Context context, Bitmap bitmap) {
        // The folder is created again here because it may have been deleted since start-up.
        qrimageDir.mkdirs();
        // The name comes from the current time in milliseconds, such as 1700000000000.png.
        File file = new File(qrimageDir, System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so quality 100 is ignored and the QR edges stay sharp.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            Timber.e(e, "save image failed");
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 把图片文件加入系统相册并通知媒体库刷新
     */
    public boolean saveImageFileToGallery(Context context, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            // insertImage copies the image into the media store and throws FileNotFoundException
            // when the file cannot be opened.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            return false;
        }
        // The broadcast asks the media scanner to index the original file as well.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * 删除目录及其下所有文件
     */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // A missing directory counts as already deleted.
            return true;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Directories are emptied and removed before their parent, so the final delete
                    // finds an empty folder.
                    deleteDirectory(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        // The result is false when the path is a plain file or any file inside could not be
        // removed.
        return dir.delete();
    }
}
