/*
 * Single-line list adapter that shows each data-management entry's first text in tv_data. The
 * sticky-header variant extends it.
 */
package com.dravivan.app.ui.adapter.data;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.data.IDataManageResponse;

import java.util.List;

/**
 * @desc 数据管理
 */
public class DataManageAdapter extends BaseQuickAdapter<IDataManageResponse, BaseViewHolder> {


    /**
     * The list is annotated Nullable and is handed to the base adapter unchanged.
     */
    public DataManageAdapter(@Nullable List<IDataManageResponse> data) {
        super(R.layout.layout_common_line_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IDataManageResponse item) {
        helper.setText(R.id.tv_data, item.getFirstText());
    }
}
