/*
 * Lets the user pick categories from a list fetched through the presenter and hands the picks back
 * to the caller as the activity result. The caller's intent carries the preselected categories and
 * a flag for showing goods counts, and init reads both before the adapter is built, so the adapter
 * starts with that selection. delayLoadData asks the presenter for categories;
 * getCategoriesListSuccess filters the reply, refreshes the adapter and syncs the select-all box.
 * The adapter's change and selectTypeChange callbacks keep the count label, the save button and
 * the select-all box in step, and the save button puts the adapter's selection into the result and
 * finishes.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravivan.app.ui.adapter.cate.SelectCateCategoryListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.cate.impl.SelectCateCategoryPresenter;
import com.telvotra.app.presenter.cate.listener.ISelectCateCategoryContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.BaseComplieRecyclerViewAdapter;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectCateCategoryActivity
        extends BaseActivity<ISelectCateCategoryContract.Presenter, ISelectCateCategoryContract.View>
        implements ISelectCateCategoryContract.View,
        BaseComplieRecyclerViewAdapter.ChangeSelectedListener {
    /**
     * Intent extra key for the goods-count flag; when absent the flag reads as false.
     */
    public static final String BUDLE_SHOWGOODSNUM = "BUDLE_SHOWGOODSNUM";
    /**
     * One key serves both ways: it reads the caller's preselected list in init and carries the
     * chosen list back in onViewClicked.
     */
    public static final String RESULT_SELECT_CATEGORY = "selectCategory";

    @BindView(R.id.rv_categoryList)
    RecyclerView rv_categoryList;
    @BindView(R.id.include_foumula_bar)
    View include_foumula_bar;
    @BindView(R.id.cb_selectAll)
    CheckBox cb_selectAll;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.btn_right)
    TextView btn_right;

    private SelectCateCategoryListAdapter categoryListAdapter;
    /**
     * This same list instance is given to the adapter and later cleared and refilled in place,
     * never replaced.
     */
    private List<CategoryResponse> categoryList = new ArrayList<>();
    /**
     * Holds the caller's preselection; getParcelableArrayList yields null when the extra is
     * missing, and later code checks for null before using its size.
     */
    private List<CategoryResponse> selectCategoryList;
    private boolean showGoodsNum;

    @Override
    @NonNull
    protected ISelectCateCategoryContract.Presenter setPresent() {
        return new SelectCateCategoryPresenter(this);
    }

    @Override
    @NonNull
    protected ISelectCateCategoryContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_select_cate_category;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.select_cate_category, true);
    }

    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().getCategoriesList();
    }

    /**
     * Order matters: the extras must be read before initViewData builds the adapter with the
     * selection, and the adapter must exist before initListener attaches to it.
     */
    public void init() {
        selectCategoryList = getIntent().getExtras().getParcelableArrayList(RESULT_SELECT_CATEGORY);
        showGoodsNum = getIntent().getExtras().getBoolean(BUDLE_SHOWGOODSNUM, false);
        initViewData();
        initListener();
    }

    public void initViewData() {
        include_foumula_bar.setVisibility(View.VISIBLE);
        tv_selected.setText(getString(R.string.common_select_num, "0"));
        btn_right.setText(R.string.common_save);
        // Save stays disabled until change reports a non-empty selection.
        btn_right.setEnabled(false);
        initCateAdapter();
    }

    private void initCateAdapter() {
        // The row list is still empty here; rows appear only after getCategoriesListSuccess fills
        // it.
        categoryListAdapter = new SelectCateCategoryListAdapter(this, categoryList, true,showGoodsNum);
        categoryListAdapter.setSelectDatas(selectCategoryList);
        rv_categoryList.setHasFixedSize(true);
        rv_categoryList.setAdapter(categoryListAdapter);
        rv_categoryList.setLayoutManager(new LinearLayoutManager(this));
        rv_categoryList.setItemAnimator(new DefaultItemAnimator());
    }

    public void initListener() {
        categoryListAdapter.setChangeSelectedListener(this);
        cb_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select type 1 is the state that selectTypeChange pairs with a ticked box, so a
                // click while everything is selected clears all, and any other state selects all.
                if (1 == categoryListAdapter.getSelectType()) {
                    categoryListAdapter.setSelectAll(false);
                } else {
                    categoryListAdapter.setSelectAll(true);
                }
            }
        });
    }

    @OnClick(R.id.btn_right)
    public void onViewClicked() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // putParcelableArrayList needs an ArrayList, while getSelectDatas is declared to return a
        // List, hence the cast.
        bundle.putParcelableArrayList(SelectCateCategoryActivity.RESULT_SELECT_CATEGORY, (ArrayList) categoryListAdapter.getSelectDatas());
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void change(List selectDatas) {
        // A null selection is only logged; the label and save button keep their previous state.
        if (selectDatas == null) {
            Log.e(LOG_TAG, "选中数据为空！");
        } else {
            // For example, three selected rows show "3" in the label and enable save, while zero
            // rows disable it.
            if (selectDatas.isEmpty()) {
                btn_right.setEnabled(false);
            } else {
                btn_right.setEnabled(true);
            }
            tv_selected.setText(getString(R.string.common_select_num, "" + selectDatas.size()));
        }
    }

    @Override
    public void selectTypeChange(int beforeChangeType, int afterChangeType) {
        if (1 == afterChangeType) {
            cb_selectAll.setChecked(true);
        } else {
            cb_selectAll.setChecked(false);
        }
    }

    @Override
    public void getCategoriesListSuccess(List<CategoryResponse> categoryList) {
        // A null or empty reply changes nothing, so earlier rows and the box state stay.
        if (categoryList != null && categoryList.size() > 0) {
            this.categoryList.clear();
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryResponse categoryResponse = categoryList.get(i);
                // Rows coded QUICK_MENU or MEMBER_PRICE are dropped: a reply of five categories
                // that includes both codes yields three rows.
                if (!"QUICK_MENU".equals(categoryResponse.getCode()) && !"MEMBER_PRICE".equals(categoryResponse.getCode())) {
                    this.categoryList.add(categoryResponse);
                }
            }
            this.categoryListAdapter.refresh(this.selectCategoryList);
            // Compares counts only: three preselected items against three filtered rows ticks the
            // box, while null or any other count leaves it unticked.
            cb_selectAll.setChecked(this.selectCategoryList != null && this.selectCategoryList.size() == this.categoryList.size());
            // Pushing the box state into the adapter keeps the next select-all click toggling in
            // the right direction.
            categoryListAdapter.setSelectType(cb_selectAll.isChecked() ? 1 : 0);
        }

    }
}
