/*
 * Pairs an empty View and Presenter for account activation, each only inheriting the base MVP
 * interfaces.
 */
package com.telvotra.app.presenter.user.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;

/**
 * 激活账号契约类
 *         人机交互接口
 */

public interface IActiveAccountContract{

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {

    }
}
