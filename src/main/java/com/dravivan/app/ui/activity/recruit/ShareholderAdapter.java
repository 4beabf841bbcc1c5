/*
 * Renders each shareholder as one row of item_shareholder, showing the nickname, the mobile number
 * and the level name. Text is set straight from the getters without formatting, and the list comes
 * from the caller.
 */
package com.dravivan.app.ui.activity.recruit;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.recruit.ShareholderReponse;

import java.util.List;

public class ShareholderAdapter extends BaseQuickAdapter<ShareholderReponse, BaseViewHolder> {

    public ShareholderAdapter(@Nullable List<ShareholderReponse> data) {
        super(R.layout.item_shareholder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareholderReponse item) {
        // tv_name comes from com.dravivan.print.R, matching MyRecruitActivity. The remaining ids use
        // com.telvotra.app.ui.R.
        helper.setText(com.dravivan.print.R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_desc, item.getLevelName());
    }
}
