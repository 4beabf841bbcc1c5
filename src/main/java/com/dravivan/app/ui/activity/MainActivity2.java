package com.dravivan.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;

import com.framework.common.BaseApplication;
import com.framework.common.utils.AppInfo;
import com.framework.common.utils.AppManager;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.SharedPreUtil;
import com.dravivan.app.ui.activity.user.AppUpdateActivity;
import com.dravivan.app.ui.activity.user.UserLoginActivity;
import com.dravivan.app.ui.fragment.main.HomeFragment;
import com.dravivan.app.ui.fragment.main.SettingFragment;
import com.dravivan.app.ui.fragment.main.StatIndexFragment;
import com.dravivan.app.ui.fragment.main.StoreManageFragment;
import com.dravivan.app.ui.utils.BottomNavigationViewHelper;
import com.dravivan.app.ui.utils.CustomTimer;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.presenter.main.IMainContract;
import com.telvotra.app.presenter.main.MainPresenter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.CommonHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.merchant.AgentResponse;
import com.telvotra.httpservice.model.response.reporting.BusinessReportStatisticResponse;
import com.telvotra.httpservice.model.response.shop.HeartBeatEvent;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.subscriber.CustomThrowable;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Main screen made of four tabs. A ViewPager holds the four fragments, and a bottom navigation bar
 * stays in step with it in both directions. It shares the presenter/view contract with
 * MainActivity. Here getShopSettingFinish either loads the statistics tab or logs out, and
 * delayLoadData also hands the shop name to the home tab. Like MainActivity, it runs a 35-second
 * heartbeat and has the double back press exit. startMainActivity launches it with the shop name.
 */
public class MainActivity2 extends BaseActivity<IMainContract.Presenter, IMainContract.View> implements
    IMainContract.View, CustomTimer.CustomTimerListener, BottomNavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Tab indexes. Each one is both the slot in fragmentList and the position of its bottom menu
     * item, so the menu order has to match.
     */
    public static final int MAIN_HOME = 0, MAIN_MANAGE = 1, MAIN_SHOP = 2, MAIN_SETTINGS = 3;

    @BindView(R.id.vp_content)
    ViewPager vpContent;                     //页面

    @BindView(R.id.bnView_bottom_bar)
    BottomNavigationView bnViewBottomBar;   //底部导航栏

    private Disposable disposable;

    private long firstTime = 0;
    private String shopName;

    /**
     * Filled by initIndicatorData before the adapter is built. The adapter returns these same
     * instances rather than creating new fragments.
     */
    private BaseFragment[] fragmentList;

    /**
     * The bottom item that is currently checked. It is used to ignore reselection and to uncheck
     * the old item when the page changes.
     */
    private MenuItem menuItem;

    @Override
    @NonNull
    protected IMainContract.Presenter setPresent() {
        return new MainPresenter(this);
    }

    @Override
    @NonNull
    protected IMainContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_main2;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        shopName = intent.getStringExtra("key_name");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This calls the public no-argument initView overload, not this method again.
        initView();
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getShopSetting();
        getPresent().getAgentDetails();
        getPresent().checkUpdate(false, false);
        // After the heartbeat starts, the home tab loads its data using the shop name from the
        // intent.
        heartBeat();
        ((HomeFragment)fragmentList[MAIN_HOME]).initLoadData(shopName);
    }


    public void initView() {
        //底部导航
        initIndicatorData();
        MainPageAdapter pageAdapter = new MainPageAdapter(getSupportFragmentManager());
        // An offscreen limit equal to the tab count (4) keeps every page alive, so switching tabs
        // does not rebuild a fragment's view.
        vpContent.setOffscreenPageLimit(fragmentList.length);
        vpContent.setAdapter(pageAdapter);
        vpContent.addOnPageChangeListener(this);

        // Starts out as the home item, so tapping Home before any change is ignored.
        menuItem = bnViewBottomBar.getMenu().getItem(MAIN_HOME);
        BottomNavigationViewHelper.disableShiftMode(bnViewBottomBar);
        bnViewBottomBar.setOnNavigationItemSelectedListener(this);

    }

    private void initIndicatorData() {
        fragmentList = new BaseFragment[4];
        fragmentList[MAIN_HOME] = HomeFragment.newInstance();
        fragmentList[MAIN_MANAGE] = StatIndexFragment.newInstance();
        fragmentList[MAIN_SHOP] = StoreManageFragment.newInstance();
        fragmentList[MAIN_SETTINGS] = SettingFragment.newInstance();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Selecting the item that is already current returns false and leaves the pager alone. For
        // example, tapping Home while on Home does nothing.
        if (menuItem == null || menuItem.getItemId() != item.getItemId()) {
            menuItem = item;
        } else {
            return false;
        }

        boolean isSelected = false;
        switch (item.getItemId()) {
            case R.id.item_home_page:
                vpContent.setCurrentItem(MAIN_HOME);
                isSelected = true;
                break;
            case R.id.item_manage:
                vpContent.setCurrentItem(MAIN_MANAGE);
                isSelected = true;
                break;
            case R.id.item_shop:
                vpContent.setCurrentItem(MAIN_SHOP);
                isSelected = true;
                break;
            case R.id.item_settings:
                vpContent.setCurrentItem(MAIN_SETTINGS);
                isSelected = true;
                break;
        }

        // True lets the bottom bar show the tapped item as selected. Any id outside the four cases
        // returns false.
        return isSelected;
    }

    @Override
    public void getBusinessDataSuccess(BusinessReportStatisticResponse reportStatisticResponse) {
    }

    @Override
    public void getAndCreateAuthcodeSuccess(String codes) {

    }

    @Override
    public void getAgentDetailsSuccess(AgentResponse agentResponse) {
    }

    @Override
    public void getShopSettingFinish(boolean state) {
        // True loads the statistics tab's data. False clears the saved user and opens the login
        // screen.
        if(state) {
            ((StatIndexFragment)fragmentList[MAIN_MANAGE]).initData();
        } else {
            SharedPreUtil.saveUser("");
            IntentUtil.startActivity(MainActivity2.this, UserLoginActivity.class,true);
        }
    }

    @Override
    public void needUpdateVersion(PushAppUpdateContext updateInfo, boolean showTip) {
        if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getVersion())){
            // Same rule as in MainActivity: an update screen opens only for a newer version, and
            // never on top of another update screen.
            if(AppInfo.getVerCode(BaseApplication.getInstance()) < AppInfo.getVerCodeByVerName(updateInfo.getVersion())){
                if(AppManager.getInstance().getTopActivity() != null && !TextUtils.equals(AppManager.getInstance().getTopActivity().getClass().getSimpleName(), AppUpdateActivity.class.getSimpleName())){
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(PushAppUpdateContext.class.getSimpleName(),updateInfo);
                    IntentUtil.startActivityWithBundle(MainActivity2.this,AppUpdateActivity.class,bundle, false);
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                long secondTime=System.currentTimeMillis();
                // A second back press within 2000 ms of the hint exits the process. A later press
                // shows the hint again and resets the window.
                if(secondTime-firstTime>2000){//继续点击
                    Toast.makeText(this, "再按一次退出程序",Toast.LENGTH_SHORT).show();
                    firstTime=secondTime;
                }else{
                    System.exit(0);
                }
                return true;
        }
        return  super.onKeyUp(keyCode, event);
    }

    @Override
    public void onFinish() {
        getPresent().getAndCreateAuthcode();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
    private void heartBeat() {
        // A heartbeat is sent every 35 seconds while a token is saved. Ticks without a token are
        // only logged.
        disposable=Flowable.interval(35, TimeUnit.SECONDS, Schedulers.newThread())
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.io())
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(final Long aLong) throws Exception {
                    if(!TextUtils.isEmpty(SharedPreUtil.getToken())){
                        Timber.d("rxIntervalHeartbeat---心跳---%s", aLong);
                        getPresent().addHttpListener(CommonHttp.heartBeat(new HeartBeatEvent(), new CallBackIml<Response<Object>>() {
                            @Override
                            public void handlerSuccess(Response<Object> objectResponse) {
                                Timber.d("心跳成功");
                            }

                            @Override
                            public void fail(String errorCode, Response<Object> objectResponse) {
                            }

                            @Override
                            public void error(CustomThrowable customThrowable) {
                            }
                        }));
                    }else{
                        Timber.d("rxIntervalHeartbeat---心跳---%s", "失败,token为null");
                    }
                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the heartbeat ticks so they do not outlive the activity.
        if(disposable != null){
            disposable.dispose();
        }
    }

    /**
     * Puts shopName under "key_name", which handleIntent reads back. With isFinish set, the caller
     * is finished after the launch, and a context that is not an Activity makes that cast throw
     * ClassCastException.
     */
    public static void startMainActivity(Context mContext, String shopName, boolean isFinish){
        Intent intent = new Intent(mContext, MainActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_name", shopName);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        if(isFinish){
            ((Activity)mContext).finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Unchecks the previously tracked item, or the home item when none is tracked, then checks
        // the item at the new position. This keeps the bar in step with swipes.
        if (menuItem != null) {
            menuItem.setChecked(false);
        } else {
            bnViewBottomBar.getMenu().getItem(MAIN_HOME).setChecked(false);
        }
        // Assumes the menu items are ordered like the tab indexes, so position 2 maps to the shop
        // item.
        menuItem = bnViewBottomBar.getMenu().getItem(position);
        menuItem.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt fragments from fragmentList by position, with a count of 4.
     */
    private class MainPageAdapter extends FragmentPagerAdapter {
        public MainPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            return fragmentList[position];
        }

        @Override
        public int getCount() {
            return fragmentList.length;
        }
    }

}
