/*
 * The loading and toast callbacks a presenter may call on its view.
 */
package com.framework.presenter;

/**
 * <p>Title:	功能描述:1.统一接口-基础 View</p>
 */

public interface IBaseView {

    void showLoading();
    void hideLoading();

    void showToast(String msg);

    void showToast(String msg, String type);
}
