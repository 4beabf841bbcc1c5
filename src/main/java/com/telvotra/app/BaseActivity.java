/*
 * Base for the app's screens, driven by a fixed onCreate sequence. That sequence discards saved
 * state, locks portrait and wraps the subclass layout in a shared toolbar layout. It then binds
 * views, handles the intent, creates presenters only if absent, calls initView, and 300 ms later
 * posts lazyLoadingRunnable to mainHandler. Messages open CommonPromptActivity with request code
 * 4321, guarded by a flag held in BaseApp. When that prompt returns, onActivityResult clears
 * onResumeLoadData so the next onResume skips doOnResume.
 */
package com.telvotra.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.framework.R;
import com.framework.common.utils.AppInfo;
import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.KeyboardUtils;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.BaseAppFragmentActivity;
import com.framework.view.widget.LoadingDialog;
import com.framework.view.widget.ToolBarView;
import com.lorvalin.jurisdiction.viewbusiness.ViewAuthorityControlHelper;

public abstract class BaseActivity<P extends IBasePresenter, V extends IBaseView> extends BaseAppFragmentActivity<P, V> {

    /**
     * Bound in onCreate and released in onDestroy, so onDestroy depends on onCreate having reached
     * the bind call.
     */
    private Unbinder unbinder;

    public final static String LOG_TAG = BaseActivity.class.getSimpleName();

    private ToolBarView toolBarView;

    public LoadingDialog loading;//加载框

    /**
     * Held only while a finish snackbar exists, so a second showToastWithFinishActivity call
     * updates it instead of making another; the dismiss callback clears it.
     */
    private Snackbar mSnackbar;

    protected int pageSize = 20; //默认每页20条数据
    protected int currentPage = 1;
    /**
     * 这个属性为true的时候，触摸空白处可以自动收起键盘
     */
    private boolean autoCloseKeyboard = true;

    protected boolean haveLoad = false;

    protected boolean isShowLoginMessageDialog = false;

    /**
     * Runs after super.onCreate and the portrait lock but before any layout is set.
     */
    protected void beforeSetContentView() {

    }

    /**
     * Runs after the subclass layout is inflated but before ButterKnife.bind, so bound view fields
     * are still unset here.
     */
    protected void afterSetContentView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //丢弃保存的状态，始终按首次创建处理
        if (savedInstanceState != null) savedInstanceState = null;
        // Both super.onCreate and initView receive null, so nothing from a previous instance is
        // restored, even after a configuration change.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //禁止横屏，只用竖屏
        beforeSetContentView();
        // The base layout must be set first because initContentView looks up its toolbar and
        // layout_root.
        setContentView(R.layout.activity_base_with_toolbar);
        initContentView(getContentViewID());
        afterSetContentView();
        unbinder = ButterKnife.bind(this);
        if (getIntent() != null) handleIntent(getIntent());
        if (vPresenter == null) vPresenter = setViewPresent();
        if (presenter == null) presenter = setPresent();
        setUpToolbar();
        initView(savedInstanceState);

        //延迟300ms后再把lazyLoadingRunnable投递到mainHandler执行
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Routing through mainHandler lets onDestroy's removeCallbacksAndMessages drop the
                // load if it is still queued there.
                mainHandler.post(lazyLoadingRunnable);
            }
        }, 300);
    }

    //把页面布局放到base的跟布局里面
    private void initContentView(@LayoutRes int layoutResID) {
        toolBarView = findViewById(R.id.toolbar);
        toolBarView.setVisibility(View.GONE);
        LinearLayout rootLayout = findViewById(R.id.layout_root);
        // Inflated with no parent, so the layout's own root params are ignored and the
        // MATCH_PARENT params below apply instead.
        View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        rootLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loading = new LoadingDialog(this, true);
    }

    public LoadingDialog getLoadingDialog(boolean cancelable) {
        if (loading == null) {
            loading = new LoadingDialog(this, cancelable);
        } else {
            loading.setCancelable(cancelable);
        }
        return loading;
    }

    @Override
    public void showLoading() {
        if (loading != null && !loading.isShowing()) loading.show();
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
            loading.cancel();
        }
    }

    @Override
    public void showToast(String toast) {
        showToast(toast, null);
    }

    @Override
    public void showToast(final String toast,final String action) {
        // The app-wide flag is set before launching. Calls made while a prompt is flagged as open,
        // or while the app is in the background, drop the message.
        if (!BaseApp.getInstance().isShowPromptActivity() && AppInfo.isAppOnForeground(this)) {
            BaseApp.getInstance().setIsShowPromptActivity(true);
            Bundle bundle = new Bundle();
            bundle.putString("hintString", toast);
            bundle.putString("dialog_action", action);
            // Request code 4321 is what onActivityResult checks to suppress the next reload.
            IntentUtil.startActivityWithBundleForResult(this, CommonPromptActivity.class, bundle, 4321, false);
            overridePendingTransition(R.anim.fade_in_center, R.anim.fade_in_center);
        }
    }

    //toast，点击事件是finishActivity
    public void showToastWithFinishActivity(String toast) {
        if (mSnackbar == null) {
            // The first call makes a long-duration snackbar whose dismiss callback clears the
            // field and finishes the activity, so the action button and any dismissal both end the
            // screen.
            mSnackbar = Snackbar.make(getWindow().getDecorView(), toast, Snackbar.LENGTH_LONG).setActionTextColor(CompatUtil.getColor(this, android.R.color.white))
                    .setAction(R.string.sure, finishClickListener).setCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            super.onDismissed(snackbar, event);
                            mSnackbar = null;
                            finish();
                        }
                    });
        } else {
            // Later calls while one exists switch it to indefinite duration and replace its text
            // and action before showing it again.
            mSnackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
            mSnackbar.setText(toast);
            mSnackbar.setAction(R.string.sure, finishClickListener);
        }
        mSnackbar.show();
    }

    private View.OnClickListener finishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public ToolBarView getToolBarView() {
        return toolBarView;
    }

    public ToolBarView setToolBarView(@StringRes int resId, boolean canFinish) {
        toolBarView.setTitleText(StringFormat.formatForRes(resId));
        if (canFinish) {
            toolBarView.setBackPressed(this);
        }
        toolBarView.setVisibility(View.VISIBLE);
        return toolBarView;
    }

    public ToolBarView setToolBarView(String string, boolean canFinish) {
        toolBarView.setTitleText(string);
        if (canFinish) {
            toolBarView.setBackPressed(this);
        }
        toolBarView.setVisibility(View.VISIBLE);
        return toolBarView;
    }

    public void setAutoCloseKeyboard(boolean enable) {
        this.autoCloseKeyboard = enable;
    }

    @Override
    protected int getFragmentContentID() {
        return -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs first but never consumes the event; normal dispatch always
        // follows.
        if (autoCloseKeyboard) KeyboardUtils.clickBlankArea2HideSoftInput(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume; an IllegalAccessException is only printed and the resume
            // continues.
            ViewAuthorityControlHelper.controlViewState(this, "");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (onResumeLoadData) {
            doOnResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume when returning, so a result for 4321 makes this
        // resume skip doOnResume; any other request code turns reloads back on.
        onResumeLoadData = !(requestCode == 4321);//当关闭错误信息页面时，不要刷新

    }

}
