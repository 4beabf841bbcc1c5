/*
 * Shows a ReportData from the intent as a pager of chart pages with a tab strip and a sliding
 * underline cursor. initView builds, in order, the pages from the report types, the tab menu, the
 * cursor geometry and the pager. Tabs and pages share indices, so a tab tap, a swipe and the tab
 * highlight map one to one. A page is shown through its show method in delayLoadData and whenever
 * it is selected.
 */
package com.dravivan.app.ui.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.stat.ReportGuideAdapter;
import com.dravivan.app.ui.entity.MenuItem;
import com.dravivan.app.ui.fragment.stat.CommonReportFragment;
import com.dravivan.app.ui.fragment.stat.PlaceColumnChatHoldFragment;
import com.dravivan.app.ui.fragment.stat.PlaceLineChatHolderFragment;
import com.dravivan.app.ui.fragment.stat.PlacePieChatHolderFragment;
import com.dravivan.app.ui.view.NavMenuView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.listener.MyOnPageChangeListener;
import com.telvotra.app.presenter.stat.listener.ICommonReportContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.UtilPixelTransfrom;
import com.telvotra.app.widget.MyViewPager;
import com.telvotra.httpservice.model.response.reporting.ReportData;
import com.telvotra.httpservice.model.response.reporting.ReportFormCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:通用报表界面
 */

public class CommonReportActivity extends BaseActivity<IBasePresenter, IBaseView> implements ViewPager.OnPageChangeListener, View.OnClickListener {


    List<MenuItem> menuList;

    private NavMenuView navMenuView;

    @BindView(R.id.cursor)
    ImageView cursor;

    /**
     * Underline width in pixels, five times 14dp; set only with several pages and passed to the
     * page listener together with offset.
     */
    private int bmpW;

    @BindView(R.id.view_below_bottom)
    View viewBelowBottom;

    /**
     * Margin on each side that centres the underline in one tab's width; stays 0 with a single
     * page.
     */
    private int offset = 0;
    ReportData reportData;
    List<Fragment> fragmentList;
    ReportGuideAdapter adapter;
    @BindView(R.id.main_viewPager)
    MyViewPager mainViewPager;

    List<Map<String, Object>> mapList;

    @BindView(R.id.ll_top_navigation)
    LinearLayout navMenu;

    @NonNull
    @Override
    protected ICommonReportContract.Presenter setPresent() {
        return null;
    }

    @NonNull
    @Override
    protected ICommonReportContract.View setViewPresent() {
        return null;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_common_report;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The report arrives as a Serializable keyed by Object's simple name; initMenuList reads
        // its report list, so this extra has to be present.
        reportData = (ReportData) intent.getSerializableExtra(Object.class.getSimpleName());
    }


    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // Without report data the title stays unset, while the line under the toolbar is hidden in
        // both cases.
        if (null != reportData)
            setToolBarView(reportData.title, true);
        getToolBarView().setCutLineVisible(View.GONE);
    }


    @Override
    protected void delayLoadData() {
        // Shows the current page; column-chart pages have their own show, and the cast assumes
        // every other page is a CommonReportFragment.
        if (fragmentList.get(mainViewPager.getCurrentItem()) instanceof PlaceColumnChatHoldFragment) {
            ((PlaceColumnChatHoldFragment) fragmentList.get(mainViewPager.getCurrentItem())).show();
        } else {
            ((CommonReportFragment) fragmentList.get(mainViewPager.getCurrentItem())).show();
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initData();
        initListener();
    }

    private void initData() {
        initMenuList();
        setMenuLayout();
        adapter = new ReportGuideAdapter(getSupportFragmentManager(), fragmentList);
        mainViewPager.setAdapter(adapter);
        mainViewPager.setOnPageChangeListener(this);
        // Must run before initViewPager, because the page listener takes offset and bmpW by value
        // when it is built.
        initImageView();
        initViewPager();
    }

    private void initMenuList() {
        menuList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // Only reports of types 2, 3 and 4 get a menu entry and a page. Any other type is
        // skipped, so tab indices match page indices.
        for (int i = 0; i < reportData.reportList.size(); i++) {
            Fragment fragment = null;
            // 按报表类型创建对应的图表页
            switch (reportData.reportList.get(i).getReportType()) {
                case 2:
                    fragment = new PlacePieChatHolderFragment();
                    break;
                case 3:
                    fragment = new PlaceLineChatHolderFragment();
                    break;
                case 4:
                    fragment = new PlaceColumnChatHoldFragment();
                    break;
            }
            if (fragment != null) {
                // The tab's type is the page's index in fragmentList, read before the add, so tab
                // clicks select pages directly. Example: report types 2, 5, 4 give tabs with types
                // 0 and 1.
                menuList.add(new MenuItem(fragmentList.size(), reportData.reportList.get(i).getTitle(), R.drawable.seletor_text_white_black));
                fragmentList.add(fragment);
                Bundle bundle = new Bundle();
                // Each page gets its own report entry under the same key the activity used for the
                // whole ReportData.
                bundle.putSerializable(Object.class.getSimpleName(), reportData.reportList.get(i));
                fragment.setArguments(bundle);
            }
        }
    }

    /**
     * 设置菜单
     */
    private void setMenuLayout() {
        // The tab strip is hidden without report data or when the title's string equals one code's
        // axis description or another code's title.
        if (reportData != null
                && !TextUtils.equals(getString(reportData.title), ReportFormCode.BUSINESS_MERCHANDISE_CATEGORY_SALES.getyAxiDes())
                && !TextUtils.equals(getString(reportData.title), ReportFormCode.BUSINESS_REPORT_MEMBER_TREND.getTitle())) {
            navMenuView = new NavMenuView(this, menuList);
            navMenuView.setOnClickListener(this);
            // The first tab starts highlighted to match page 0.
            navMenuView.setTabSelected(0);
            navMenu.removeAllViews();
            navMenu.addView(navMenuView);
        } else {
            navMenu.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        adapter = new ReportGuideAdapter(getSupportFragmentManager(), fragmentList);
        mainViewPager.setAdapter(adapter);
        mainViewPager.setOnPageChangeListener(this);
        mainViewPager.setCurrentItem(0);
        // A limit of 4 keeps up to four pages on each side alive, so charts among a few reports
        // are not rebuilt on every swipe.
        mainViewPager.setOffscreenPageLimit(4);
        // The pager keeps one listener, so this one, carrying the cursor geometry, is the one it
        // calls; customPageSelected highlights the tab and shows the newly selected page.
        mainViewPager.setOnPageChangeListener(new MyOnPageChangeListener(cursor, offset, bmpW) {
            @Override
            public void customPageSelected(int position) {
                if (navMenuView != null) {
                    navMenuView.setTabSelected(position);
                }
                Fragment fragment = fragmentList.get(position);
                if (fragment instanceof PlaceColumnChatHoldFragment) {
                    ((PlaceColumnChatHoldFragment) fragment).show();
                } else {
                    ((CommonReportFragment) fragment).show();
                }
            }
        });

    }

    /**
     * 初始化下划线信息
     */
    private void initImageView() {
        // With a single page the underline is hidden and bmpW and offset stay 0.
        if (fragmentList.size() == 1) {
            cursor.setVisibility(View.GONE);
        } else {
            // 获取分辨率宽度
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            cursor = (ImageView) findViewById(R.id.cursor);
            int screenW = dm.widthPixels;
            bmpW = UtilPixelTransfrom.dip2px(this, 14) * 5;// 获取图片宽度
            // Example: a 1080px screen, three pages and bmpW 210 (14dp at density 3 is 42px, times
            // 5) give offset (360 - 210) / 2 = 75.
            offset = (screenW / fragmentList.size() - bmpW) / 2;// 计算偏移量
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bmpW, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_top_navigation);
            layoutParams.setMargins(offset, 0, offset, 0);
            cursor.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置当前页
     *
     * @param pageIndex
     */
    private void setTabSelected(int pageIndex) {
        // Animates the pager to the page; tab clicks reach pages through this.
        mainViewPager.setCurrentItem(pageIndex, true);
    }

    private void initListener() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTabSelected(position);
        navMenuView.setTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag();
        // Tab views carry their MenuItem as a tag. Its type is the page index set in initMenuList.
        if (obj != null && obj instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) obj;
            int type = menuItem.type;// 类型
            // When the page changes, the pager's listener then highlights the tab and shows the
            // page.
            setTabSelected(type);
        }
    }


}
