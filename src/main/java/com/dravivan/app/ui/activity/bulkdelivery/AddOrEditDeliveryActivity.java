/*
 * Form screen for adding a delivery person or, when an existing record arrives in the intent,
 * editing or deleting it. handleIntent reads that record and a list of known delivery people.
 * Whether the record is present chooses add or edit mode for the toolbar title, the delete action
 * and the prefill in initView. While typing, the phone field is grouped with spaces; on save the
 * spaces are stripped, then the name, length, pattern and duplicate checks run in order before the
 * record goes to BulkDeliveryHttp.saveDeliveryMen. A successful save or delete returns RESULT_OK
 * and closes the screen.
 */
package com.dravivan.app.ui.activity.bulkdelivery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.RegularUtil;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.search.InputTextDetection;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.BulkDeliveryHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.bulkdelivery.DeliveryMenResponse;
import com.telvotra.httpservice.model.response.user.LoginResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class AddOrEditDeliveryActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, InputTextDetection.IDetectionListener {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    /**
     * Record being edited; null means the screen is adding a new person.
     */
    private DeliveryMenResponse deliveryMenResponse;
    private List<TextView> editTexts = new ArrayList<>();
    /**
     * Other delivery people, used only to reject a mobile number that is already taken; in edit
     * mode the edited person's own entry is removed from it first.
     */
    private List<DeliveryMenResponse> deliveryMenResponses;

    @NonNull
    @Override
    protected IBasePresenter setPresent() {
        return new BasePresentRx<>();
    }

    @NonNull
    @Override
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_or_edit_delivery;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // getExtras() must be non-null, so the caller has to attach extras even in add mode, where
        // both keys may be absent and yield null.
        deliveryMenResponse = intent.getExtras().getParcelable("deliverymenresponse");
        deliveryMenResponses = intent.getExtras().getParcelableArrayList("delivery_men_list");
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(deliveryMenResponse == null ? getString(R.string.take_add_delivery_msg) : getString(R.string.take_edit_delivery_msg), true);
        // An empty right text in add mode hides the delete action, so the delete listener below
        // only has a record to delete in edit mode.
        getToolBarView().setRightText(deliveryMenResponse == null ? "" : getString(R.string.common_delete));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View view) {
                PromptDialogManager.show(AddOrEditDeliveryActivity.this, R.string.common_tips,
                        R.string.delete_delivery_men_hint,
                        R.string.common_sure, R.color.k4, com.framework.R.string.common_cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                            @Override
                            public void onClickLeftButton() {
                                // The first dialog button carries the confirm label, so deletion
                                // by the edited record's id runs only after the user confirms.
                                getPresent().addHttpListener(BulkDeliveryHttp.deleteDeliveryMen(deliveryMenResponse.getRecordId(), new CallBackIml<Response<Object>>() {
                                    @Override
                                    public void handlerSuccess(Response<Object> data) {
                                        setResult(RESULT_OK);
                                        AddOrEditDeliveryActivity.this.finish();
                                    }
                                }));
                            }
                        }, null);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        editTexts.add(etMobile);
        editTexts.add(etName);
        // The detection helper watches both fields and reports back through onDetectionFinish,
        // which gates the save button.
        new InputTextDetection<TextView>(tvSave, editTexts, getMainLooper(), this);

        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // count > 0 limits the spacing to insertions, so deleting text across a space does
                // not immediately re-add it.
                if (count > 0) {
                    // Spaces go after the 3rd and 7th digits. Typing 138 gives "138 "; four more
                    // digits bring the text to length 8, "138 1234", which becomes "138 1234 ", so
                    // eleven digits show as 13 characters. The setText here re-enters this method
                    // with length 4 or 9, which matches neither case, so it stops there.
                    if (length == 3 || length == 8) {
                        etMobile.setText(s + " ");
                        // setText moves the cursor to the start, so it is put back at the end for
                        // typing to continue.
                        etMobile.setSelection(etMobile.getText().toString().length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        if (deliveryMenResponse != null) {

            etName.setText(deliveryMenResponse.getDeliveryManName());

            if (!TextUtils.isEmpty(deliveryMenResponse.getMobile())) {
                char[] c = deliveryMenResponse.getMobile().toCharArray();
                // Characters are appended one at a time so that each setText passes through the
                // watcher above and the stored number gets the same spacing as typed input.
                for (char num : c) {
                    etMobile.setText(etMobile.getText().toString() + String.valueOf(num));
                }
            }

            /**
             * 编辑时，移除list中的原手机号
             */
            if (deliveryMenResponses != null && !deliveryMenResponses.isEmpty()) {
                // Without this removal, saving an edit that keeps the same number would match the
                // person's own entry and be refused as a duplicate.
                for (Iterator<DeliveryMenResponse> iterator = deliveryMenResponses.iterator(); iterator.hasNext(); ) {
                    DeliveryMenResponse next = iterator.next();
                    if (deliveryMenResponse.getMobile().equals(next.getMobile())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        /**
         * 手机号码的正则表达式
         * 首位必须是1
         * 第2位为3-9
         * 其余9位必须由数字组成
         */
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast(getString(R.string.delivery_name_input_hint));
            return;
        }
        // Strips the display spaces so the checks and the saved value use bare digits.
        String mobile = etMobile.getText().toString().replace(" ", "");

        if (TextUtils.isEmpty(mobile)) {
            showToast(getString(R.string.delivery_mobile_input_hint));
            return;
        }
        // Short numbers get their own message before the pattern check: "138 1234 567" strips to
        // 10 digits and stops here.
        if (mobile.length() < 11) {//手机号不足11
            showToast(getString(R.string.delivery_mobile_current_input_hint));
            return;
        }
        // The pattern takes a 1, then a digit from 3 to 9, then nine digits: 13812345678 passes,
        // while 12812345678 fails on its second digit.
        if (!RegularUtil.regular(mobile, "[1][3456789]\\d{9}")) {//手机号格式不正确
            showToast(getString(R.string.delivery_mobile_current_format_hint));
            return;
        }

        //前端检测配送人员添加或修改时手机号是否重复,在集合中判断
        if (deliveryMenResponses != null && !deliveryMenResponses.isEmpty()) {//集合不为空，说明之前有人员添加
            // The loop variable shadows the field, so inside this loop deliveryMenResponse means
            // the list entry, not the record being edited.
            for (DeliveryMenResponse deliveryMenResponse : deliveryMenResponses) {
                if (TextUtils.equals(mobile, deliveryMenResponse.getMobile())) {//存在同样手机号
                    showToast(getString(R.string.delivery_add_or_delivery_same_mobile_hint));
                    return;
                }
            }
        }

        // A fresh object is sent in both modes; edit mode copies the identifying fields from the
        // original into it.
        DeliveryMenResponse d = new DeliveryMenResponse();
        d.setMobile(mobile);
        d.setDeliveryManName(etName.getText().toString());

        //添加商家id
        LoginResponse cacheUserInfo = LoginResponse.getCacheUserInfo();
        // Add mode takes the shop id from the cached login; edit mode keeps the original's shop
        // id, record id and default flag.
        if (deliveryMenResponse == null && cacheUserInfo != null) {//添加
            d.setShopId(cacheUserInfo.getShopId());
        } else if (deliveryMenResponse != null) {//修改
            d.setShopId(deliveryMenResponse.getShopId());
            d.setRecordId(deliveryMenResponse.getRecordId());
            d.setIsDefult(deliveryMenResponse.getIsDefult());
        } else {
            Timber.e("DeliveryMenResponse is null!!!");
        }

        getPresent().addHttpListener(BulkDeliveryHttp.saveDeliveryMen(d, new CallBackIml<Response<Object>>() {
            @Override
            public void handlerSuccess(Response<Object> data) {
                setResult(RESULT_OK);
                AddOrEditDeliveryActivity.this.finish();
            }
        }));

    }

    @Override
    public void onDetectionFinish(View view, boolean isAllInputValue) {
        // Follows the flag from the detection helper, so the save button is enabled or disabled as
        // the helper reports.
        tvSave.setEnabled(isAllInputValue);
    }
}
