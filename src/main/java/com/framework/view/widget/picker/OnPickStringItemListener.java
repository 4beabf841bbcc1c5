/*
 * Callback receiving the picker tag, the chosen index and the chosen label.
 */
package com.framework.view.widget.picker;

public interface OnPickStringItemListener {
    void pickedItem(int tag, int position,String result);
}
