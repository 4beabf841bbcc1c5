/*
 * Base fragment that keeps its inflated root view for the life of the instance, binds ButterKnife
 * views to it, applies authority-based view control, and keeps page state in a nested bundle
 * inside its arguments so the state outlives view destruction. The lifecycle drives the hooks in
 * order: onCreateView inflates or reuses the root, then onActivityCreated runs handleArguments and
 * calls either restoreState, when a saved bundle exists, or initView. onDestroyView saves state
 * and marks the page stale, so a later setUserVisibleHint(true) calls delayLoadData once, while
 * onResume schedules reloadDate. Loading and toast requests go to the host, which must be a
 * BaseAppFragmentActivity because the calls cast it.
 */
package com.telvotra.app;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.BaseAppFragmentActivity;
import com.lorvalin.jurisdiction.viewbusiness.ViewAuthorityControlHelper;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * Fragment无逻辑操作的基类
 *
 */
public abstract class BaseFragment<P extends IBasePresenter,V extends IBaseView> extends Fragment implements IBaseView {
    public static final String TAG = BaseFragment.class.getSimpleName();

    protected abstract int getLayoutID();

    protected void initView(View view, Bundle saveInstanceState) {}

    /**
     * 数据懒加载（延迟加载）
     */
    protected void delayLoadData() {  }
    /**
     * 数据如果因为内存问题获取不到时重新加载保存或者上个页面传递过来的本页面需要展示的数据【防止本页面因系统内存回收而走到onCreate()的流程】
     */
    protected void reloadDate() {  }
    /**
     * Returns the cached root; it is null until the first onCreateView.
     */
    protected View getRootView(){
        return mRootView;
    }
    protected Handler mHandler = new Handler();
    protected P presenter;
    protected V vPresenter;
    /**
     * Defaults for paged loading that subclasses read and advance; nothing in this class changes
     * them.
     */
    protected int pageSize = 10;
    // 分页瀑布加载第一页从1开始
    protected int currentPage = 1;

    /**
     * 授权控制（权限控制）
     */
    public void controlViewState(){
        try {
            // Passes this fragment and an empty string to the helper; an IllegalAccessException is
            // printed and not rethrown, so a failure never interrupts the lifecycle callback that
            // called this.
            ViewAuthorityControlHelper.controlViewState(this,"");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The base getters just return the fields; the null checks in onActivityCreated and
     * setUserVisibleHint call them, so overriding these is how a subclass supplies instances.
     */
    public P getPresent() {
        return presenter;
    }

    public V getViewPresent(){
        return vPresenter;
    }
    public void setPresenter(P presenter){
        this.presenter = presenter;
    }
    public void setViewPresenter(V presenter){
        this.vPresenter = presenter;
    }
    /**
     * 子类处理参数的方法选择性处理。启动fragment被调用的时候会
     */
    protected  void handleArguments(final Bundle bundle){}

    /**
     *  用户保存页面状态的bundle。系统不会保存fragment页面状态。
     */
    public static final String KEY_STATE = "saveState";

    /**
     * Kept across onDestroyView and onCreateView so the same inflated tree is returned each time
     * the view is recreated.
     */
    @Nullable
    private View mRootView;
    private Unbinder unbinder;
    /**
     * 保存此次页面状态；在onSaveInstanceState()和onDestroyView()时，页面视图存在的情况下调用。
     *
     * @return 保存的信息的bundle.
     */
    protected  Bundle saveState() {
        return null;
    }

    /**
     * 恢复页面状态；恢复成功时不会再调用 {@link #initView(View, Bundle)}。
     *
     * @param savedState saved state bundle
     */
    protected void restoreState(Bundle savedState) {}

    /**
     * 是否重新加载fragment视图的方法
     */
    private boolean refreshData = false;
    protected Bundle mSavedState;
    /**
     * Set on the first onCreateView so the authority check there runs once per instance;
     * setUserVisibleHint repeats the check only after this is true.
     */
    private boolean isInitView = false;

    protected  void onUserVisible(boolean isVisibleToUser){}

    /**
     * 为多个同时存在fragment控制打印log的方法过滤。只有对fragment有明确的过滤条件才是有意义的方法
     */
    protected String setTag(){
        // Used as a prefix in every log line; the default null is printed as the text "null".
        return null;
    };

    /**
     * @Description: 保存页面状态
     */
    private void saveStateToArguments() {
        // If the view is already gone, mSavedState keeps the bundle from the previous save, so
        // onSaveInstanceState after onDestroyView writes that same state again.
        if (getView() != null)
            mSavedState = saveState();
        if (mSavedState != null) {
            Bundle b = getArguments();
            // Stored inside the arguments, which the fragment framework keeps with the instance,
            // so restoreStateFromArguments can find it after the view or the fragment is
            // recreated.
            b.putBundle(KEY_STATE, mSavedState);
        }
    }

    /**
     * Restore Interface state from Arguments.
     * 恢复页面状态
     */
    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        if (b != null) {
            mSavedState = b.getBundle(KEY_STATE);
            if (mSavedState != null) {
                // When a saved bundle is found, restoreState replaces initView in
                // onActivityCreated; returning false sends control to initView instead.
                restoreState(mSavedState);
                return true;
            }
        }
        return false;
    }
    public void setRefreshData(boolean isreFresh){
        this.refreshData = isreFresh;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d(setTag() + "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null){
          // Inflated without a parent; the framework attaches the returned view to the container
          // itself.
          mRootView = inflater.inflate(getLayoutID(),null);
        }
        // 缓存的mContentView需要判断是否已经被加过parent，如果有parent需要从parent删除，mContentView才能被添加到container中
        // 如果不从parent中移除，再次进入的时候会引发异常
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Rebinds on every view creation; only the newest Unbinder is kept, and it is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, mRootView);
        if (!isInitView) {
            isInitView = true;
            // 通过权限控制view的显示隐藏
            controlViewState();
        }
        Timber.d(setTag() + "onCreateView");
        return mRootView;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d(setTag() + "onViewCreated");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d(setTag() + "onActivityCreated");
        // handleArguments runs here and again on every setUserVisibleHint, so it sees the same
        // arguments repeatedly.
        if(getArguments() != null){
            handleArguments(getArguments());
        }
        if(vPresenter == null){
            vPresenter = getViewPresent();
        }
        if(presenter == null){
            presenter = getPresent();
        }
        if (!restoreStateFromArguments()){//页面没有保存的bundle信息
            // Receives the cached root, which on a recreated view is the same tree as before.
            initView(mRootView, savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d(setTag() + "onResume");
        if(getActivity() != null){
            // 延迟500ms统一处理加载方法
            ((BaseAppFragmentActivity)getActivity()).getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(getActivity() != null && ((BaseAppFragmentActivity)getActivity()).isOnResumeLoadData()){
                        BaseFragment.this.reloadDate();
                    }
                }
            },500);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.d(setTag() + "onSaveInstanceState");
        saveStateToArguments();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Timber.d(setTag() + "onViewStateRestored");
    }


    @Override
    public void onPause() {
        super.onPause();
        Timber.d(setTag() + "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d(setTag() + "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d(setTag() + "onDestroyView");
        // Marks the page stale so the next visible hint triggers delayLoadData; on first creation
        // the flag is false, so first visibility loads nothing unless setRefreshData(true) was
        // called.
        refreshData = true;
        saveStateToArguments();
    }

    /**
     * 监听fragment是否被切换到显示区域了。
     * 可见且需要刷新时调用 delayLoadData()；可见且视图已初始化时重新进行权限控制。
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Timber.d(setTag() + "setUserVisibleHint>>>isVisibleToUser>>>" +isVisibleToUser);
        if(getArguments() != null){
            handleArguments(getArguments());
        }
        if(vPresenter == null){
            vPresenter = getViewPresent();
        }
        if (presenter == null){
            presenter = getPresent();
        }
        // The flag is reset before loading, so delayLoadData runs once per onDestroyView or
        // setRefreshData(true), not on every visibility change.
        if(isVisibleToUser && refreshData){
            refreshData = false;
            delayLoadData();
        }
        // isInitView is false before the first onCreateView, so early hints skip the authority
        // check that onCreateView runs anyway.
        if (isVisibleToUser && isInitView){
            controlViewState();
        }
        onUserVisible(isVisibleToUser);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d(setTag() + "onDetach");
        // 通过反射清空子FragmentManager的引用
        try{
            // Clears the private child FragmentManager field of the support Fragment through
            // reflection; if the field is absent or cannot be set, the exception is wrapped in a
            // RuntimeException and thrown out of onDetach.
            Field childFragmentManager= Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this,null);
        }catch (NoSuchFieldException e1) {
            throw new RuntimeException(e1);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned in onCreateView, so this needs the view to have been created at
        // least once.
        unbinder.unbind();
        Timber.d(setTag() + "onDestroy");
    }

    @Override
    public void showLoading() {
        // Forwards to the host activity only while attached; without an activity the request is
        // dropped.
        if(getActivity() != null){
            ((BaseAppFragmentActivity)getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if(getActivity() != null){
            ((BaseAppFragmentActivity)getActivity()).hideLoading();
        }
    }

    @Override
    public void showToast(String msg, String action) {
        if(getActivity() != null){
            ((BaseAppFragmentActivity)getActivity()).showToast(msg,action);
        }
    }

    @Override
    public void showToast(String msg) {
        // Delegates with a null action.
        showToast(msg,null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Timber.d(setTag() + "onHiddenChanged");
    }
}
