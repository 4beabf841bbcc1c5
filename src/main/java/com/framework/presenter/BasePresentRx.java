/*
 * Presenter base that files the RxJava Disposables of HTTP calls in RetrofitManager under a string
 * key, so that one removeHttpListener call covers every call registered under that key. The key is
 * set at construction: the activity's local class name when the view is a BaseAppFragmentActivity,
 * otherwise the presenter's simple class name.
 */
package com.framework.presenter;

import android.text.TextUtils;

import com.framework.common.http.RetrofitManager;
import com.framework.view.BaseAppFragmentActivity;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * <p>Title:	BasePresent使用Rxjava </p>
 */

public class BasePresentRx<T extends IBaseView>  implements IBasePresenter{
    protected T view;
    protected String key;


    public BasePresentRx(T view) {
        this.view = view;
        if(view instanceof BaseAppFragmentActivity){
            key=((BaseAppFragmentActivity)view).getLocalClassName();
        }else{
            key=getClass().getSimpleName();
        }

    }

    /**
     * Leaves view and key null, so getPresentView returns null and getKey falls back to the class
     * name until setKey is called.
     */
    public BasePresentRx() {
    }

    public T getPresentView() {
        return view;
    }

    @Override
    public String getKey() {
        return TextUtils.isEmpty(key)?getClass().getSimpleName():key;
    }

    @Override
    public void setKey(String key) {
        this.key=key;
    }

    /**
     * Adding and removing both look up getKey(), so setKey must not change the key between them,
     * or removal targets a different entry.
     */
    @Override
    public void addHttpListener(Disposable disposable) {
        Timber.d("新增Http监听页面:%s",getKey());
        RetrofitManager.add(getKey(), disposable);
    }

    @Override
    public void removeHttpListener(){
        Timber.d("移除Http监听页面:%s",getKey());
        RetrofitManager.remove(getKey());
    }
}
