/*
 * Holds one Gson instance for the whole app, which works because Gson is thread-safe. Also reads
 * text files from the app's assets into a string.
 */
package com.framework.common.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 全局共用的 Gson，以及读取 assets 中的 json 文本
 */
public final class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson gson() {
        return GSON;
    }

    /**
     * 读出 assets 中的文件（UTF-8），读不到时返回 null
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Reads in 4 KB chunks until the end of the stream, holding the whole file in memory
            // before decoding it.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing file or a read error returns null, so callers must check the result before
            // parsing.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
