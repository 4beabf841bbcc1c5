/*
 * Implements IBaseView by passing every loading and toast call to the BaseApplication singleton,
 * so subclasses get app-wide feedback without their own UI.
 */
package com.framework.presenter;

import com.framework.common.BaseApplication;

/**
 * <p>Title:	功能描述:1.基础View-代理,与当前应用具体的View利用继承机制中</p>
 */

public class BaseViewPresent implements IBaseView {

    @Override
    public void showLoading() {
        BaseApplication.getInstance().showLoading();
    }

    @Override
    public void hideLoading() {
        BaseApplication.getInstance().hideLoading();
    }

    @Override
    public void showToast(String msg) {
        BaseApplication.getInstance().showToast(msg);
    }

    @Override
    public void showToast(String msg, String action) {
        BaseApplication.getInstance().showToast(msg,action);
    }
}
