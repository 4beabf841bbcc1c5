// Stand-in for the QQ open SDK's Tencent (com.tencent.tauth), which no registry here serves.
// There is no QQ client on this machine, so a share is never handed on: shareToQQ checks its
// parameters and reports through the listener's onError (a missing image, or no QQ client).
// No QQ screen is started, so no activity result belongs to it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;

import java.io.File;

public class Tencent {

    private static final int ERROR_PARAM = -6;
    private static final int ERROR_NO_CLIENT = -4;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        String image = params.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL);
        if (params.getInt(QQShare.SHARE_TO_QQ_KEY_TYPE) == QQShare.SHARE_TO_QQ_TYPE_IMAGE
                && (image == null || !new File(image).isFile())) {
            listener.onError(new UiError(ERROR_PARAM, "图片不存在", image));
            return;
        }
        // Every share ends in onError here, whereas the SDK opens QQ's share screen when QQ is
        // installed.
        listener.onError(new UiError(ERROR_NO_CLIENT, "未安装QQ", "appId " + appId));
    }

    /**
     * Returns false: the results handed here never come from a QQ screen of this stand-in.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * This stand-in never hands a share to QQ, so whatever result comes here shared nothing.
     */
    public static void handleResultData(Intent data, IUiListener listener) {
        // The intent is not read here, whereas the SDK parses it and may call onComplete or
        // onError instead.
        listener.onCancel();
    }
}
