/*
 * Lists merchandise items handed over in an Intent under a given title, showing member prices only
 * when the shop's member discount setting calls for them. handleIntent reads the list and title,
 * and setUpToolbar puts the item count in the toolbar. initView asks ShopSettingCache for the
 * discount setting. Only when that answer arrives does init build the adapter; a failure shows a
 * toast and closes the screen instead.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.dravivan.app.ui.adapter.cate.CateListAdapter;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMember;
import com.telvotra.httpservice.model.response.member.MemberDiscountSettingEntity;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.List;

public class CateListInChargeActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {

    @BindView(R.id.tv_charge_name)
    TextView tvChargeName;
    @BindView(R.id.recyler_view)
    RecyclerView recylerView;
    /**
     * Null when the Intent carried no such extra, and each use below checks for that.
     */
    private List<MerchandiseResponse> merchandiseResponses;
    private CateListAdapter cateListAdapter;
    private String title;
    /**
     * Stays false until the discount setting arrives. init is the only reader and runs only after
     * the flag is set, so the adapter never sees a stale value.
     */
    private boolean showMemberPrice = false;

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
    protected int getContentViewID() {
        return R.layout.activity_cate_list_in_charge;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        merchandiseResponses = intent.getParcelableArrayListExtra("merchandiseResponses");
        title = intent.getStringExtra("key_title");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // A missing list shows a count of 0 rather than failing.
        setToolBarView(StringFormat.formatForRes(R.string.cate_charge_bracket, merchandiseResponses == null ? 0 : merchandiseResponses.size()), true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ShopSettingCache.getInstance().getMemberDiscount(new ShopSettingCache.MemberDiscountSettingListener() {
            @Override
            public void operationSuccess(MemberDiscountSettingEntity memberDiscountSetting) {
                // True only when the setting's discount type string equals the
                // MEMBER_PRICE_BENEFIT constant; any other type hides member prices.
                showMemberPrice = TextUtils.equals(EnumMember.MEMBER_DISCOUNT_TYPE.MEMBER_PRICE_BENEFIT.getMemberDiscountType(),
                        memberDiscountSetting.getMemberDiscountTypeEnum());
                init();
            }

            @Override
            public void operationFail() {
                ToastUtils.showToast(CateListInChargeActivity.this, CompatUtil.getString(CateListInChargeActivity.this, R.string.get_member_discount_fail));
                // finish closes the screen, so the list is never shown without a discount setting.
                finish();
            }
        });
    }

    /**
     * Runs only from the success callback. With a null list, no adapter or layout manager is set
     * and the RecyclerView stays empty, but the title is still shown.
     */
    private void init() {
        if (merchandiseResponses != null) {
            cateListAdapter = new CateListAdapter(merchandiseResponses, showMemberPrice);
            recylerView.setLayoutManager(new LinearLayoutManager(this));
            recylerView.setAdapter(cateListAdapter);
        }
        tvChargeName.setText(title);
    }
}
