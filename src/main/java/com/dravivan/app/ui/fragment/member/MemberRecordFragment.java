/*
 * Shows one member's consume, recharge or credit records in a list, picked by recordType.
 * newInstance hands the fragment a shared presenter, the record type and the member id. initView
 * then builds the adapter for that type. show() asks the presenter for the first page only when
 * the list is nearly empty. The matching success callback fills the list, passes its size to the
 * adapter's header, turns load-more on or off and advances currentPage. The Finish callbacks stop
 * the load-more animation. The adapters exist only after initView, so show() and the callbacks
 * depend on the view having been created first.
 */
package com.dravivan.app.ui.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.app.ui.activity.stat.OrderDetailsActivity;
import com.dravivan.app.ui.adapter.member.MemberConsumeRecordAdapter;
import com.dravivan.app.ui.adapter.member.MemberRechargeAndCreditRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.presenter.member.listener.IMemberInfoContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.PageResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.member.MemberAccountEntity;
import com.telvotra.httpservice.model.response.member.MemberConsumeFlowEntity;
import com.telvotra.httpservice.model.response.member.MemberFlowRecordsEntity;
import com.telvotra.httpservice.model.response.member.MemberInfoEntity;

import java.util.ArrayList;

/**
 * Implements the whole member-info view contract, but only the record-list callbacks and their
 * Finish counterparts do any work here.
 */
public class MemberRecordFragment extends BaseFragment<IMemberInfoContract.Presenter, IMemberInfoContract.View> implements IMemberInfoContract.View, OnLoadmoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * 消费记录
     */
    public static final int RECORD_TYPE_CONSUME = 0x1001;
    /**
     * 充值记录
     */
    public static final int RECORD_TYPE_RECHARGE = 0x1002;
    /**
     * 赠送记录
     */
    public static final int RECORD_TYPE_CREDIT = 0x1003;
    /**
     * 记录类型
     */
    private int recordType;

    /**
     * 会员ID
     */
    private String memberId;
    /**
     * Only one of the two adapters is created, chosen by recordType, and the other stays null; the
     * consume callbacks use the first and the recharge and credit callbacks use the second.
     */
    private MemberConsumeRecordAdapter consumeRecordAdapter;
    private MemberRechargeAndCreditRecordAdapter flowRecordAdapter;
    /**
     * 消费记录列表数据
     */
    private ArrayList<MemberConsumeFlowEntity> consumeRecordsList = new ArrayList<>();
    /**
     * 充值和赠送记录列表数据
     */
    private ArrayList<MemberFlowRecordsEntity> flowRecordsList = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_member_record;
    }

    @Override
    public IMemberInfoContract.View getViewPresent() {
        return this;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * 创建会员记录界面
     */
    public static MemberRecordFragment newInstance(IMemberInfoContract.Presenter presenter, int recordType, String memberId) {
        // The presenter is passed in rather than created here, so several record fragments can
        // report to the same presenter. recordType and memberId are set before the view exists
        // because initRecordAdapter and show() read them.
        MemberRecordFragment contentFragment = new MemberRecordFragment();
        contentFragment.setPresenter(presenter);
        contentFragment.setRecordType(recordType);
        contentFragment.setMemberId(memberId);
        return contentFragment;
    }


    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
        init();
    }

    private void init() {
        // Pull-to-refresh and load-more start disabled; only the success callbacks switch
        // load-more back on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        initData();
        initListener();
        initRecordAdapter();
    }

    private void initData() {

    }

    private void initListener() {

    }

    private void initRecordAdapter() {
        if (RECORD_TYPE_CONSUME == recordType) {
            consumeRecordAdapter = new MemberConsumeRecordAdapter(consumeRecordsList);
            rvList.setAdapter(consumeRecordAdapter);
            consumeRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (RECORD_TYPE_CONSUME == recordType) {
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        // Opens the order details screen for the tapped consume record, passing
                        // its order number under the key "orderNo".
                        intent.putExtra("orderNo", consumeRecordsList.get(position).getOrderNo());
                        startActivity(intent);
                    }
                }
            });
            // Inflated with no parent and added as a header row above the records; the success
            // callbacks push the record count to the adapter through setTotal.
            consumeRecordAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.include_total, null, false));
        } else {
            // Any type other than consume lands here, so recharge and credit records share this
            // adapter and flowRecordsList.
            flowRecordAdapter = new MemberRechargeAndCreditRecordAdapter(flowRecordsList);
            rvList.setAdapter(flowRecordAdapter);
            flowRecordAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.include_total, null, false));
        }

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * pageSize is raised to Integer.MAX_VALUE, so a single request asks for all records. Pages are
     * 1-based: currentPage 0 requests page 1.
     */
    public void show() {
        pageSize = Integer.MAX_VALUE;
        if (RECORD_TYPE_CONSUME == recordType) {
            // A list with two or more entries counts as already loaded and is not requested again.
            // An empty list or one with a single entry triggers a fresh first-page request.
            // Setting currentPage to 0 makes the callback clear the old entries before adding new
            // ones.
            if (consumeRecordsList == null || consumeRecordsList.size() <= 1) {
                currentPage = 0; // 首次加载，或者页面销毁重建，才初始化数据
                getPresent().getMemberConsumeRecords(this, memberId, currentPage + 1, pageSize);
            }
        } else if (RECORD_TYPE_RECHARGE == recordType) {
            if (flowRecordsList == null || flowRecordsList.size() <= 1) {
                currentPage = 0; // 首次加载，或者页面销毁重建，才初始化数据
                getPresent().getMemberRechargeRecords(this, memberId, currentPage + 1, pageSize);
            }
        } else {
            if (flowRecordsList == null || flowRecordsList.size() <= 1) {
                currentPage = 0; // 首次加载，或者页面销毁重建，才初始化数据
                getPresent().getMemberCreditRecords(this, memberId, currentPage + 1, pageSize);
            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the page after currentPage for the same record type; currentPage advances only
        // in the success callbacks, so repeated calls before a response ask for the same page.
        if (RECORD_TYPE_CONSUME == recordType) {
            getPresent().getMemberConsumeRecords(this, memberId, currentPage + 1, pageSize);
        } else if (RECORD_TYPE_RECHARGE == recordType) {
            getPresent().getMemberRechargeRecords(this, memberId, currentPage + 1, pageSize);
        } else {
            getPresent().getMemberCreditRecords(this, memberId, currentPage + 1, pageSize);
        }
    }

    /**
     * Member-info and account callbacks of the shared contract do nothing in this fragment.
     */
    @Override
    public void setMemberInfo(MemberInfoEntity data) {
    }

    @Override
    public void getMemberAccountSuccess(MemberAccountEntity data) {

    }

    @Override
    public void getMemberRechargeRecordsSuccess(PageResponse<MemberFlowRecordsEntity> data) {
        // A null response is only logged: the list, load-more state and currentPage stay as they
        // were, while the Finish callback still ends the load-more animation.
        if (data == null) {
            Log.e(TAG, "getMemberRechargeRecordsSuccess.....data is null!");
        } else {
            getFlowRecordsListSuccess(data);
        }
    }

    @Override
    public void getMemberRechargeRecordsFinish() {
        // Ends the load-more animation after the request completes, whatever its result.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void getMemberCreditRecordsSuccess(PageResponse<MemberFlowRecordsEntity> data) {
        if (data == null) {
            Log.e(TAG, "getMemberCreditRecordsSuccess.....data is null!");
        } else {
            getFlowRecordsListSuccess(data);
        }
    }

    @Override
    public void getMemberCreditRecordsFinish() {
        refreshLayout.finishLoadmore();
    }

    /**
     * On page 0 the list is cleared, even for an empty response; on later pages an empty or null
     * page adds nothing. Load-more is switched on only when the page came back full. currentPage
     * is incremented in every case. For example, with currentPage 0 and 12 rows returned, the list
     * holds 12 and the header total is 12. Since 12 < Integer.MAX_VALUE, load-more stays off and
     * currentPage becomes 1.
     */
    private void getFlowRecordsListSuccess(PageResponse<MemberFlowRecordsEntity> data) {
        if ((data.getList() == null || data.getList().isEmpty()) && currentPage == 0) { // 首次数据为空
            flowRecordsList.clear();
        } else if (data.getList() != null && !data.getList().isEmpty()) {
            if (currentPage == 0) {
                flowRecordsList.clear();
            }
            flowRecordsList.addAll(data.getList());
        }
        flowRecordAdapter.setTotal(flowRecordsList.size());
        flowRecordAdapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadmore(data.getList() != null && data.getList().size() >= pageSize);
        currentPage++;
    }


    /**
     * Null data also disables load-more, unlike the flow path. Otherwise page 0 clears the list
     * and any returned rows are appended. Load-more is then enabled regardless of how many rows
     * arrived. An empty first page therefore leaves a total of 0 with load-more on and currentPage
     * at 1.
     */
    @Override
    public void getMemberConsumeRecordsSuccess(PageResponse<MemberConsumeFlowEntity> data) {
        if (data == null) {
            Log.e(TAG, "getMemberConsumeRecordsSuccess.....data is null!");
            refreshLayout.setEnableLoadmore(false);
        } else {
            if (currentPage == 0) {
                consumeRecordsList.clear();
            }
            if (data.getList() != null && !data.getList().isEmpty()) {
                consumeRecordsList.addAll(data.getList());
            }
            consumeRecordAdapter.setTotal(consumeRecordsList.size());
            consumeRecordAdapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadmore(true);
            currentPage++;
        }
    }

    @Override
    public void getMemberConsumeRecordsFinish() {
        refreshLayout.finishLoadmore();
    }

    /**
     * Label, info and remark callbacks of the shared contract have no effect here.
     */
    @Override
    public void getShopMemberLabelSuccess(ArrayList<MemberTagResponse> datas) {

    }

    @Override
    public void getMemberLabelSuccess(ArrayList<MemberTagResponse> datas) {

    }

    @Override
    public void delMemberLabelSuccess(MemberTagResponse label) {

    }

    @Override
    public void attachMemberLabelSuccess(MemberTagResponse label) {

    }

    @Override
    public void addMemberLabelSuccess(MemberTagResponse label) {

    }

    @Override
    public void getMemberInfoSuccess(MemberInfoEntity infoEntity) {

    }

    @Override
    public void updateMemberRemarkSuccess(String remark) {

    }
}
