/*
 * Base for RecyclerView adapters that keeps a context, a mutable data list and an item click
 * listener for subclasses. getItemCount, getData and both refresh methods all read the same datas
 * field, so a list swapped in through refresh(List) is what subclasses see on their next bind.
 */
package com.telvotra.app.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView.Adapter 基类：持有 context 和数据列表
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    protected List<T> datas;
    protected RecyclerViewItemClickListener itemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        // Starts with an empty list, so getItemCount and getData work before any refresh.
        this(context, new ArrayList<T>());
    }

    public BaseRecyclerViewAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * 越界（如新增时传入的 size）返回 null
     */
    public T getData(int position) {
        // With 3 items, positions 0 to 2 return elements while 3 or -1 return null; a null list
        // (possible through the two-argument constructor) counts as 0 items, so every position
        // returns null.
        return position >= 0 && position < getItemCount() ? datas.get(position) : null;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 数据未变，只重绘
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 换成新的数据列表（null 当空列表）并重绘
     */
    public void refresh(List<T> datas) {
        // The caller's list itself is stored, not a copy, so later changes to it show up after the
        // next refresh().
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }
}
