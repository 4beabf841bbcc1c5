/*
 * Shows how many combos of each of two package types exist and opens a list screen for the chosen
 * type. On each resume it asks the presenter for both lists. The presenter answers through
 * getComboListSuccess, which updates the matching count label and replaces the cached list for
 * that type. A tap on either row calls jump, which packs that cached list and the type into an
 * Intent for CateComboListActivity. The list passed on is therefore whatever the latest successful
 * load left behind.
 */
package com.dravivan.app.ui.activity.cate;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.cate.impl.CateComboManagerPresenter;
import com.telvotra.app.presenter.cate.listener.ICateComboManagerContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class CateComboManagerActivity extends BaseActivity<ICateComboManagerContract.Presenter, ICateComboManagerContract.View>
        implements ICateComboManagerContract.View {

    @BindView(R.id.tv_pscombo)
    TextView tvPscombo;
    @BindView(R.id.ll_pscombo)
    LinearLayout llPscombo;
    @BindView(R.id.tv_groupcombo)
    TextView tvGroupcombo;
    @BindView(R.id.ll_groupcombo)
    LinearLayout llGroupcombo;

    /**
     * Cached results per package type. They start empty, so a tap before any load sends an empty
     * list. They are only cleared and refilled, never reassigned, so they stay the ArrayList
     * instances that jump casts to.
     */
    private List<MerchandiseResponse> masterMerchandiseResponse = new ArrayList<>();
    private List<MerchandiseResponse> moreSelectMerchandiseResponse = new ArrayList<>();

    @NonNull
    @Override
    protected ICateComboManagerContract.Presenter setPresent() {
        return new CateComboManagerPresenter(this);
    }

    @NonNull
    @Override
    protected ICateComboManagerContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_cate_combo_manager;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.activity_catecombomanager, true);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
    }

    @Override
    protected void doOnResume() {
        super.doOnResume();
        // Both types are requested on every resume, not only at creation, so the counts reload
        // after returning from the list screen. The two replies may arrive in either order because
        // each one is routed by its packageType.
        getPresent().getComboList(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType());
        getPresent().getComboList(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.COMPOSE_MORE_SELECT.getPackageType());
    }

    /**
     * Routes a reply by packageType. A null list shows a count of 0 but leaves the previous cache
     * in place, so a later tap still sends the old items. A type matching neither constant changes
     * nothing.
     */
    @Override
    public void getComboListSuccess(List<MerchandiseResponse> merchandiseResponses, String packageType) {
        if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType(), packageType)) {
            tvPscombo.setText(StringFormat.formatForRes(R.string.common_single, (merchandiseResponses == null ? 0 : merchandiseResponses.size())));
            if (merchandiseResponses != null) {
                masterMerchandiseResponse.clear();
                masterMerchandiseResponse.addAll(merchandiseResponses);
            }
        } else if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.COMPOSE_MORE_SELECT.getPackageType(), packageType)) {
            tvGroupcombo.setText(StringFormat.formatForRes(R.string.common_single, merchandiseResponses == null ? 0 : merchandiseResponses.size()));
            if (merchandiseResponses != null) {
                moreSelectMerchandiseResponse.clear();
                moreSelectMerchandiseResponse.addAll(merchandiseResponses);
            }
        }
    }

    @OnClick({R.id.ll_pscombo, R.id.ll_groupcombo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pscombo:
                jump(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType());
                break;
            case R.id.ll_groupcombo:
                jump(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.COMPOSE_MORE_SELECT.getPackageType());
                break;
            default:
                break;
        }
    }

    /**
     * Picks the cached list for the given type. For a type matching neither constant, only the
     * packageType extra is added. The casts succeed because both fields always hold ArrayLists.
     */
    private void jump(String packageType) {
        Intent intent = new Intent(this, CateComboListActivity.class);
        if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.MASTER_SLAVE.getPackageType(), packageType)) {
            // The same "merchandiseResponses" key is what CateListInChargeActivity reads its list
            // from.
            intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList<? extends Parcelable>) masterMerchandiseResponse);
        } else if (TextUtils.equals(EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.COMPOSE_MORE_SELECT.getPackageType(), packageType)) {
            intent.putParcelableArrayListExtra("merchandiseResponses", (ArrayList<? extends Parcelable>) moreSelectMerchandiseResponse);
        }
        intent.putExtra("packageType", packageType);
        startActivity(intent);
    }
}
