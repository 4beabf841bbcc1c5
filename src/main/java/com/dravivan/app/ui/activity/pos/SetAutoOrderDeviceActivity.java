/*
 * Lists the shop's online login devices, marks the one whose sn matches the device passed in under
 * the "shop_pos_device" extra, and lets the user make another one the root device through
 * ShopHttp.setRootEquipment. initView connects PosAdapter to the shared loginEquipmentResponses
 * list and registers the activity as its click listener. delayLoadData then fetches the devices,
 * filters them and hands them to the adapter. A row tap reaches onClickEdit, whose success
 * callback updates the chosen device and every row's selected flag. onBackPressed returns the
 * chosen device under the same extra key, but only after such a change succeeded.
 */
package com.dravivan.app.ui.activity.pos;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.Enum.SoftwareType;
import com.telvotra.app.common.listener.AdapterClickEidtListener;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.ShopHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.LoginEquipmentResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SetAutoOrderDeviceActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, AdapterClickEidtListener<LoginEquipmentResponse> {

    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    private PosAdapter posAdapter;
    private List<LoginEquipmentResponse> loginEquipmentResponses = new ArrayList<>();
    /**
     * Device currently treated as root: it starts as the intent extra and is replaced after each
     * successful setRootEquipment call; rows are marked selected by comparing their sn with it.
     */
    private LoginEquipmentResponse loginEquipmentResponse;
    /**
     * Set only in the success callback of onClickEdit, so a failed request leaves the caller's
     * result untouched.
     */
    private boolean isChangeMasterPos = false;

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
        return R.layout.view_only_listview;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // May be null when the caller sent no device; then the comparisons below leave every row
        // unselected.
        loginEquipmentResponse = intent.getParcelableExtra("shop_pos_device");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.main_pos_deciv, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        posAdapter = new PosAdapter(loginEquipmentResponses);
        posAdapter.setAdapterClickEidtListener(this);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setAdapter(posAdapter);
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().addHttpListener(ShopHttp.getLoginEquipments(new CallBackIml<Response<List<LoginEquipmentResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<LoginEquipmentResponse>> data) {
                // The selected flag is set before the offline check, so a matching but offline
                // device is marked and then dropped, and no row ends up selected.
                if (data.getData() != null && !data.getData().isEmpty()) {
                    Iterator<LoginEquipmentResponse> iterator = data.getData().iterator();
                    while(iterator.hasNext()) {
                        LoginEquipmentResponse loginEquipmentResponse = iterator.next();
                        if (SetAutoOrderDeviceActivity.this.loginEquipmentResponse != null && TextUtils.equals(SetAutoOrderDeviceActivity.this.loginEquipmentResponse.getSn(), loginEquipmentResponse.getSn())) {
                            loginEquipmentResponse.setSelected(true);
                        } else{
                            loginEquipmentResponse.setSelected(false);
                        }
                        // only online devices are listed
                        if (!loginEquipmentResponse.isOnLine()) {
                            // Removing through the iterator keeps the loop valid while it edits
                            // the response list in place; that same list is what setNewData
                            // receives.
                            iterator.remove();
                        }

                    }
                }
                // Runs even when the response list is null or empty, so the adapter is refreshed
                // on every successful load.
                posAdapter.setNewData(data.getData());
            }
        }));
    }

    @Override
    public void onClickEdit(final LoginEquipmentResponse loginEquipmentResponse) {
        // Row selection changes only after the server accepts the new root device; until then the
        // old checkmark stays.
        getPresent().addHttpListener(ShopHttp.setRootEquipment(loginEquipmentResponse.getLoginEquipmentId(), new CallBackIml<Response<String>>() {
            @Override
            public void handlerSuccess(Response<String> data) {
                isChangeMasterPos = true;
                SetAutoOrderDeviceActivity.this.loginEquipmentResponse = loginEquipmentResponse;
                // Compares by sn rather than by object, so rows loaded earlier still match the
                // device that was tapped.
                for(LoginEquipmentResponse loginEquipmentResponse1:posAdapter.getData()) {
                    if (SetAutoOrderDeviceActivity.this.loginEquipmentResponse != null && TextUtils.equals(SetAutoOrderDeviceActivity.this.loginEquipmentResponse.getSn(), loginEquipmentResponse1.getSn())) {
                        loginEquipmentResponse1.setSelected(true);
                    } else{
                        loginEquipmentResponse1.setSelected(false);
                    }
                }

                posAdapter.notifyDataSetChanged();
            }
        }));
    }


    /**
     * Renders one row per device, built from its name, type label and checkmark; the click
     * listener is the activity and is set in initView.
     */
    private class PosAdapter extends BaseQuickAdapter<LoginEquipmentResponse, BaseViewHolder> {

        private AdapterClickEidtListener<LoginEquipmentResponse> adapterClickEidtListener;

        public void setAdapterClickEidtListener(AdapterClickEidtListener<LoginEquipmentResponse> adapterClickEidtListener) {
            this.adapterClickEidtListener = adapterClickEidtListener;
        }


        public PosAdapter(@Nullable List<LoginEquipmentResponse> data) {
            super(R.layout.item_posmanage, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final LoginEquipmentResponse item) {
            // The loop has no break, so if several SoftwareType codes match equipmentType as
            // strings, the last one wins; with no match the fallback label stays.
            String type = "未知";
            for (SoftwareType softwareType : SoftwareType.values()) {
                if (TextUtils.equals(item.getEquipmentType(), String.valueOf(softwareType.getCode()))) {
                    type = softwareType.getName();
                }
            }

            // Name fallback order: alias, then, for mobile devices only, equipment type name, then
            // sn, then the fallback label; e.g. alias "Front" with a type named "POS" shows
            // "Front(POS)".
            if (item.isMobileVersion()) {
                ((TextView) helper.getView(R.id.tv_posname)).setText(String.format("%1$s(%2$s)", !TextUtils.isEmpty(item.getEquipmentAlias()) ? item.getEquipmentAlias() : !TextUtils.isEmpty(item.getEquipmentTypeName()) ? item.getEquipmentTypeName() : !TextUtils.isEmpty(item.getSn()) ? item.getSn() : "未知设备", type));
            } else {
                ((TextView) helper.getView(R.id.tv_posname)).setText(String.format("%1$s(%2$s)", !TextUtils.isEmpty(item.getEquipmentAlias()) ? item.getEquipmentAlias() : !TextUtils.isEmpty(item.getSn()) ? item.getSn() : "未知设备", type));
            }
            ((ImageView) helper.getView(R.id.iv_selected)).setImageResource(!item.isSelected() ? R.mipmap.ic_weixuan02 : R.mipmap.ic_xuanz);
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the row that is already selected are ignored, so no repeat request
                    // is sent for the current root device.
                    if (adapterClickEidtListener != null && !item.isSelected()) {
                        adapterClickEidtListener.onClickEdit(item);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Without a successful change, finish runs with no result set, and the caller's
        // onActivityResult sees no RESULT_OK.
        if (isChangeMasterPos){
            Intent intent = new Intent();
            intent.putExtra("shop_pos_device", loginEquipmentResponse);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
