/*
 * Callback receiving the picker tag, the chosen index and the chosen object.
 */
package com.framework.view.widget.picker;

public interface OnPickObjectItemListener<T> {
    void pickedItem(int tag, int position,T result);
}
