/*
 * Shop picker opened from MainStoreManagementActivity for one of two purposes, chosen by an
 * operation-type extra. handleIntent stores the type and the forwarded shop list, setUpToolbar
 * picks the title from the type, and initView lists the shops. Tapping any shop opens the staff
 * screen or the increment detail screen, depending on the stored type. The base presenter only
 * fills the BaseActivity contract.
 */
package com.dravivan.app.ui.activity.storemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.activity.increment.IncrementDetailActivity;
import com.dravivan.app.ui.activity.staff.StaffManagementActivity;
import com.dravivan.app.ui.adapter.SelectShopListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.MyBaseAdapter;
import com.telvotra.httpservice.model.response.merchant.ShopResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
public class SelectShopActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    /**
     * Set to 0 when the extra is absent, which matches neither constant.
     */
    private int operationType;

    /**
     * 增值中心跳转
     */
    public static final int OPERATION_TYPE_SERVICES = 0x1002;

    /**
     * 员工管理跳转
     */
    public static final int OPERATION_TYPE_STAFF_MANAGEMENT = 0x1001;

    /**
     * Extra keys. MainStoreManagementActivity and MainStoreOverviewActivity use the literal
     * "param_shopresponses", which must stay equal to PARAM_SHOPRESPONSES.
     */
    public static final String PARAM_OPERATION_TYPE = "operationType";
    public static final String PARAM_SHOPRESPONSES = "param_shopresponses";
    @BindView(R.id.shop_lv)
    ListView shop_lv;

    private List<ShopResponse> shopResponses = new ArrayList<>();

    @Override
    protected int getContentViewID() {
        return R.layout.activity_select_shop;
    }

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx(this);
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // setUpToolbar and the item callback both read operationType, so this assignment must
        // happen before them.
        operationType = intent.getIntExtra(PARAM_OPERATION_TYPE, 0);
        List<ShopResponse> getShopResponses = intent.getParcelableArrayListExtra(PARAM_SHOPRESPONSES);
        if (getShopResponses == null || getShopResponses.isEmpty())
            return;
        shopResponses.addAll(getShopResponses);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // Only the staff type gets the staff title; the services type and the default 0 both get
        // R.string.title_increment.
        setToolBarView(OPERATION_TYPE_STAFF_MANAGEMENT == operationType ? R.string.businesssetup_staff_management : R.string.title_increment, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SelectShopListAdapter adapter = new SelectShopListAdapter(this, shopResponses);
        adapter.setCallBack(new MyBaseAdapter.ItemClickCallBack() {
            @Override
            public void onClick(int position, View convertView, Object data) {
                Intent intent;
                // For type 0 or any unknown value neither branch matches, so a tap does nothing.
                // The tapped shop is not added to either intent.
                if (OPERATION_TYPE_STAFF_MANAGEMENT == operationType) {
                    intent = new Intent(SelectShopActivity.this, StaffManagementActivity.class);
                    startActivity(intent);
                } else if (OPERATION_TYPE_SERVICES == operationType) {
                    intent = new Intent(SelectShopActivity.this, IncrementDetailActivity.class);
                    startActivity(intent);
                }
            }
        });
        shop_lv.setAdapter(adapter);

    }
}
