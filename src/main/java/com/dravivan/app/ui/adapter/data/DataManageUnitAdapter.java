/*
 * Adds sticky section headers to the data-management list. The StickyRecyclerHeaders library asks
 * getHeaderId for each position and groups neighbouring rows that return the same id under one
 * header. It then creates that header and binds it from a row of the group.
 */
package com.dravivan.app.ui.adapter.data;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.data.IDataManageResponse;

import java.util.List;

/**
 * @desc 数据管理
 */
public class DataManageUnitAdapter extends DataManageAdapter implements StickyRecyclerHeadersAdapter<BaseViewHolder>{


    public DataManageUnitAdapter(@Nullable List<IDataManageResponse> data) {
        super(data);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with an equal headId share a header, so entries must be ordered with each headId
        // contiguous to get one header per group.
        return getData().get(position).getHeadId();
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_header_text,parent,false));
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_header,getData().get(position).getHeader());
    }
}
