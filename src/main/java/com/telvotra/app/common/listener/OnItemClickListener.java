package com.telvotra.app.common.listener;

/**
 * Adapter item 点击事件
 */

public interface OnItemClickListener<T> {
    void OnItemClick(int position, T t);
}
