/*
 * Starts asynchronous Luban compression of one image file. The result goes either to the caller's
 * own Luban listener or through a CompressImageImpl that also holds a view and a tag.
 */
package com.telvotra.app.utils;

import android.content.Context;
import android.view.View;

import com.telvotra.app.presenter.common.impl.CompressImageImpl;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CompressImageUtils {

    /**
     * 压缩图片文件Luban工具
     */
    public static void compressImageFile(Context context,File file,OnCompressListener onCompressListener){
        Luban.with(context)
                .load(file) // 图片路径
                .setCompressListener(onCompressListener).launch();
    }

    /**
     * @param obj 可以用来传递position (int)或者其它obj
     */
    public static void compressImageFile(View view, File file, Object obj, CompressImageImpl.OnCompressImageListener onCompressImageListener){
        // A new CompressImageImpl is made for each call, so each request keeps its own view and
        // tag. Several compressions can therefore run at once, for example one per list position
        // passed as obj.
        CompressImageImpl compressImage = new CompressImageImpl(onCompressImageListener);
        compressImage.setView(view);
        compressImage.setTag(obj);
        Luban.with(view.getContext()).load(file).setCompressListener(compressImage).launch();
    }
}
