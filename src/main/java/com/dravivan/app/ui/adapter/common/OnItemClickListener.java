/*
 * Callback contract passing the clicked adapter, row view and that row's item.
 */
package com.dravivan.app.ui.adapter.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener<T> {
    public void onItemClick(BaseQuickAdapter adapter, View view, T response);
}
