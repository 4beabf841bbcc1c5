/*
 * Shows one shop desk received through the intent and lets the user edit its name, seat count and
 * area, lock or unlock it, delete it, or open its QR code. handleIntent stores the desk, initView
 * runs init to fill the views, and delayLoadData reads the isOpenAreaManage flag that init sets to
 * decide whether to ask the presenter for areas. Clicks hand requests to the presenter. Its
 * success callbacks either finish with RESULT_OK (save, delete) or fetch the desk again and rerun
 * init (lock, unlock). isChangeStatus remembers a status change so that leaving with back still
 * reports RESULT_OK.
 */
package com.dravivan.app.ui.activity.desk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DateUtil;
import com.framework.common.utils.IntentUtil;
import com.framework.common.utils.StringFormat;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.activity.increment.IncrementDetailActivity;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.cache.ShopSettingCache;
import com.telvotra.app.common.constants.EnumShopDesk;
import com.telvotra.app.common.dialog.LimitInputInputDialog;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.desk.DeskDetailsPresenter;
import com.telvotra.app.presenter.desk.IDeskDetailsContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.constant.EnumManager;
import com.telvotra.httpservice.model.request.desk.AddShopDeskRequest;
import com.telvotra.httpservice.model.request.desk.ChangeDeskStatusRequest;
import com.telvotra.httpservice.model.response.desk.ShopAreaResponse;
import com.telvotra.httpservice.model.response.desk.ShopDeskDetailsResponse;
import com.telvotra.httpservice.model.response.shop.ShopServiceTimeLeftResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 桌台详情
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class DeskDetailActivity extends BaseActivity<IDeskDetailsContract.Presenter, IDeskDetailsContract.View> implements IDeskDetailsContract.View {
    @BindView(R.id.tv_desk_name)
    EditText tvDeskName;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.tv_delete)
    CustomBackgroundTextView tvDelete;
    @BindView(R.id.tv_header_count)
    EditText tvHeaderCount;
    @BindView(R.id.ll_area)
    LinearLayout llArea;

    /**
     * Desk being shown. Save and the area picker change it in place before it is sent, and it is
     * replaced when getShopDeskDetailSuccess delivers a fresh copy.
     */
    private ShopDeskDetailsResponse shopDeskDetailsResponse;
    private OptionPickerView areasOptionPickerView;
    /**
     * Null until getAreaListSuccess runs. showAreaOptionPicker removes DEFAULT areas from this
     * same list, so picker positions line up with its indexes.
     */
    private List<ShopAreaResponse> shopAreaResponses;
    /**
     * Set once a lock or unlock succeeds, so onBackPressed returns RESULT_OK even though the
     * screen stayed open.
     */
    private boolean isChangeStatus = false;
    /**
     * Computed in init from the cached shop setting. It controls whether the area row is visible,
     * whether delayLoadData fetches areas, and it is passed to updateShopDesk.
     */
    private boolean isOpenAreaManage = false;

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.desk_detail, true);
    }

    @NonNull
    @Override
    protected IDeskDetailsContract.Presenter setPresent() {
        return new DeskDetailsPresenter(this);
    }

    @NonNull
    @Override
    protected IDeskDetailsContract.View setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_desk_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The same key is used in getShopExpiredTimeSuccess to hand the desk on to
        // DeskQrcodeActivity.
        shopDeskDetailsResponse = intent.getParcelableExtra("desk_setting_shopdeskdetails");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    /**
     * Runs on start and again after every refetch. Each branch therefore sets both visibility and
     * enabled state, and the status description is cleared first so that a lock reason or dinner
     * time from the previous state does not remain.
     */
    private void init() {
        if (shopDeskDetailsResponse != null) {
            tvStatusDesc.setText(null);
            TextViewUtil.setDrawable(tvStatus, EnumShopDesk.DESK_USED_STATUS.valueOf(shopDeskDetailsResponse.getUsedStatus()).getUsedStatusIcon(), 0);
            //叫号中
            if (TextUtils.equals(shopDeskDetailsResponse.getCallStatus(), EnumShopDesk.DESK_CALL_STATUS.HAD_CALL.getCallStatus())) {
                // Status text priority is call status first, then the WAIT sub-status, then the
                // plain used status. A desk that is being called shows the call status name
                // whatever its used status is.
                tvStatus.setText(shopDeskDetailsResponse.getCallStatusName());
            } else {
                if (TextUtils.equals(
                        shopDeskDetailsResponse.getUsedSubStatus(),
                        EnumShopDesk.DESK_USED_SUB_STATUS.WAIT.getUsedSubStatus())) {
                    tvStatus.setText(shopDeskDetailsResponse.getUsedSubStatusName());
                } else {
                    tvStatus.setText(shopDeskDetailsResponse.getUsedStatusName());
                }
            }

            tvHeaderCount.setText(String.valueOf(shopDeskDetailsResponse.getSeatNum()));
            tvDeskName.setText(shopDeskDetailsResponse.getDeskName());
            tvSerialNumber.setText(shopDeskDetailsResponse.getAreaName());

            // A desk is editable only when it is FREE, not being called and not in the WAIT
            // sub-status. A FREE desk that is being called stays read-only, and its save and
            // delete buttons are hidden.
            if (TextUtils.equals(shopDeskDetailsResponse.getUsedStatus(), EnumShopDesk.DESK_USED_STATUS.FREE.getUsedStatus())
                    && !TextUtils.equals(shopDeskDetailsResponse.getCallStatus(),
                    EnumShopDesk.DESK_CALL_STATUS.HAD_CALL.getCallStatus())
                    && !TextUtils.equals(shopDeskDetailsResponse.getUsedSubStatus(),
                    EnumShopDesk.DESK_USED_SUB_STATUS.WAIT.getUsedSubStatus())) {//只有空闲状态才可以编辑
                tvDelete.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
                tvDeskName.setEnabled(true);
                tvHeaderCount.setEnabled(true);
                llArea.setEnabled(true);
            } else {
                tvDelete.setVisibility(View.GONE);
                tvSave.setVisibility(View.GONE);
                tvDeskName.setEnabled(false);
                tvHeaderCount.setEnabled(false);
                llArea.setEnabled(false);
            }
            // The lock reason replaces the description cleared above. Only LOCKED desks show it.
            if (TextUtils.equals(shopDeskDetailsResponse.getUsedStatus(), EnumShopDesk.DESK_USED_STATUS.LOCKED.getUsedStatus())) {
                tvStatusDesc.setText(shopDeskDetailsResponse.getLockReason());
            }

            // 待付款时，展示吃饭时长和就餐人数
            if (shopDeskDetailsResponse.getRecTime() > 0 && TextUtils.equals(shopDeskDetailsResponse.getUsedStatus(), EnumShopDesk.DESK_USED_STATUS.WAIT_PAYMENT.getUsedStatus())) {
                // Elapsed time is measured from recTime to the current clock. The second and third
                // elements of the result fill desk_dinner_time, followed by common_two_blank and
                // the people count. A recTime of zero or less skips this, so the description stays
                // empty.
                Long[] time = DateUtil.getDistanceTimes(shopDeskDetailsResponse.getRecTime(), System.currentTimeMillis());
                String getTime = StringFormat.formatForRes(R.string.desk_dinner_time, time[1], time[2])
                        + StringFormat.formatForRes(R.string.common_two_blank) +
                        StringFormat.formatForRes(R.string.desk_details_people_dinner, shopDeskDetailsResponse.getPeoples());
                tvStatusDesc.setText(getTime);
            }
            // The result also decides, in delayLoadData, whether the area list is requested at
            // all.
            isOpenAreaManage = TextUtils.equals(ShopSettingCache.getInstance().
                    get(String.valueOf(EnumManager.ShopSetting.AREA.getSettingCode())).getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus());//是否开启区域管理
            llArea.setVisibility(isOpenAreaManage ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        // With area management off, shopAreaResponses stays null and the area row is hidden, so
        // the picker is never reached.
        if (isOpenAreaManage) {
            getPresent().getAreaList();
        }
    }

    @OnClick({R.id.tv_qrcode, R.id.tv_save, R.id.tv_lock, R.id.tv_delete, R.id.tv_unlock, R.id.ll_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qrcode:
                getPresent().getShopExpiredTime();
                break;
            case R.id.tv_save:
                // The edited texts are written back into the response before the request is built
                // from it. The seat count goes in as the raw text typed.
                shopDeskDetailsResponse.setDeskName(tvDeskName.getText().toString());//桌台名称
                shopDeskDetailsResponse.setSeatNum(tvHeaderCount.getText().toString());//就餐人数
                List<AddShopDeskRequest> addShopDeskRequests = new ArrayList<>();
                // updateShopDesk takes a list, so the single desk is wrapped in a one-element
                // list.
                addShopDeskRequests.add(new AddShopDeskRequest(shopDeskDetailsResponse));
                getPresent().updateShopDesk(addShopDeskRequests, isOpenAreaManage);
                break;
            case R.id.tv_lock:
                onClickLock();
                break;
            case R.id.tv_delete:
                // The delete request is sent only when the right-hand button of the confirmation
                // prompt is pressed. deleteDeskSuccess then closes the screen.
                PromptDialogManager.show(this, R.string.desk_sure_delete_desk, R.string.common_delete, 0,
                        new PromptDialog.OnClickRightButtonListener() {
                            @Override
                            public void onClickRightButton() {
                                getPresent().deleteDesk(shopDeskDetailsResponse.getAreaDeskId());
                            }
                        });
                break;
            case R.id.tv_unlock:
                // Unlock sends FREE straight away with no prompt. As with lock, success leads to a
                // refetch through changeDeskStatusSuccess.
                getPresent().changeDeskStatus(
                        new ChangeDeskStatusRequest(shopDeskDetailsResponse.getAreaDeskId(), EnumShopDesk.DESK_USED_STATUS.FREE.getUsedStatus()));
                break;
            case R.id.ll_area:
                showAreaOptionPicker();
                break;
            default:
        }
    }

    /**
     * The picker is built once, on the first tap that finds areas, and is reused after that. With
     * a null or empty list a toast is shown, and a picker built earlier is still displayed.
     */
    private void showAreaOptionPicker() {
        if (shopAreaResponses != null && shopAreaResponses.size() > 0) {
            if (areasOptionPickerView == null) {
                List<String> items = new ArrayList<>();
                Iterator<ShopAreaResponse> iterator = shopAreaResponses.iterator();
                while (iterator.hasNext()) {
                    ShopAreaResponse shopAreaResponse = iterator.next();
                    // DEFAULT areas are dropped from both the names and the backing list, so that
                    // picker positions and list indexes stay equal.
                    if (TextUtils.equals(shopAreaResponse.getDefaultStatus(), "DEFAULT")) {
                        iterator.remove();//隐藏默认区域
                        continue;
                    }
                    items.add(shopAreaResponse.getAreaName());
                }
                areasOptionPickerView = new OptionPickerView<>(this, items, StringFormat.formatForRes(R.string.area_manager_move), 0);
                areasOptionPickerView.setOnPickItemListener(new OnPickStringItemListener() {
                    @Override
                    public void pickedItem(int TAG, int position, String item) {
                        // For areas [DEFAULT, Hall, Terrace], the items are [Hall, Terrace], and
                        // picking position 1 selects Terrace. This changes only the local desk.
                        // The new area is sent only when save is pressed.
                        tvSerialNumber.setText(shopAreaResponses.get(position).getAreaName());
                        shopDeskDetailsResponse.setShopAreaId(String.valueOf(shopAreaResponses.get(position).getShopAreaId()));
                    }
                });
            }
        } else {
            showToast(StringFormat.formatForRes(R.string.desk_area_no_area));
            if (areasOptionPickerView == null) {
                return;
            }
        }
        areasOptionPickerView.showAtLocation(llArea, Gravity.BOTTOM, 0, 0);
    }

    private void onClickLock() {
        // The lock reason comes from a text input limited to 20 characters in the multi-row
        // dialog. Confirming sends a LOCKED request with that text.
        new LimitInputInputDialog.Builder(this)
                .setType(LimitInputInputDialog.TYPE_MULTI_ROW)
                .setBottomTips(StringFormat.formatForRes(R.string.common_dialog_input_limit_10_20))
                .setLimitCharLen(20)
                .setIsAutoShow(true)
                .setOnClickButtonListener(new LimitInputInputDialog.OnClickButtonListener() {
                    @Override
                    public void confirm(Dialog dialog, String text) {
                        // setIsAutoShow(true) makes the dialog appear when it is built. The
                        // request targets the desk currently shown, which after a refetch is the
                        // fresh copy.
                        ChangeDeskStatusRequest changeDeskStatusRequest = new ChangeDeskStatusRequest(shopDeskDetailsResponse.getAreaDeskId(), EnumShopDesk.DESK_USED_STATUS.LOCKED.getUsedStatus());
                        changeDeskStatusRequest.setLockReason(text);
                        getPresent().changeDeskStatus(changeDeskStatusRequest);
                    }
                })
                .build();
    }

    @Override
    public void deleteDeskSuccess() {
        // RESULT_OK tells the caller the desk changed. The screen closes because the desk no
        // longer exists.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void changeDeskStatusSuccess(ChangeDeskStatusRequest response) {
        // The screen stays open and the refetch below updates it. The flag ensures the caller is
        // still told the desk changed.
        isChangeStatus = true;
        //解锁/锁定 成功，重新获取桌台详情
        getPresent().findAreaDeskById(String.valueOf(shopDeskDetailsResponse.getAreaDeskId()));
    }

    @Override
    public void getAreaListSuccess(List<ShopAreaResponse> shopAreaResponses) {
        // The list is only stored here. The picker is built from it on the first tap of the area
        // row.
        this.shopAreaResponses = shopAreaResponses;
    }

    @Override
    public void updateShopDeskSuccess(List<AddShopDeskRequest> addShopDeskRequests) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void getShopDeskDetailSuccess(ShopDeskDetailsResponse shopDeskDetailsResponse) {
        // A null result is ignored, so the screen keeps showing the previous data.
        if (shopDeskDetailsResponse != null) {
            this.shopDeskDetailsResponse = shopDeskDetailsResponse;
            init();
        }
    }

    @Override
    public void getShopExpiredTimeSuccess(ShopServiceTimeLeftResponse shopServiceTimeLeftResponse) {
        // The QR screen opens only for an ACTIVE shop with zero or more days remaining. An ACTIVE
        // shop with 0 days left still gets through. Any other state shows a prompt whose right
        // button leads to IncrementDetailActivity.
        if (null != shopServiceTimeLeftResponse && TextUtils.equals(shopServiceTimeLeftResponse.getActivatedStatus(), "ACTIVE") &&
                shopServiceTimeLeftResponse.getDaysRemainning() >= 0) {//check桌台功能是否可以使用
            Intent intent = new Intent(this, DeskQrcodeActivity.class);
            intent.putExtra("desk_setting_shopdeskdetails", shopDeskDetailsResponse);
            startActivity(intent);
        } else {
            PromptDialogManager.show(this, R.string.desk_setting_function_jurisdiction, R.string.desk_dredge, 0,
                    new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            IntentUtil.startActivity(DeskDetailActivity.this, IncrementDetailActivity.class, false);
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Without a status change no result is set, so the caller gets Android's default
        // RESULT_CANCELED.
        if (isChangeStatus) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
