/*
 * Single-line edit screen that inflates activity_singleline_edit and gets its input box and its
 * save and delete buttons through annotation-based view binding, with one click method tied to
 * each button.
 */
package com.dravivan.app.ui.activity.cate;

import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.LimitInputNumberOfCharEditText;

/**
 * description： 单行编辑 商品
 */
public class CateSingleLineEditActivity extends BaseActivity<IBasePresenter, IBaseView> {

    /**
     * Filled by the view binder from the inflated layout; it is null before binding and again
     * after unbind.
     */
    @BindView(R.id.et_input)
    LimitInputNumberOfCharEditText etInput;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.tv_delete)
    CustomBackgroundTextView tvDelete;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return null;
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return null;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_singleline_edit;
    }


    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {

    }

    @OnClick(R.id.tv_delete)
    public void onTvDeleteClicked() {
    }
}
