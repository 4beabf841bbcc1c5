/*
 * Declares an MVP pair where the Presenter sets a password from three strings and the View is told
 * on success.
 */
package com.telvotra.app.presenter.user.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;

public interface IFindPwdContract{

    interface View extends IBaseView {

        void setPsdSuccess();
    }

    interface Presenter extends IBasePresenter {

        void setPsd(String psd, String newPsd, String confirmPsd);

    }
}
