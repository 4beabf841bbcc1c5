/*
 * Empty View and Presenter pair for the package-charging manager screen, declaring nothing beyond
 * the base contracts.
 */
package com.telvotra.app.presenter.cate.listener;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;

/**
 * 类名称：ICateChargeManagerContract
 * 类描述：菜品管理-套餐计费 Contract抽象类
 */

public interface ICateChargeManagerContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
