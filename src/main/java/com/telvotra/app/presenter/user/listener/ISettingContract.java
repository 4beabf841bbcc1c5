/*
 * Declares the settings MVP pair: the Presenter clears the cache, checks for an app update and
 * logs out. The View is told the clean result, any needed update with its context and manual flag,
 * and logout success.
 */
package com.telvotra.app.presenter.user.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;

public interface ISettingContract{

    interface View extends IBaseView {
        void cleanCacheFinish(boolean cleanResult);

        void needUpdateVersion(PushAppUpdateContext updateContext, boolean manual);

        void logoutSuccess();
    }

    interface Presenter extends IBasePresenter {
        void cleanCache();

        void checkUpdate(boolean needToast, boolean manual);

        void logout();
    }
}
