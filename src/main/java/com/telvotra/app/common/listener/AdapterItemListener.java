/*
 * Callback set for list adapter items: it reports whether an item is checked, opens the item,
 * renames it, and switches select-all on or off.
 */
package com.telvotra.app.common.listener;

/**
 * 列表item事件监听因为都比较通用，所以放在一起
 */

public interface AdapterItemListener<T> {
    /**
     * 点击选择item
     */
    boolean isChecked(T t, int p);
    /**
     * 进入明细或者对应的目标界面
     */
    void enterNext(T t);

    /**
     * 修改名称
     */
    void editName(T t, int p);

    void selectAll(boolean isAll);
}
