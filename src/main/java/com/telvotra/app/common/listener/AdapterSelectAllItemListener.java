/*
 * Single callback that reports a select-all toggle as a boolean.
 */
package com.telvotra.app.common.listener;

public interface AdapterSelectAllItemListener<T> {
    void selectAll(boolean isAll);
}
