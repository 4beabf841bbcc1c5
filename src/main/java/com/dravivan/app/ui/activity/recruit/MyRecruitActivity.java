/*
 * Shows one recruitment project passed in through the intent: shop name and address, the target,
 * raised and outstanding amounts, the end date, one row per member level, the member total, the
 * dividend ratio and the member amount. handleIntent reads the record and the history flag.
 * setUpToolbar uses the flag to choose the title and whether to add a history button, and initView
 * fills the views. HistoryRecruitListActivity opens this screen with the flag set to true, which
 * hides the member-amount row and the history button.
 */
package com.dravivan.app.ui.activity.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.recruit.RecruitLevelGroupResponse;
import com.telvotra.httpservice.model.response.recruit.RecruitResponse;

import java.util.List;

/**
 * 类描述：我的招商
 *
 */

public class MyRecruitActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    /**
     * tv_name is taken from com.dravivan.print.R, while the other ids come from
     * com.telvotra.app.ui.R. The generated binding resolves it the same way, so change both
     * together.
     */
    @BindView(com.dravivan.print.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_all_amount)
    TextView tvAllAmount;
    @BindView(R.id.tv_had_amount)
    TextView tvHadAmount;
    @BindView(R.id.tv_owe_amount)
    TextView tvOweAmount;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_member_level)
    RecyclerView rvMemberLevel;
    @BindView(R.id.tv_dividend_ratio)
    TextView tvDividendRatio;
    @BindView(R.id.ll_dividend_ratio)
    LinearLayout llDividendRatio;
    @BindView(R.id.tv_member_amount)
    TextView tvMemberAmount;
    @BindView(R.id.ll_member_amount)
    LinearLayout llMemberAmount;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.ll_member_list)
    LinearLayout llMemberList;

    /**
     * Record from the intent extra. It is null when the extra is absent, and then initView leaves
     * every view as the layout defines it.
     */
    private RecruitResponse recruitResponse;

    /**
     * A launch without the extra keeps false, giving the R.string.recruit title and the history
     * button.
     */
    private boolean showHistory = false;
    public final static String SHOW_HISTORY_FLAG = "show_History";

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
        return R.layout.activity_my_recruit;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The key must match what HistoryRecruitListActivity stores, which is RecruitResponse's
        // simple class name.
        recruitResponse = intent.getParcelableExtra(RecruitResponse.class.getSimpleName());
        showHistory = intent.getBooleanExtra(SHOW_HISTORY_FLAG, false);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // Depends on handleIntent having already set showHistory. Before that, the default false
        // would pick the recruit title and add the history button.
        setToolBarView(showHistory ? R.string.history_recruit_details : R.string.recruit, true);
        // In history mode no right-side button is added, so a history detail screen cannot open
        // another history list from here.
        if (!showHistory) {
            getToolBarView().setRightText(getString(R.string.history_recruit));
            getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
                @Override
                public void onRightClick(View v) {
                    IntentUtil.startActivity(MyRecruitActivity.this, HistoryRecruitListActivity.class, false);
                }
            });
        }

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (recruitResponse != null) {
            tvName.setText(recruitResponse.getShopName());
            tvAdress.setText(recruitResponse.getAddress());
            tvAllAmount.setText(DataUtil.fen2YuanToString(recruitResponse.getRaiseAmount()));
            tvHadAmount.setText(DataUtil.fen2YuanToString(recruitResponse.getAlreadyRaiseAmount()));
            // The outstanding amount is the target minus the raised amount, clamped at zero. A
            // target of 50000 with 60000 raised gives -10000, which is shown as 0.
            long ows = recruitResponse.getRaiseAmount() - recruitResponse.getAlreadyRaiseAmount();
            tvOweAmount.setText(StringFormat.formatForRes(R.string.owe_amount_yuan, DataUtil.fen2YuanToString(Long.valueOf(ows < 0 ? 0L : ows))));
            String endTime = DateUtil.getStringTime(Long.valueOf(recruitResponse.getEndTime()), "yyyy-MM-dd");
            tvEndTime.setText(StringFormat.formatForRes(R.string.end_time, endTime));
            rvMemberLevel.setHasFixedSize(true);
            rvMemberLevel.setLayoutManager(new LinearLayoutManager(MyRecruitActivity.this));
            // A null level list goes straight to the adapter, while the member total below treats
            // it as zero people.
            rvMemberLevel.setAdapter(new MemberLevelAdapter(recruitResponse.getCapitalRaiseLevelSimples()));
            tvMemberAmount.setText(StringFormat.formatForRes(R.string.common_set_yuan, DataUtil.fen2YuanToString(recruitResponse.getAccountAmount())));
            // Same sum as in HistoryRecruitAdapter: level counts of 3 and 5 give 8.
            int peoples = 0;
            if (recruitResponse.getCapitalRaiseLevelSimples() != null && !recruitResponse.getCapitalRaiseLevelSimples().isEmpty()) {
                for (RecruitLevelGroupResponse groupResponse : recruitResponse.getCapitalRaiseLevelSimples()) {
                    peoples += groupResponse.getCount();
                }
            }
            tvMemberCount.setText(StringFormat.formatForRes(R.string.desk_details_people, String.valueOf(peoples)));
            // The ratio is appended to a percent sign as it is, so a value of 15 shows as 15%.
            tvDividendRatio.setText(recruitResponse.getProfitShareRatio() + "%");
            // Only the member-amount row depends on the flag. llDividendRatio and llMemberList
            // keep whatever visibility the layout gives them.
            llMemberAmount.setVisibility(showHistory ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Both rows reach this method through the binding's click listeners. Only ll_member_list has a
     * case, so tapping ll_member_amount takes the default branch.
     */
    @OnClick({R.id.ll_member_amount, R.id.ll_member_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_member_list:
                IntentUtil.startActivity(MyRecruitActivity.this, ShareholderListActivity.class, false);
                break;
            default:
                break;
        }
    }


    /**
     * Lists each level group of the record as a row with its name, its level amount and its member
     * count.
     */
    private class MemberLevelAdapter extends BaseQuickAdapter<RecruitLevelGroupResponse, BaseViewHolder> {


        public MemberLevelAdapter(@Nullable List<RecruitLevelGroupResponse> data) {
            super(R.layout.item_recruit_member_level, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecruitLevelGroupResponse item) {
            helper.setText(R.id.tv_level_name, item.getLevelName());
            helper.setText(R.id.tv_level_amout, StringFormat.formatForRes(R.string.common_set_yuan, DataUtil.fen2YuanToString(item.getLevelAmount())));
            helper.setText(R.id.tv_level_peoples, StringFormat.formatForRes(R.string.desk_details_people, String.valueOf(item.getCount())));
        }
    }
}
