/*
 * Base activity holding presenter and vPresenter, which the setPresent and setViewPresent hooks
 * supply and which are null by default. It also provides a main-thread Handler, a guarded
 * lazy-loading Runnable and fragment adding into the getFragmentContentID container. onDestroy
 * detaches the presenter's HTTP listener before the base teardown.
 */
package com.framework.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;

/**
 * Activity 基类：持有页面的 Presenter（P）和 View 代理（V），主线程 Handler 与延迟加载。
 * 子类在 onCreate 中依次调用 handleIntent、setViewPresent、setPresent、setUpToolbar、initView，
 * 并把 lazyLoadingRunnable 投递到 mainHandler 以执行 delayLoadData。
 */
public abstract class BaseAppFragmentActivity<P extends IBasePresenter, V extends IBaseView> extends AppCompatActivity
        implements IBaseView {

    protected P presenter;
    protected V vPresenter;
    /**
     * The handler is bound to the main looper, so posted Runnables run on the UI thread whichever
     * thread posts them.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 返回本页时是否重新加载数据
     */
    protected boolean onResumeLoadData = true;

    protected final Runnable lazyLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // A post that arrives after the page has started finishing skips delayLoadData.
            if (!isFinishing()) {
                delayLoadData();
            }
        }
    };

    protected abstract int getContentViewID();

    /**
     * Fragment 容器的 id
     */
    protected abstract int getFragmentContentID();

    protected void handleIntent(Intent intent) {
    }

    protected P setPresent() {
        return null;
    }

    protected V setViewPresent() {
        return null;
    }

    protected void setUpToolbar() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 页面显示后延迟加载数据
     */
    protected void delayLoadData() {
    }

    /**
     * onResumeLoadData 为 true 时每次回到本页调用
     */
    protected void doOnResume() {
    }

    public P getPresent() {
        return presenter;
    }

    public V getViewPresent() {
        return vPresenter;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public boolean isOnResumeLoadData() {
        return onResumeLoadData;
    }

    protected void addFragment(Fragment fragment) {
        // Tags each fragment with its class's simple name for lookup by tag.
        // commitAllowingStateLoss avoids an exception after state is saved, but such a commit can
        // be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .add(getFragmentContentID(), fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * 页面销毁时取消本页 Presenter 发出的未完成请求
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.removeHttpListener();
        }
        super.onDestroy();
    }
}
