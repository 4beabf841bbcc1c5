/*
 * Uploads a single image by one of two entries: a file passed to getUploadVoucher, or onSuccess
 * when this class acts as the compressor's listener and receives the compressed file. Both paths
 * first fetch an upload voucher (token, media key, media id) from the server. They then send the
 * file through UploadImageManager and report the voucher's mediaId to the view on success. The
 * view's loading indicator follows compression start and upload progress.
 */
package com.telvotra.app.presenter.common.impl;

import com.framework.common.BaseApplication;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.telvotra.app.presenter.common.listener.IUploadImagePresenter;
import com.telvotra.app.presenter.common.listener.IUploadImageView;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.UploadImageManager;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.CommonHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.common.VoucherResponse;

import io.reactivex.disposables.Disposable;

import java.io.File;

import org.json.JSONObject;

import timber.log.Timber;

import top.zibin.luban.OnCompressListener;

public class UploadImagePresentRx<T extends IUploadImageView> extends BasePresentRx<T> implements IUploadImagePresenter, OnCompressListener {

    public UploadImagePresentRx(T view) {
        super(view);
    }

    @Override
    public void getUploadVoucher(final File file) {
        // A null file stops here with a toast, before any network request.
        if (file == null) {
            BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_hot_recommend_tips3));
            return;
        }
        Disposable disposableP = CommonHttp.getUploadVoucher(new CallBackIml<Response<VoucherResponse>>() {
            @Override
            public void handlerSuccess(Response<VoucherResponse> data) {
                uploadImage(file, data.getData().getToken(), data.getData().getMediaKey(), data.getData().getMediaId());
            }
        });
        addHttpListener(disposableP);
    }

    @Override
    public void uploadImage(final File file, String token, String mediaKey, final long mediaId) {
        // Only a progress handler is supplied. A fraction below 1.0 shows the loading indicator
        // and reaching 1.0 hides it, so the indicator follows each upload.
        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String s, double v) {
                        if (v < 1.0) {
                            view.showLoading();
                        } else {
                           view.hideLoading();
                        }
                    }
                },
                null);

        UploadImageManager.getInstance().upLoadFile(file, token, mediaKey, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                // mediaId is the voucher value captured for this call, not anything parsed from
                // the storage response.
                if (responseInfo.isOK()){
                    view.onUploadImageComplete(mediaId);
                }else {
                    view.onUploadImageError();
                }
            }
        }, options);
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onSuccess(final File file) {
        Timber.e(file.getAbsolutePath());
        // Loading is hidden after compression, although upload progress will show it again. Unlike
        // getUploadVoucher there is no null check here, since the compressor supplies the file.
        view.hideLoading();
        Disposable disposableP = CommonHttp.getUploadVoucher(new CallBackIml<Response<VoucherResponse>>() {
            @Override
            public void handlerSuccess(Response<VoucherResponse> data) {
                uploadImage(file, data.getData().getToken(), data.getData().getMediaKey(), data.getData().getMediaId());
            }
        });
        addHttpListener(disposableP);
    }

    @Override
    public void onError(Throwable e) {
        // A compression failure ends the flow with a toast, and no voucher is requested.
        view.hideLoading();
        BaseApplication.getInstance().showToast(StringFormat.formatForRes(R.string.marketing_hot_recommend_compress_error));
    }
}
