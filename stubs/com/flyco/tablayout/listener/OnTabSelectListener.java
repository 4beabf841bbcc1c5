// Stand-in for FlycoTabLayout's OnTabSelectListener: told when the user taps another tab, or the
// tab already selected.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
