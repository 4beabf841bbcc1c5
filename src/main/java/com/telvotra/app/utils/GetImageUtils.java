/*
 * Builds server image URLs and runs the pick or capture, then crop, then result flow. takePhoto or
 * selectImage starts an activity. The caller passes each result to onActivityResult. A gallery or
 * camera result starts a crop into a single shared crop.jpg, and the crop result returns that
 * file. The caller must keep the Uri returned by takePhoto and pass it back as photoUri. All paths
 * come from FileUtils, so FileUtils.onCreate must have run.
 */
package com.telvotra.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.framework.common.http.APIConstant;

import java.io.File;

/**
 * 图片地址拼接，以及拍照/相册选图 -> 裁剪 -> 取得裁剪结果的流程。
 * 请求码：110 相册，111 拍照，69 裁剪。
 */
public class GetImageUtils {

    public static final int REQUEST_ALBUM = 110;
    public static final int REQUEST_CAMERA = 111;
    /**
     * onActivityResult tells the three steps apart by these codes, so no other request in the
     * calling activity may reuse them.
     */
    public static final int REQUEST_CROP = 69;

    private static final String CROP_FILE_NAME = "crop.jpg";

    /**
     * 按媒体 id 取图片地址；宽高为 0 表示原图，mode 为缩放方式
     */
    public static String getImageUrl(long mediaId, int width, int height, int mode) {
        // For example, mediaId 12 at width 200, height 100 and mode 1 gives DOMAIN_NAME followed
        // by resource/getImage?mediaId=12&width=200&height=100&mode=1.
        return APIConstant.DOMAIN_NAME + "resource/getImage?mediaId=" + mediaId
                + "&width=" + width + "&height=" + height + "&mode=" + mode;
    }

    /**
     * 打开相机拍照，照片写到返回的 Uri；结果以 111 回到 activity
     */
    public static Uri takePhoto(Activity activity) {
        // Each photo gets its own timestamped file, so earlier photos are not overwritten.
        File file = new File(FileUtils.get().getImagePath(), "photo_" + System.currentTimeMillis() + ".jpg");
        Uri uri = getProviderUri(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write into the FileProvider Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return uri;
    }

    /**
     * 打开相册选图；结果以 110 回到 activity
     */
    public static void selectImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * 相册/拍照返回时按 aspectX:aspectY 开始裁剪，返回 null；裁剪返回时给出裁剪后的文件
     */
    public static File onActivityResult(Activity activity, int requestCode, Uri photoUri, Intent data,
                                        int aspectX, int aspectY) {
        // resultCode is not an input here. A cancelled crop is still caught, because startCrop
        // deletes the old crop file and none is written, so null comes back.
        switch (requestCode) {
            case REQUEST_ALBUM:
                if (data != null && data.getData() != null) {
                    startCrop(activity, data.getData(), aspectX, aspectY);
                }
                return null;
            case REQUEST_CAMERA:
                if (photoUri != null) {
                    startCrop(activity, photoUri, aspectX, aspectY);
                }
                return null;
            case REQUEST_CROP:
                File cropFile = getCropFile();
                // The crop file must exist to be returned; otherwise null.
                return cropFile.exists() ? cropFile : null;
            default:
                return null;
        }
    }

    /**
     * 同上，裁剪不限比例
     */
    public static File onActivityResult(Activity activity, int requestCode, Uri photoUri, Intent data) {
        // Aspect 0:0 skips the aspect extras in startCrop, so the crop is free-form.
        return onActivityResult(activity, requestCode, photoUri, data, 0, 0);
    }

    private static void startCrop(Activity activity, Uri source, int aspectX, int aspectY) {
        File cropFile = getCropFile();
        // Deleting the old result first makes sure a crop that writes nothing cannot return the
        // file from an earlier crop.
        cropFile.delete();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // The ratio is only set when both sides are positive; for example, 1 and 1 give a square
        // crop.
        if (aspectX > 0 && aspectY > 0) {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        // return-data false makes the cropper write to the output Uri instead of putting a bitmap
        // in the result Intent.
        intent.putExtra("return-data", false);
        Uri outputUri = getProviderUri(activity, cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Grant flags apply to the Intent's data and ClipData Uris but not to extras, so the
        // output Uri is repeated as ClipData to give write access.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private static Uri getProviderUri(Activity activity, File file) {
        // The authority must match the FileProvider declared for the app, and its paths must cover
        // the image folder; otherwise getUriForFile throws.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    private static File getCropFile() {
        return new File(FileUtils.get().getImagePath(), CROP_FILE_NAME);
    }
}
