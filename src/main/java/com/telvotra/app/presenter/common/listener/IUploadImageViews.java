/*
 * Multi-image variant of the upload callbacks: each one carries an android View, plus a long id on
 * completion or a double percent on progress.
 */
package com.telvotra.app.presenter.common.listener;

import android.view.View;

import com.framework.presenter.IBaseView;

public interface IUploadImageViews extends IBaseView{
    void onUploadImageComplete(View view ,long id);
    void onUploadImageError(View view);
    void onUploadImageProgress(View view ,double percent);
}
