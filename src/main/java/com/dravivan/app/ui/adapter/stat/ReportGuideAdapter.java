/*
 * Pages a fixed list of fragments through a FragmentStatePagerAdapter, with a listener that can
 * supply a fragment for any slot left null in the list.
 */
package com.dravivan.app.ui.adapter.stat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ReportGuideAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragmentList;

    public ReportGuideAdapter(FragmentManager fm,List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A null slot goes to the listener when one is set; with no listener the null from the
        // list is returned as is.
        return fragmentList.get(position) == null && onGetNullItemListener != null ?
                onGetNullItemListener.onGetNullItem(position) : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the count follows any later size change the caller
        // makes to it.
        return fragmentList.size();
    }

    /**
     * 空的Item对象的接口
     */
    public interface OnGetNullItemListener {
        Fragment onGetNullItem(int position);
    }


    private OnGetNullItemListener onGetNullItemListener;

    public OnGetNullItemListener getOnGetNullItemListener() {
        return onGetNullItemListener;
    }

    public void setOnGetNullItemListener(OnGetNullItemListener onGetNullItemListener) {
        this.onGetNullItemListener = onGetNullItemListener;
    }

}
