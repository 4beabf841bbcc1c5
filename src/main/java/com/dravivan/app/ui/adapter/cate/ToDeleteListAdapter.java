/*
 * Lists template goods queued for deletion, showing each GoodChainEntity's name. A tap on the row
 * goes to the base class's itemClickListener. A tap on the cancel-delete text goes to the listener
 * set through setListener. Both receive the position captured when the row was bound.
 */
package com.dravivan.app.ui.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.common.utils.TextViewUtil;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.GoodChainEntity;

import java.util.List;

/**
 * 待删除模板商品列表adapter：点行打开模板，点“取消删除”交给监听
 */
public class ToDeleteListAdapter extends BaseRecyclerViewAdapter<GoodChainEntity> {

    /**
     * Optional. While it is null, cancel-delete taps do nothing.
     */
    private ToDeleteListAdapterCancelDeleteListener listener;

    public ToDeleteListAdapter(Context context, List<GoodChainEntity> datas) {
        super(context, datas);
    }

    public void setListener(ToDeleteListAdapterCancelDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_to_delete, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(TextViewUtil.valueOf(datas.get(position).getGoodsName()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        // The cancel-delete text sits inside the row, and its own listener consumes the tap, so
        // the row's item click does not also fire.
        viewHolder.tvCancelDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancelDelete(v, position);
                }
            }
        });
    }

    /**
     * Receives the tapped cancel-delete view and the row position. The adapter itself neither
     * removes the entry from datas nor refreshes the list.
     */
    public interface ToDeleteListAdapterCancelDeleteListener {
        void cancelDelete(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCancelDelete;

        /**
         * Both views are found once per inflated row.
         */
        ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvCancelDelete = (TextView) view.findViewById(R.id.tv_cancel_delete);
        }
    }
}
