/*
 * Multi-image variant of the upload presenter: both methods take an android View with the File,
 * and getUploadVoucher also takes a CompressImageImpl.OnCompressImageListener.
 */
package com.telvotra.app.presenter.common.listener;

import android.view.View;

import com.framework.presenter.IBasePresenter;
import com.telvotra.app.presenter.common.impl.CompressImageImpl;

import java.io.File;

public interface IUploadImagesPresenter extends IBasePresenter {
    void uploadImage(View view, File file, String key, String policy, long deadline);

    void getUploadVoucher(View view, File file, CompressImageImpl.OnCompressImageListener onCompressImageListener);
}
