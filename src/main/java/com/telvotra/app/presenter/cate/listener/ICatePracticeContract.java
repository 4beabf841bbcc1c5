/*
 * Empty View and Presenter pair for the toppings and cooking-method screen, adding nothing to the
 * base contracts.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;

/**
 * 类名称：ICatePracticeContract
 * 类描述：菜品管理-加料做法
 */

public interface ICatePracticeContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
    }
}
