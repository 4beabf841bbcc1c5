/*
 * Shows member totals and a paged list of recent members, and switches the same adapter to paged
 * phone-number search results while searching. delayLoadData fetches the totals and page 1 of the
 * seven-day list, and the inherited currentPage and pageSize drive that paging. searchPage pages
 * the search results on their own. A successful add-member result sets haveLoad, so the next
 * resume reloads both.
 */
package com.dravivan.app.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.member.MemberListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.member.impl.MemberListPresenter;
import com.telvotra.app.presenter.member.listener.IMemberListContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.ui.view.SearchView;
import com.telvotra.app.widget.RecyclerViewItemClickListener;
import com.telvotra.httpservice.model.response.member.GetMemberPandectResponse;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.ArrayList;

/**
 * @ description: 会员列表界面
 */
public class MemberListActivity extends BaseActivity<IMemberListContract.Presenter, IMemberListContract.View> implements RecyclerViewItemClickListener, IMemberListContract.View, SearchView.OnSearchViewCallBack {
    public final static int REQUEST_CODE_ADD_MEMBER = 0x1001;
    @BindView(R.id.tv_member_total)
    TextView tvMemberTotal;
    @BindView(R.id.ll_member_total)
    LinearLayout llMemberTotal;
    @BindView(R.id.view_short_line)
    View viewLine;
    @BindView(R.id.tv_today_new_member)
    TextView tvTodayNewMember;
    @BindView(R.id.ll_today_new_member)
    LinearLayout llTodayNewMember;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_view)
    SearchView searchView;
    private MemberListAdapter adapter;
    /**
     * Recent-member pages, kept while searching so leaving search can show them again.
     */
    private ArrayList<MemberInfoEntity> latelyMemberDatas = new ArrayList<>();
    /**
     * Search result pages; the adapter switches between this list and latelyMemberDatas.
     */
    private ArrayList<MemberInfoEntity> searchMemberDatas = new ArrayList<>();
    private String searchContent;  //搜索内容
    /**
     * Page to request on the next search load more. It starts at 1 and is reset for each new
     * search.
     */
    private int searchPage = 1;  //搜索结果的页码

    @NonNull
    @Override
    protected IMemberListContract.Presenter setPresent() {
        return new MemberListPresenter(this);
    }

    @NonNull
    @Override
    protected IMemberListContract.View setViewPresent(){
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_member_list;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        ToolBarView toolBarView = setToolBarView(R.string.member_list, true);
        toolBarView.setDrawable(2, R.mipmap.icon_add);
        toolBarView.setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Leaves search mode before opening the add screen.
                searchView.setSearchState(false);
                Intent intent = new Intent(MemberListActivity.this, AddMemberActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD_MEMBER);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // haveLoad is set only after a successful add, so a plain resume does not reload. Clearing
        // it first makes the reload happen once.
        if (haveLoad) {
            haveLoad = false;
            delayLoadData();
        }
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // Page 1 makes getLatelySevenDaysMembersSuccess clear the old rows instead of appending.
        currentPage = 1;
        getPresent().getMemberPandect();     //会员总数，今日新增会员数
        getPresent().getLatelySevenDaysMembers(currentPage, pageSize);
    }

    public void init() {
        tvTodayNewMember.setFocusable(true);
        tvTodayNewMember.setFocusableInTouchMode(true);  //防止自动聚焦获取光标
        searchView.setInputType(InputType.TYPE_CLASS_NUMBER);  //搜索用手机号
        searchView.getEtSearch().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});  //11长度限制输入
        initMemberAdapter();
        initViewData();
        initListener();
    }

    private void initMemberAdapter() {
        adapter = new MemberListAdapter(this, latelyMemberDatas);
        adapter.setItemClickListener(this);
        rvList.setHasFixedSize(true);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setItemAnimator(new DefaultItemAnimator());
    }

    public void initViewData() {
    }

    public void initListener() {
        searchView.setSearchClickListener(this);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more asks for the next page to fetch: searchPage while searching, else
                // currentPage.
                if (adapter.isSearch()) {
                    getPresent().memberSearch(searchContent, searchPage, pageSize);
                } else {
                    getPresent().getLatelySevenDaysMembers(currentPage, pageSize);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull to refresh always reloads the recent list from page 1, whether or not a
                // search is showing.
                currentPage = 1;
                getPresent().getLatelySevenDaysMembers(currentPage, pageSize);
            }
        });
    }

    @Override
    public void onSearchClick(String content) {
        // Fewer than four digits are rejected: "138" shows the toast, while "1380" searches page
        // 1.
        if (content.length() < 4) {
            ToastUtils.showToast(MemberListActivity.this, "最少输入4个号码搜索！");
        } else {
            // Reset to 1 so memberSearchSuccess clears the earlier results.
            searchPage =1;
            searchContent = content;
            getPresent().memberSearch(searchContent, 1, pageSize);
        }
    }

    @Override
    public void onSearchStateChange(boolean isSearch) {
        // Auto load more is on only while searching. Leaving search puts the recent list back into
        // the adapter.
        if (isSearch) {
            refreshLayout.setEnableAutoLoadmore(true);
        } else {
            adapter.refresh(latelyMemberDatas, false);
            refreshLayout.setEnableAutoLoadmore(false);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MemberInfoActivity.class);
        // Takes the entry from whichever list the adapter is showing, recent or search.
        intent.putExtra("memberInfo", adapter.getData(position));
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADD_MEMBER:  //添加会员返回
                // Any other result code leaves the list as it is.
                if (RESULT_OK == resultCode) {
                    searchView.setSearchState(false);
                    haveLoad = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getMemberPandectSuccess(GetMemberPandectResponse info) {
        if (info != null) {
            tvMemberTotal.setText(TextViewUtil.valueOf(info.getMemberCount()));
            tvTodayNewMember.setText(TextViewUtil.valueOf(info.getTodayIncrease()));
        }
    }

    @Override
    public void getLatelySevenDaysMembersSuccess(ArrayList<MemberInfoEntity> memberList) {
        // Page 1 replaces the rows. A non-empty page is appended and advances currentPage, so
        // after pages 1 and 2 the next request is page 3. An empty page shows the no-more-data
        // toast and keeps the page number.
        if (currentPage == 1) {
            latelyMemberDatas.clear();
        }
        if (memberList != null && !memberList.isEmpty()) {
            latelyMemberDatas.addAll(memberList);
            currentPage++;
        } else {
            ToastUtils.showToast(MemberListActivity.this, "没有更多数据啦!");
        }

        // Both the refresh and load-more indicators are finished, because either gesture can lead
        // here.
        adapter.refresh(latelyMemberDatas, false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void memberSearchSuccess(ArrayList<MemberInfoEntity> memberList) {
        // searchPage advances on every search response, even an empty one. An empty page also
        // stops auto load-more.
        if (1 == searchPage) {
            // The first page of a new search replaces the earlier results.
            searchMemberDatas.clear();
        }
        searchPage++;
        if (memberList != null && memberList.size() > 0) {
            searchMemberDatas.addAll(memberList);
        } else {
            refreshLayout.setEnableAutoLoadmore(false);
        }
        // The true flag marks the adapter as searching, so load more follows the search branch.
        adapter.refresh(searchMemberDatas, true);
    }

    @Override
    public void memberSearchFinish() {
        // Ends the load-more indicator for search requests; memberSearchSuccess does not finish
        // it.
        refreshLayout.finishLoadmore();
    }

}
