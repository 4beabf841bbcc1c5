/*
 * Uploads images for several list items, carrying each item's holderView through every step so
 * results land on the right item. getUploadVoucher fetches a voucher and hands it, with the file
 * and listener, to CompressImageUtils. uploadImage then sends a file using a voucher's token and
 * key, forwarding progress and completion to the view per holderView.
 */
package com.telvotra.app.presenter.common.impl;

import android.view.View;

import com.framework.common.BaseApplication;
import com.framework.common.utils.CompatUtil;
import com.framework.presenter.BasePresentRx;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.telvotra.app.presenter.common.listener.IUploadImageViews;
import com.telvotra.app.presenter.common.listener.IUploadImagesPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.CompressImageUtils;
import com.telvotra.app.utils.UploadImageManager;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.CommonHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.common.VoucherResponse;

import io.reactivex.disposables.Disposable;

import java.io.File;

import org.json.JSONObject;

import timber.log.Timber;

public class UploadImagesPresentRx<T extends IUploadImageViews> extends BasePresentRx<T> implements IUploadImagesPresenter {

    public UploadImagesPresentRx(T view) {
        super(view);
    }

    @Override
    public void getUploadVoucher(final View holderView, final File file, final CompressImageImpl.OnCompressImageListener listener) {
        // holderView must be non-null even on this early exit, because its Context supplies the
        // toast text.
        if (file == null) {
            BaseApplication.getInstance().showToast(CompatUtil.getString(holderView.getContext(), R.string.marketing_hot_recommend_tips3));
            return;
        }
        Disposable disposableP = CommonHttp.getUploadVoucher(new CallBackIml<Response<VoucherResponse>>() {
            @Override
            public void handlerSuccess(Response<VoucherResponse> data) {
                CompressImageUtils.compressImageFile(holderView, file, data.getData(), listener);
            }
        });
        addHttpListener(disposableP);
    }

    @Override
    public void uploadImage(final View holderView, final File file, String token, String mediaKey, final long mediaId) {
        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String s, double v) {
                        // The raw progress fraction is forwarded unchanged and keyed by
                        // holderView, so each item can show its own progress.
                        view.onUploadImageProgress(holderView, v);
                    }
                },
                null);

        UploadImageManager.getInstance().upLoadFile(file, token, mediaKey, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {

                // The local file is deleted before the result is checked, on success and failure
                // alike. The caller must therefore pass a disposable copy and cannot retry the
                // upload with the same File.
                boolean delete = file.delete();

                Timber.d("删除图片 %s, %s", file.getAbsolutePath(), delete);

                // A successful upload reports the mediaId the caller passed in from its voucher.
                if (responseInfo.isOK()) {
                    view.onUploadImageComplete(holderView, mediaId);
                } else {
                    view.onUploadImageError(holderView);
                }
            }
        }, options);
    }
}
