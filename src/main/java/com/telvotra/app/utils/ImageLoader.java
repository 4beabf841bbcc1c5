/*
 * Loads images into ImageViews with Glide through GlideUtil, cropped to a circle or to rounded
 * corners. The media-ID overloads first turn an ID and a size into a URL with GetImageUtils, while
 * the others take a Uri or an Integer directly. The same defRes is passed for all three drawable
 * arguments of getGlide. getGlideWithMediaID stops before the transform and the target, so the
 * caller finishes the request itself.
 */
package com.telvotra.app.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.framework.common.glide.GlideCircleTransform;
import com.framework.common.glide.GlideRoundTransform;
import com.framework.common.glide.GlideUtil;

public final class ImageLoader {

    public static void loadCircle(Context context, long mediaID,
                                  int width, int height, int defRes,
                                  ImageView imageView){
        // The last argument is always 1 in this class; width and height go to the URL builder
        // unchanged.
        String friutPigImgUrl = GetImageUtils.getImageUrl(mediaID, width , height, 1);
        GlideUtil.getGlide(context, friutPigImgUrl,
                defRes,
                defRes,
                defRes)
                .bitmapTransform(new GlideCircleTransform(context))
                .into(imageView);
    }

    public static void loadCircle(Context context, Uri imageUrl,
                                  int defRes,
                                  ImageView imageView){
        GlideUtil.getGlide(context, imageUrl,
                defRes,
                defRes,
                defRes)
                .bitmapTransform(new GlideCircleTransform(context))
                .into(imageView);
    }

    public static void loadRound(Context context, Uri imageUrl,
                                  int defRes,
                                  int roundradius,
                                  ImageView imageView){
        // roundradius is passed straight to GlideRoundTransform, which decides its units.
        GlideUtil.getGlide(context, imageUrl,
                defRes,
                defRes,
                defRes)
                .bitmapTransform(new GlideRoundTransform(context, roundradius))
                .into(imageView);
    }

    /**
     * Takes an Integer source instead of a Uri; otherwise it is the same as the Uri version.
     */
    public static void loadRound(Context context, Integer imageUrl,
                                 int defRes,
                                 int roundradius,
                                 ImageView imageView){
        GlideUtil.getGlide(context, imageUrl,
                defRes,
                defRes,
                defRes)
                .bitmapTransform(new GlideRoundTransform(context, roundradius))
                .into(imageView);
    }

    /**
     * Returns the request with no transform and no into call, so nothing loads until the caller
     * completes it.
     */
    public static DrawableTypeRequest<String> getGlideWithMediaID(Context context, long mediaID,
                                                  int width, int height, int defRes){
        String friutPigImgUrl = GetImageUtils.getImageUrl(mediaID, width , height, 1);
        return GlideUtil.getGlide(context, friutPigImgUrl,
                defRes,
                defRes,
                defRes);
    }

}
