/*
 * Declares an MVP pair where the Presenter changes a password from the strings psd and newPsd, and
 * the View hears of success.
 */
package com.telvotra.app.presenter.user.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;

public interface IModifyPwdContract{

    interface View extends IBaseView {

        void modifyPsdSuccess();
    }

    interface Presenter extends IBasePresenter {

        void modifyPsd(String psd, String newPsd);

    }
}
