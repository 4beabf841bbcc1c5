/*
 * View callbacks for one image upload: completion with a long id, or an error.
 */
package com.telvotra.app.presenter.common.listener;

import com.framework.presenter.IBaseView;

public interface IUploadImageView extends IBaseView{
    void onUploadImageComplete(long id);
    void onUploadImageError();
}
