/*
 * Base activity that shows a fixed layout with a fragment container and fills it with the
 * subclass's first fragment. onCreate runs the hooks in a set order: bind views, handleIntent,
 * initDataBeforePresent, presenter creation, toolbar, initView, and then the first fragment,
 * before it schedules lazyLoadingRunnable. Authority-based view control is applied again on every
 * resume, and onDestroy drops pending main-handler work.
 */
package com.telvotra.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.framework.R;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.BaseAppFragmentActivity;
import com.lorvalin.jurisdiction.viewbusiness.ViewAuthorityControlHelper;

import java.util.List;

/**
 * 基类，用户简化页面代码
 */
public abstract class BaseFragmentActivity<P extends IBasePresenter,V extends IBaseView> extends
        BaseAppFragmentActivity<P, V> {
    private Unbinder unbinder;

    /**
     * 子类提供的方法，获取第一个FragmentActivity需要使用的Fragment
     */
    protected abstract BaseFragment getFirstFragment();

    protected void initDataBeforePresent(){}

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(getContentViewID());
        unbinder = ButterKnife.bind(this);
        if(getIntent() != null){
            handleIntent(getIntent());
        }
        initDataBeforePresent();
        // Each presenter is created only while its field is still null.
        if(vPresenter == null){
            vPresenter = setViewPresent();
        }
        if(presenter == null){
            presenter = setPresent();
        }
        setUpToolbar();
        initView(savedInstanceState);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Adds the first fragment only when the manager holds none, so restored fragments are not
        // stacked twice after a recreation; the null check covers a manager that returns no list.
        if(fragmentList == null || fragmentList.isEmpty()){
            BaseFragment fragment =  getFirstFragment();
            if(fragment != null){
                addFragment(fragment);
            }
        }

        // Waits 200 ms on the decor view and then queues lazyLoadingRunnable on mainHandler, so
        // the lazy load stays out of onCreate.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(lazyLoadingRunnable);
            }
        },200);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_base;
    }

    @Override
    protected int getFragmentContentID() {
        return R.id.fragment_container;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            ViewAuthorityControlHelper.controlViewState(this,"");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every callback and message queued on mainHandler, including a
        // lazyLoadingRunnable that has not run yet.
        mainHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

}
