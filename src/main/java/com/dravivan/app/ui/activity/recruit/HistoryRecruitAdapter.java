/*
 * Renders each past recruitment record as one row of item_history_recruit, showing its end time as
 * a yyyy-MM-dd date, the total number of people across its level groups, and the amount already
 * raised. HistoryRecruitListActivity supplies the list and handles taps on the rows.
 */
package com.dravivan.app.ui.activity.recruit;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.recruit.RecruitLevelGroupResponse;
import com.telvotra.httpservice.model.response.recruit.RecruitResponse;

import java.util.List;

/**
 * 类描述：我的招商-历史记录
 *
 */
public class HistoryRecruitAdapter extends BaseQuickAdapter<RecruitResponse, BaseViewHolder> {


    public HistoryRecruitAdapter(@Nullable List<RecruitResponse> data) {
        super(R.layout.item_history_recruit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitResponse item) {
        helper.setText(R.id.tv_time, DateUtil.getStringTime(Long.valueOf(item.getEndTime()), "yyyy-MM-dd"));
        // Sums getCount() over every level group. A null or empty group list leaves the total at
        // 0, so levels with counts 2 and 4 show 6.
        int peoples = 0;
        if (item.getCapitalRaiseLevelSimples() != null && !item.getCapitalRaiseLevelSimples().isEmpty()) {
            for (RecruitLevelGroupResponse groupResponse : item.getCapitalRaiseLevelSimples()) {
                peoples += groupResponse.getCount();
            }
        }
        helper.setText(R.id.tv_peoples, StringFormat.formatForRes(R.string.guodongrenshu, String.valueOf(peoples)));
        helper.setText(R.id.tv_amount, StringFormat.formatForRes(R.string.had_recruit_amout, DataUtil.fen2YuanToString(item.getAlreadyRaiseAmount())));
    }
}
