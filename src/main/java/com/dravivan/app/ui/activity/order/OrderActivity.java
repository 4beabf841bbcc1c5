/*
 * Lists orders by status as a row of radio-button tabs over a ViewPager of OrderFragments, each
 * fragment fixed to one order status. initViewPager uses cached shop settings to decide whether
 * the new-order tab appears and which order type the wait-to-pay fragment uses, then fills
 * listViews and rbList in step so a page position and a tab index name the same status. Swiping
 * checks the matching tab, and tapping a tab moves the pager. A day picker popup stores the chosen
 * day in selectDate and pushes it to every fragment, and fragments report new-order counts back
 * through a badge on the new-order tab.
 */
package com.dravivan.app.ui.activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.jauker.widget.BadgeView;
import com.dravivan.app.ui.fragment.OrderFragment;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CalendarDayAdapter;
import com.telvotra.app.widget.SelectDayPopupWindow;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.constant.EnumOrder;
import com.telvotra.httpservice.model.response.shop.ShopSettingResponse;
import com.telvotra.httpservice.model.response.shop.ShopSettingValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 订单列表
 *
 */
public class OrderActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, OrderFragment.OnGetNewOrderCountListener {
    @BindView(R.id.vPager)
    ViewPager mPager;
    @BindView(R.id.new_rb)
    RadioButton new_rb;
    @BindView(R.id.send_rb)
    RadioButton send_rb;
    @BindView(R.id.handler_rb)
    RadioButton handler_rb;
    @BindView(R.id.refund_rb)
    RadioButton refund_rb;
    @BindView(R.id.cancel_rb)
    RadioButton cancel_rb;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    /**
     * Fragments in pager order, filled in step with rbList so that one index names the same status
     * in both lists.
     */
    private List<OrderFragment> listViews;// Tab页面列表
    /**
     * Tabs in the same order as listViews; onPageSelected indexes it by pager position.
     */
    private List<RadioButton> rbList = new ArrayList<>();//tab集合
    private OrderFragment orderFragment0;//新订单
    private OrderFragment orderFragment1;//待支付
    private OrderFragment orderFragment2;//交易完成
    private OrderFragment orderFragment3;//退款
    private OrderFragment orderFragment4;//取消
    //新订单 badgeview
    private BadgeView bv;
    /**
     * Chosen day in epoch milliseconds; starts as the current time and changes only when the
     * picker returns a different value.
     */
    private long selectDate;
    /**
     * Chosen day formatted with dayAll; written only in the picker callback.
     */
    private String date;

    /**
     * Full timestamp with milliseconds and a numeric zone offset such as +0800.
     */
    private SimpleDateFormat dayAll = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);
    /**
     * Two-digit day of month shown on the date label, so the 5th shows "05".
     */
    private SimpleDateFormat day = new SimpleDateFormat("dd", Locale.CHINA);

    private SelectDayPopupWindow selectDayPopupWindow;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initData runs first so the badge view exists before any OrderFragment is created and can
        // report a count.
        initData();
        initViewPager();
    }

    //初始化data
    private void initData() {
        bv = new BadgeView(this);
        selectDate = new Date().getTime();
        tvDateDay.setText(day.format(selectDate));
    }

    //操作pager
    private void initViewPager() {
        listViews = new ArrayList<>(); // 将要分页显示的View装入数组中
        orderFragment0 = new OrderFragment();// 订单已下单
        orderFragment0.setOrderStatus(EnumOrder.ORDER_STATUS.WAIT_REC.getOrderStatus());
        orderFragment1 = new OrderFragment();// 待支付
        orderFragment1.setOrderStatus(EnumOrder.ORDER_STATUS.WAIT_PAY.getOrderStatus());
        orderFragment2 = new OrderFragment();// 交易完成
        orderFragment2.setOrderStatus(EnumOrder.ORDER_STATUS.FINISHED.getOrderStatus());
        orderFragment3 = new OrderFragment();// 退款
        orderFragment3.setOrderStatus(EnumOrder.ORDER_STATUS.REFUND.getOrderStatus());
        orderFragment4 = new OrderFragment();// 取消
        orderFragment4.setOrderStatus(EnumOrder.ORDER_STATUS.CANCEL.getOrderStatus());

        // The new-order tab starts hidden; it and its fragment are added and shown only when a
        // DEFAULT value of the POS setting has the manual self-help order code.
        new_rb.setVisibility(View.GONE);
        ShopSettingResponse response = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.POS_SETTING.getSettingCode()));
        if (response != null && response.getShopSettingValues() != null) {
            for (ShopSettingValue value : response.getShopSettingValues()) {
                if (TextUtils.equals(value.getDefaultStatus(), "DEFAULT")) {
                    if (value.getValueCode() == EnumManager.SelfHelpOrder.SELF_HELP_ORDER_MANUAL.getValueCode()) {
                        rbList.add(new_rb);
                        listViews.add(orderFragment0);
                        new_rb.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        send_rb.setVisibility(View.GONE);
        // For each DEFAULT value of the business setting, the wait-to-pay fragment gets EAT_FIRST
        // when the code is BUSINESS_MODE_AFTER_EATING_FIRST_PAY and PAY_FIRST otherwise, so the
        // last DEFAULT value wins; with no cached setting no order type is set.
        ShopSettingResponse sendResponse = ShopSettingCache.getInstance().get(String.valueOf(EnumManager.ShopSetting.BUSINESS.getSettingCode()));
        if (sendResponse != null && sendResponse.getShopSettingValues() != null) {
            for (ShopSettingValue value : sendResponse.getShopSettingValues()) {
                if (TextUtils.equals(value.getDefaultStatus(), "DEFAULT")) {
                    if (value.getValueCode() == EnumManager.ShopSettingValueCode.BUSINESS_MODE_AFTER_EATING_FIRST_PAY.getValueCode()) {
                        orderFragment1.setOrderType("EAT_FIRST");
                    } else {
                        orderFragment1.setOrderType("PAY_FIRST");
                    }

                }
            }
        }

        // The wait-to-pay, finished, refund and cancel pages are added whatever the settings, with
        // their tabs appended in the same order, so the pager has at least four pages.
        listViews.add(orderFragment1);
        rbList.add(send_rb);

        // The send tab hidden above is made visible here regardless of settings.
        send_rb.setVisibility(View.VISIBLE);
        rbList.add(handler_rb);
        rbList.add(refund_rb);
        rbList.add(cancel_rb);


        listViews.add(orderFragment2);
        listViews.add(orderFragment3);
        listViews.add(orderFragment4);

        // 默认选中第一个
        rbList.get(0).setChecked(true);

        // 为ViewPager绑定适配器
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count follows listViews, so leaving out the new-order tab also drops
                // its page.
                return listViews.size();
            }

            @Override
            public Fragment getItem(int position) {
                return listViews.get(position);
            }

        });

        // Page 0 matches the tab checked just before: the new-order tab when present, the
        // wait-to-pay tab otherwise; the offscreen limit of 5 keeps pages retained instead of
        // recreated when off screen.
        mPager.setCurrentItem(0);
        // 设置预加载的页面数
        mPager.setOffscreenPageLimit(5);

        // 给ViewPager添加监听事件
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe checks the tab at the same index; every tab is unchecked by hand first
                // so only one stays checked, and the isChecked test skips this when a tab click
                // already checked it.
                if (!rbList.get(position).isChecked()) {
                    for (RadioButton rb : rbList) {
                        rb.setChecked(false);
                    }
                    rbList.get(position).setChecked(true);
                }
            }
        });

        // Each tab click looks up its fragment's current index with indexOf instead of a fixed
        // position, because the pages shift by one when the new-order tab is left out; the
        // contains checks skip fragments not in the pager.
        for (RadioButton rb : rbList) {
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.new_rb:
                            if (listViews.contains(orderFragment0)) {
                                mPager.setCurrentItem(listViews.indexOf(orderFragment0));
                            }
                            break;
                        case R.id.send_rb:
                            if (listViews.contains(orderFragment1)) {
                                mPager.setCurrentItem(listViews.indexOf(orderFragment1));
                            }
                            break;
                        case R.id.handler_rb:
                            if (listViews.contains(orderFragment2)) {
                                mPager.setCurrentItem(listViews.indexOf(orderFragment2));
                            }
                            break;
                        case R.id.refund_rb:
                            if (listViews.contains(orderFragment3)) {
                                mPager.setCurrentItem(listViews.indexOf(orderFragment3));
                            }
                            break;
                        case R.id.cancel_rb:
                            if (listViews.contains(orderFragment4)) {
                                mPager.setCurrentItem(listViews.indexOf(orderFragment4));
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }


    }

    /**
     * The date label and the add icon both open the day picker.
     */
    @OnClick({R.id.tv_back, R.id.tv_date_day, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_date_day:
            case R.id.img_add:
                showSelectDateView();
                break;
        }
    }

    private void showSelectDateView() {
        // The popup is built once and reused; later openings call refresh with the current
        // selection instead.
        if (selectDayPopupWindow == null) {
            selectDayPopupWindow = new SelectDayPopupWindow(this, 4098);
            selectDayPopupWindow.setSelectDayCallBack(new CalendarDayAdapter.SelectDayCallBack() {
                @Override
                public void selectDay(long selectDay) {
                    // Picking the already selected day does nothing and leaves the popup open; a
                    // new day updates selectDate, date and the label, pushes the day to every
                    // fragment, then closes the popup.
                    if (selectDate != selectDay) {
                        selectDate = selectDay;
                        Date getDate = new Date(selectDate);
                        date = dayAll.format(getDate);
                        tvDateDay.setText(day.format(getDate));
                        notifyFragment();
                        selectDayPopupWindow.dismiss();
                    }
                }
            });
        } else {
            selectDayPopupWindow.refresh(selectDate);
        }
        // Shown below imgAdd only when not already visible, so repeated taps do not show it twice.
        if (!selectDayPopupWindow.isShowing()) {
            selectDayPopupWindow.showAsDropDown(imgAdd, 0, 0, Gravity.TOP);
        }
    }

    private void notifyFragment() {
        // Every page, visible or not, receives the new day in epoch milliseconds.
        for (OrderFragment orderFragment : listViews) {
            orderFragment.update(selectDate);
        }
    }

    @Override
    public void onGetNewOrderCount(int orderCount) {
        // Called by OrderFragment with the new-order count; the badge is attached to the new-order
        // tab again on each call, even when that tab is hidden.
        bv.setBadgeCount(orderCount);
        bv.setTargetView(new_rb);
    }
}
