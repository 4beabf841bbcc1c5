/*
 * Presenter contract to upload one image File, with or without key, policy and deadline values.
 */
package com.telvotra.app.presenter.common.listener;

import com.framework.presenter.IBasePresenter;

import java.io.File;

public interface IUploadImagePresenter extends IBasePresenter {
    void uploadImage(File file, String key, String policy, long deadline);

    void getUploadVoucher(File file);
}
