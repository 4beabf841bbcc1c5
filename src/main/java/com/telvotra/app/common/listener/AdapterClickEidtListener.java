/*
 * Callback through which an adapter passes one item of type T to be edited.
 */
package com.telvotra.app.common.listener;

public interface AdapterClickEidtListener<T> {
    void onClickEdit(T t);
}
