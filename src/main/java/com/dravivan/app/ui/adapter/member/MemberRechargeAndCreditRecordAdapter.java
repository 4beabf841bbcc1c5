/*
 * convert picks each row's label and sign from the record's trade type, make type and make source.
 * setTotal writes the record count into the header once a header layout containing tv_total
 * exists.
 */
package com.dravivan.app.ui.adapter.member;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.member.MemberFlowRecordsEntity;

import java.util.List;

/**
 * 会员充值记录、积分记录列表：每行显示流水类型、时间和数额。充值流水的数额以分为单位，显示为元；
 * 积分流水显示积分数。收入记“+”，支出记“-”。
 */
public class MemberRechargeAndCreditRecordAdapter extends BaseQuickAdapter<MemberFlowRecordsEntity, BaseViewHolder> {

    /**
     * 头部布局里的 tv_total，首次写合计时取得
     */
    private TextView textView;

    public MemberRechargeAndCreditRecordAdapter(List<MemberFlowRecordsEntity> datas) {
        super(R.layout.item_recycler_member_flow_record, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberFlowRecordsEntity item) {
        boolean recharge = MemberFlowRecordsEntity.TRADE_TYPE_RECHARGE == item.getTradeType();
        boolean expenditure = MemberFlowRecordsEntity.MAKE_TYPE_EXPENDITURE == item.getMakeType();
        int typeRes;
        // Recharge records are labelled give or recharge by make source. All other records are
        // credit records, labelled use or income by make type. For both kinds, the sign comes from
        // make type alone.
        if (recharge) {
            typeRes = MemberFlowRecordsEntity.MAKESOURCE_GIVE == item.getMakeSource() ? R.string.members_record_give : R.string.members_record_recharge;
        } else {
            typeRes = expenditure ? R.string.members_record_use_credit : R.string.members_record_income_credit;
        }
        helper.setText(R.id.tv_type, mContext.getString(typeRes));
        // createTime 与消费记录的 orderTime 一样是毫秒数
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_time, DateUtil.getStringTime(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd HH:mm"));
        }
        // Example: a credit record with amount 20 and make type expenditure shows "-20". A
        // recharge record's amount goes through fen2YuanToString first.
        String value = recharge ? DataUtil.fen2YuanToString(item.getAmount()) : String.valueOf(item.getAmount());
        helper.setText(R.id.tv_value, (expenditure ? "-" : "+") + value);
    }

    /**
     * 在头部写“合计 + 条记录”，与消费记录列表相同
     */
    public void setTotal(int total) {
        // The lookup is retried on each call until a header exists. Calling before a header is
        // added leaves the total unshown rather than failing.
        if (textView == null && getHeaderLayout() != null) {
            textView = getHeaderLayout().findViewById(R.id.tv_total);
        }
        if (textView != null) {
            textView.setText(TextViewUtil.valueOf(total + StringFormat.formatForRes(R.string.record_count)));
        }
    }
}
