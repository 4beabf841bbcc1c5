/*
 * Offers two entries, food tags and member tags, and each opens DataManagerActivity with the
 * matching manager type under "key_manager_type". The activity serves as its own view for a plain
 * BasePresentRx presenter.
 */
package com.dravivan.app.ui.activity.data;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.framework.common.utils.IntentUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.ui.R;

/**
 * 标签管理：商品标签、会员标签，各进对应的数据管理列表。
 */
public class TagManagerActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, View.OnClickListener {

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        // Bound to this activity, which setViewPresent also returns as the view.
        return new BasePresentRx<>(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_tag_manager;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.data_tag_manage, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both entries share this activity as their listener, and onClick tells them apart by view
        // id.
        findViewById(R.id.csv_tag_food).setOnClickListener(this);
        findViewById(R.id.csv_tag_member).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // Only csv_tag_member maps to TAG_MEMBER; every other id, which here is just csv_tag_food,
        // falls to TAG_FOOD.
        bundle.putInt("key_manager_type", v.getId() == R.id.csv_tag_member ?
                EnumIntent.TYPE_MANAGER.TAG_MEMBER.getType() : EnumIntent.TYPE_MANAGER.TAG_FOOD.getType());
        IntentUtil.startActivityWithBundle(this, DataManagerActivity.class, bundle, false);
    }
}
