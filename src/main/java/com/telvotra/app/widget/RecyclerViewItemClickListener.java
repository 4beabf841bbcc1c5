package com.telvotra.app.widget;

import android.view.View;

/**
 * @类名 RecyclerViewItemClickListener
 * @描述 RecyclerView item条目的单击事件接口
 */
public interface RecyclerViewItemClickListener {
    /**
     * ITEM被点击事件回调
     *
     * @param v        被点击的View对象
     * @param position 被点击的View在列表中的位置
     */
    void onItemClick(View v, int position);
}
