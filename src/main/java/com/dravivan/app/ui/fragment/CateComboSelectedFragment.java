/*
 * Fragment that shows the fragment_cate_combo_select layout and has its rv_seleced_cate
 * RecyclerView bound by the base class. It attaches no adapter or data, and initView and
 * onDestroyView only pass through to the base class.
 */
package com.dravivan.app.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseFragment;
import com.telvotra.app.ui.R;

public class CateComboSelectedFragment extends BaseFragment<IBasePresenter, IBaseView> implements IBaseView {
    @BindView(R.id.rv_seleced_cate)
    RecyclerView rvSelecedCate;

    /**
     * Use this instead of the constructor so the Bundle is kept as the fragment's arguments, which
     * Android restores when it re-creates the fragment.
     */
    public static CateComboSelectedFragment newInstance(Bundle bundle) {
        CateComboSelectedFragment fragment = new CateComboSelectedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        super.initView(view, saveInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_cate_combo_select;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
