/*
 * Builds Glide requests for a URL string, a Uri or a resource ID, with DiskCacheStrategy.ALL and
 * the memory cache enabled. Placeholder, fallback and error drawables are attached only when they
 * are not HOLDER_RES_NONE. The request is returned without a target, so callers add further
 * options and call into() themselves.
 */
package com.framework.common.glide;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 图片加载框架Glide
 */
public final class GlideUtil {
    /**
     * Passing this for any drawable argument skips setting that option.
     */
    public static final int HOLDER_RES_NONE = -1;

    public static DrawableTypeRequest<String> getGlide(Context context, String url) {
        return getGlide(context, url, HOLDER_RES_NONE);
    }

    /**
     * @param holderRes 占位图(加载中、加载错误)
     */
    public static DrawableTypeRequest<String> getGlide(Context context, String url, int holderRes) {
        // One resource serves all three states: getGlide(ctx, url, R.drawable.x) uses x as
        // placeholder, fallback and error.
        return getGlide(context, url, holderRes, holderRes, holderRes);
    }

    public static DrawableTypeRequest<String> getGlide(Context context, String url, int placeHolderRes, int fallbackHolderRes, int errorRes) {
        DrawableTypeRequest<String> glide = Glide.with(context).load(url);
        // In this Glide API, ALL caches both the source data and the transformed result on disk.
        glide.diskCacheStrategy(DiskCacheStrategy.ALL);
        glide.skipMemoryCache(false);

        if (placeHolderRes != HOLDER_RES_NONE) {
            glide.placeholder(placeHolderRes);
        }

        if (fallbackHolderRes != HOLDER_RES_NONE) {
            glide.fallback(fallbackHolderRes);
        }

        if (errorRes != HOLDER_RES_NONE) {
            glide.fallback(fallbackHolderRes).error(errorRes);
        }
        return glide;
    }

    /**
     * Same steps as the String overload, loading from a Uri.
     */
    public static DrawableTypeRequest<Uri> getGlide(Context context, Uri uri, int placeHolderRes, int fallbackHolderRes, int errorRes) {
        DrawableTypeRequest<Uri> glide = Glide.with(context).load(uri);
        glide.diskCacheStrategy(DiskCacheStrategy.ALL);
        glide.skipMemoryCache(false);

        if (placeHolderRes != HOLDER_RES_NONE) {
            glide.placeholder(placeHolderRes);
        }

        if (fallbackHolderRes != HOLDER_RES_NONE) {
            glide.fallback(fallbackHolderRes);
        }

        if (errorRes != HOLDER_RES_NONE) {
            glide.fallback(fallbackHolderRes).error(errorRes);
        }
        return glide;
    }

    /**
     * Same steps again, but the resource ID itself is the image to load.
     */
    public static DrawableTypeRequest<Integer> getGlide(Context context, Integer resID, int placeHolderRes, int fallbackHolderRes, int errorRes) {
        DrawableTypeRequest<Integer> glide = Glide.with(context).load(resID);
        glide.diskCacheStrategy(DiskCacheStrategy.ALL);
        glide.skipMemoryCache(false);

        if (placeHolderRes != HOLDER_RES_NONE) {
            glide.placeholder(placeHolderRes);
        }

        if (fallbackHolderRes != HOLDER_RES_NONE) {
            glide.fallback(fallbackHolderRes);
        }

        if (errorRes != HOLDER_RES_NONE) {
            glide.fallback(fallbackHolderRes).error(errorRes);
        }
        return glide;
    }
}
