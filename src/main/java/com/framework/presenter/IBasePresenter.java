package com.framework.presenter;

import io.reactivex.disposables.Disposable;

/**
 * <p>Title:	功能描述:1.统一接口-基础  Present</p>
 */

public interface IBasePresenter {

    /**
     * 获取key
     * @return
     */
    String getKey();

    /**
     * 设置key
     * @param key
     */
    void setKey(String key);
    /**
     * 注册Retrofit监听
     * @param disposable 观察者
     */
    void addHttpListener(Disposable disposable);
    /**
     * 移除Retrofit监听
     */
    void removeHttpListener();

}
