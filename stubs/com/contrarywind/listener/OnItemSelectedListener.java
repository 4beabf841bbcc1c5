// Stand-in for Android-PickerView's OnItemSelectedListener: told the index a WheelView settled on
// after the user scrolled it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
