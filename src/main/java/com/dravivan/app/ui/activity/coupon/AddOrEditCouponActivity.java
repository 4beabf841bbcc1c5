/*
 * Screen for creating, editing or viewing one merchant coupon, chosen by the operate-type extra
 * and an optional coupon entity passed in the intent. operateType must be read from the intent
 * before setUpToolbar and initView use it. initView fills the form from the entity and then, per
 * mode, decides which fields are editable and which are handed to InputTextDetection, whose result
 * comes back through onDetectionFinish to enable the save button. Saving, removing, previewing and
 * the name check are sent to the presenter, which reads the form through
 * getMerchantCouponInfoEntity and answers through the success callbacks. A preview flag swaps the
 * details panel for a preview panel, and back leaves preview before leaving the screen.
 */
package com.dravivan.app.ui.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DateUtil;
import com.framework.common.utils.StringFormat;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.utils.TimePickerViewBuilder;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.filter.LimitInputRangeTextWatcher;
import com.telvotra.app.presenter.coupon.CouponAddOrEditPresenter;
import com.telvotra.app.presenter.coupon.ICouponAddOrEditContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.search.InputTextDetection;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.CustomSwitch;
import com.telvotra.httpservice.model.response.coupon.MerchantCouponInfoEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view, as the listener for InputTextDetection's results and as the
 * listener for the minimum-spend switch.
 */
public class AddOrEditCouponActivity extends BaseActivity<ICouponAddOrEditContract.Presenter,ICouponAddOrEditContract.View>
        implements ICouponAddOrEditContract.View, InputTextDetection.IDetectionListener,
        CustomSwitch.OnStateChangeListener {
    @BindView(R.id.tv_coupon_status)
    TextView tvCouponStatus;
    @BindView(R.id.ll_coupon_status)
    LinearLayout llCouponStatus;
    @BindView(R.id.tv_coupon_been_used)
    TextView tvCouponBeenUsed;
    @BindView(R.id.ll_coupon_been_used)
    LinearLayout llCouponBeenUsed;
    @BindView(R.id.tv_already_received)
    TextView tvAlreadyReceived;
    @BindView(R.id.ll_already_received)
    LinearLayout llAlreadyReceived;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.et_coupon_name)
    EditText etCouponName;
    /**
     * Built at the end of initView, so it is null before then; onStateChange checks for null for
     * that reason.
     */
    private InputTextDetection inputTextDetection;

    /**
     * 创建Presenter.*/
    @NonNull
    @Override
    protected ICouponAddOrEditContract.Presenter setPresent() {
        return new CouponAddOrEditPresenter(this);
    }
    /** 获取当前Ui承载View类*/
    @NonNull
    @Override
    protected ICouponAddOrEditContract.View setViewPresent() {
        return this;
    }
    /** 获取布局*/
    @Override
    protected int getContentViewID() {
        return R.layout.activity_coupon_add_or_edit;
    }

    /**
     * Holds one of the NEW, EDIT or CHECK types and defaults to NEW when the intent has no extra.
     */
    private int            operateType;
    private MerchantCouponInfoEntity merchantCouponInfoEntity;
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        operateType = intent.getIntExtra("key_operatetype",
                EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
        // Null when creating; initView then replaces it with an empty entity, so later methods can
        // read and write it without a null check.
        merchantCouponInfoEntity = intent.getParcelableExtra("key_coupon");
    }

    /**
     * set toolbar view, title(String) and right text click listener.
     */
    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // The title reads "add" only for NEW; both EDIT and CHECK get the edit title.
        setToolBarView(operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType() ?
                getString(R.string.coupon_add) : getString(R.string.coupon_edit),true);
        getToolBarView().setRightText(getString(R.string.coupon_preview));
        getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Preview is only requested when the save button is enabled, meaning the current
                // mode's required input has passed detection.
                if(tvCouponSave.isEnabled()) {
                    getPresent().getCouponPreview();
                }else {
                    showToast(getString(R.string.coupon_preview_hint));
                }
            }
        });
    }

    /**
     * page view initialization.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Face value is limited to 1 to 999, minimum spend to 1 to 999999 and quantity to 1 to
        // 99999999.
        etCouponAmount.addTextChangedListener(new LimitInputRangeTextWatcher(etCouponAmount, 1.0, 999.0,
                null, true,false));
        etCouponConsumptionAmount.addTextChangedListener(new LimitInputRangeTextWatcher(
                etCouponConsumptionAmount, 1.0, 999999.0,
                null, true,true));
        etCouponNumber.addTextChangedListener(new LimitInputRangeTextWatcher(etCouponNumber, 1.0, 99999999.0,
                null, true,false));
        switchCouponConsumptionAmount.setOnStateChangeListener(this);
        if (merchantCouponInfoEntity != null) {//编辑进入
            tvCouponStatus.setText(merchantCouponInfoEntity
                    .getEffectiveStatus() == 1 ? R.string.coupon_available : R.string.coupon_invalid);
            tvCouponType.setText(merchantCouponInfoEntity
                    .getCouponType() == 1 ? R.string.coupon_type1 : R.string.coupon_type2);
            etCouponName.setText(merchantCouponInfoEntity.getCouponName());
            // Face value is stored in fen, and integer division drops any fraction, so 1250 is
            // shown as "12".
            etCouponAmount.setText(String.valueOf(merchantCouponInfoEntity.getFaceValue() / 100));
            etCouponNumber.setText(String.valueOf(merchantCouponInfoEntity.getTotalNum()));
            // The end time is held as a millisecond string; it is parsed to a long and shown as a
            // yyyy-MM-dd date.
            tvCouponValidity.setText(DateUtil.getStringTime(Long.valueOf(merchantCouponInfoEntity.getEndTime())
                    .longValue(), "yyyy-MM-dd").trim());
            // The switch starts on only when the coupon has a positive spend limit, and only then
            // is the minimum-spend field tracked and filled.
            switchCouponConsumptionAmount.setOn(merchantCouponInfoEntity.getLimitMoney() > 0);
            if (switchCouponConsumptionAmount.isOn()) {
                editTexts.add(etCouponConsumptionAmount);
                tvSwitchStatusDesc.setText(R.string.coupon_switch_status_desc_open);
                couponConsumptionAmountDesc.setText(R.string.coupon_exist);
                // The limit is converted from fen to a yuan string for display.
                etCouponConsumptionAmount.setText(DataUtil.fen2YuanToString(merchantCouponInfoEntity
                        .getLimitMoney()));
                llCouponConsumptionAmount.setVisibility(View.VISIBLE);
            }
            tvAlreadyReceived.setText(StringFormat.formatForRes(R.string.coupon_number,
                    merchantCouponInfoEntity.getTookNum()));
            tvCouponBeenUsed.setText(StringFormat.formatForRes(R.string.coupon_number,
                    merchantCouponInfoEntity.getUsedNum()));
        }else {//新增进入
            merchantCouponInfoEntity = new MerchantCouponInfoEntity();
        }
        // NEW tracks amount, quantity and name and hides the status, taken, used and remove rows.
        // EDIT tracks only quantity and locks every other input. CHECK locks all inputs and hides
        // the operation buttons.
        if(operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {//新增模式
            editTexts.add(etCouponAmount);
            editTexts.add(etCouponNumber);
            editTexts.add(etCouponName);
            llCouponStatus.setVisibility(View.GONE);
            llAlreadyReceived.setVisibility(View.GONE);
            llCouponBeenUsed.setVisibility(View.GONE);
            tvCouponRemove.setVisibility(View.GONE);
            // The operation block sits 50dp below the form in NEW mode and 15dp below it in EDIT
            // mode, with 15dp side padding in both.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dp_50), 0, 0);
            llOperation.setLayoutParams(layoutParams);
            llOperation.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0,
                    getResources().getDimensionPixelOffset(R.dimen.dp_15), 0);
            tvAlreadyReceived.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            tvCouponValidity.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            tvCouponBeenUsed.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            tvCouponType.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            tvCouponStatus.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            couponConsumptionAmountDesc.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            etCouponAmount.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            etCouponNumber.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            etCouponConsumptionAmount.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            etCouponName.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
        }else if(operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()) {//编辑模式
            editTexts.add(etCouponNumber);
            etCouponName.setEnabled(false);
            etCouponAmount.setEnabled(false);
            llCouponValidity.setEnabled(false);
            etCouponConsumptionAmount.setEnabled(false);
            switchCouponConsumptionAmount.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 0);
            llOperation.setLayoutParams(layoutParams);
            llOperation.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0,
                    getResources().getDimensionPixelOffset(R.dimen.dp_15), 0);
            // In EDIT mode every value is greyed except quantity, which stays dark because it is
            // the only field still editable.
            tvAlreadyReceived.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvCouponValidity.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvCouponBeenUsed.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvCouponType.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvCouponStatus.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            couponConsumptionAmountDesc.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            etCouponAmount.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            etCouponNumber.setTextColor(ContextCompat.getColor(this, R.color.g2c2c2c));
            etCouponConsumptionAmount.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            etCouponName.setTextColor(ContextCompat.getColor(this, R.color.g999999));
        }else if(operateType == EnumIntent.TYPE_MANAGER_OPERATION.CHECK.getType()){//查看模式
            etCouponName.setEnabled(false);
            etCouponAmount.setEnabled(false);
            etCouponNumber.setEnabled(false);
            llCouponValidity.setEnabled(false);
            etCouponConsumptionAmount.setEnabled(false);
            switchCouponConsumptionAmount.setEnabled(false);
            llOperation.setVisibility(View.GONE);
            tvAlreadyReceived.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvCouponValidity.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvCouponBeenUsed.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvCouponType.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            tvCouponStatus.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            couponConsumptionAmountDesc.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            etCouponAmount.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            etCouponNumber.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            etCouponConsumptionAmount.setTextColor(ContextCompat.getColor(this, R.color.g999999));
            etCouponName.setTextColor(ContextCompat.getColor(this, R.color.g999999));
        }
        // Created after editTexts is filled, so the detection starts with this mode's list; later
        // changes go through addTextView and removeTextView.
        inputTextDetection = new InputTextDetection<>(tvCouponSave, editTexts, getMainLooper(), this);
    }

    @OnClick({ R.id.ll_coupon_validity,
            R.id.tv_coupon_save,
            R.id.tv_coupon_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon_validity://选择有效期时间
                showTimePicker();
                break;
            case R.id.tv_coupon_remove://删除优惠券
                removeCoupon();
                break;
            case R.id.tv_coupon_save:
                saveCoupon();
                break;
        }
    }
    /**
     * Removal needs a coupon id, so it is skipped for a coupon that was never saved.
     */
    private void removeCoupon() {
        if(merchantCouponInfoEntity != null &&
                !TextUtils.isEmpty(merchantCouponInfoEntity.getCouponId())) {
            // Only the left button, which carries the remove text, calls the presenter; dismissing
            // or cancelling does nothing.
            PromptDialogManager.showWithDimissListener(this,
                    getString(R.string.coupon_remove_hint), R.string.coupon_remove, R.color.e03434,
                    com.framework.R.string.common_cancel, R.color.g2c2c2c,
                    new PromptDialog.OnDimissListener() {
                @Override
                public void onDismiss() {

                }
            }, new PromptDialog.OnClickLeftButtonListener() {
                @Override
                public void onClickLeftButton() {
                    getPresent().removeCoupon(merchantCouponInfoEntity.getCouponId());
                }
            }, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {

                }
            });
        }
    }
    /**
     * NEW first checks the name, and the coupon is added from checkCouponNameSuccess. Otherwise
     * the stored total is compared as text with the quantity field: a total of 50 with "50" in the
     * field just closes the screen, while any other text asks the presenter to update the
     * quantity.
     */
    private void saveCoupon() {
        if(operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            getPresent().checkCouponName();
        }else if(merchantCouponInfoEntity != null && TextUtils.equals(String.valueOf(merchantCouponInfoEntity
                .getTotalNum()), etCouponNumber.getText().toString())){
            finish();
        }else if(merchantCouponInfoEntity != null && !TextUtils.equals(String.valueOf(merchantCouponInfoEntity
                .getTotalNum()), etCouponNumber.getText().toString())){
            getPresent().updateCouponNum();
        }
    }

    @BindView(R.id.ll_coupon_consumption_amount)
    LinearLayout llCouponConsumptionAmount;
    @BindView(R.id.ll_coupon_type)
    LinearLayout llCouponType;
    @BindView(R.id.tv_coupon_type)
    TextView     tvCouponType;
    @BindView(R.id.et_coupon_amount)
    EditText     etCouponAmount;
    @BindView(R.id.ll_coupon_validity)
    LinearLayout llCouponValidity;
    @BindView(R.id.tv_coupon_validity)
    TextView     tvCouponValidity;
    @BindView(R.id.et_coupon_number)
    EditText     etCouponNumber;
    @BindView(R.id.et_coupon_consumption_amount)
    EditText     etCouponConsumptionAmount;
    @BindView(R.id.switch_coupon_consumption_amount)
    CustomSwitch switchCouponConsumptionAmount;
    @BindView(R.id.coupon_consumption_amount_desc)
    TextView     couponConsumptionAmountDesc;
    @BindView(R.id.tv_switch_status_desc)
    TextView     tvSwitchStatusDesc;
    @BindView(R.id.tv_coupon_save)
    CustomBackgroundTextView tvCouponSave;
    @BindView(R.id.tv_coupon_remove)
    CustomBackgroundTextView tvCouponRemove;

    /**
     * Fields passed to InputTextDetection; initView adds to it according to the mode and the
     * switch state.
     */
    private List<TextView> editTexts = new ArrayList<>();



    private TimePickerView pvTime;
    /**
     * Builds the date picker on first use and reuses it afterwards, so the range is fixed when it
     * is first opened.
     */
    private void showTimePicker() {
        if(pvTime == null) {
            //新增时间不能选当天之前
            Calendar startDate = Calendar.getInstance();
            startDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            startDate.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
            startDate.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            Calendar endDate = Calendar.getInstance();
            // The range ends on 31 December of the year one hundred years from now.
            endDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 100);
            endDate.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate.set(Calendar.DAY_OF_MONTH, 31);
            pvTime = new TimePickerViewBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    tvCouponValidity.setText(new SimpleDateFormat("yyyy-MM-dd",
                            Locale.getDefault()).format(date));
                    // The validity date is not one of the tracked edit texts, so detection is
                    // rerun by hand to refresh the save button after a date is picked.
                    inputTextDetection.runCheck(0);
                }
            }).setTitleText(getString(R.string.coupon_end_time))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setRangDate(startDate, endDate)
                    .build();
            // The picker opens on today's date.
            pvTime.setDate(Calendar.getInstance());
        }
        pvTime.show();//弹出时间选择器
    }
    @Override
    public void onDetectionFinish(View view, boolean isAllInputValue) {
        // NEW also needs a chosen validity date, EDIT needs only the detection result, and CHECK
        // leaves the save button's state as it is.
        if(operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            tvCouponSave.setEnabled(isAllInputValue && !TextUtils.isEmpty(tvCouponValidity.getText()));
        }else if(operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()){
            tvCouponSave.setEnabled(isAllInputValue);
        }
    }

    /**
     * Turning the switch on shows the minimum-spend row and makes its field required. Turning it
     * off hides the row, stops tracking the field and clears it, so getMerchantCouponInfoEntity
     * then sends a limit of 0.
     */
    @Override
    public void onStateChange(CustomSwitch view, boolean isOn) {
        llCouponConsumptionAmount.setVisibility(isOn ? View.VISIBLE : View.GONE);
        llCouponConsumptionAmount.setVisibility(isOn ? View.VISIBLE : View.GONE);
        couponConsumptionAmountDesc.setText(isOn ? R.string.coupon_exist : R.string.coupon_nothing);
        tvSwitchStatusDesc.setText(isOn ? R.string.coupon_switch_status_desc_open : R
                .string.coupon_switch_status_desc_close);
        if(isOn && inputTextDetection != null) {
            inputTextDetection.addTextView(etCouponConsumptionAmount);
            inputTextDetection.runCheck(0);
        }else if(inputTextDetection != null){
            inputTextDetection.removeTextView(etCouponConsumptionAmount);
            etCouponConsumptionAmount.setText(null);
            inputTextDetection.runCheck(0);
        }
    }

    /**
     * Copies the form into the shared entity in place and returns that same object. The face value
     * is the amount field parsed as an integer times 100, so "12" becomes 1200.
     */
    @Override
    public MerchantCouponInfoEntity getMerchantCouponInfoEntity() {
        merchantCouponInfoEntity.setCouponName(etCouponName.getText().toString());
        // Coupon type is always written as 1, whatever was loaded.
        merchantCouponInfoEntity.setCouponType(1);
        merchantCouponInfoEntity.setFaceValue(Integer.valueOf(etCouponAmount
                .getText().toString()) * 100);
        // An empty minimum-spend field means no limit (0); otherwise the yuan value is converted
        // to fen.
        merchantCouponInfoEntity.setLimitMoney(TextUtils.isEmpty(etCouponConsumptionAmount
                .getText().toString()) ? 0 : DataUtil.yuan2Fen(Double.valueOf(etCouponConsumptionAmount.getText()
                .toString())));
        // The end time is written as the displayed yyyy-MM-dd text, not as the millisecond string
        // it was loaded from.
        merchantCouponInfoEntity.setEndTime(tvCouponValidity.getText().toString());
        merchantCouponInfoEntity.setTotalNum(Integer.valueOf(etCouponNumber.getText().toString()));
        // Only a new coupon gets today's date as its begin time.
        if(operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType()) {
            merchantCouponInfoEntity.setBeginTime(DateUtil.getStringTime(System.currentTimeMillis(),
                    "yyyy-MM-dd"));
        }else if(operateType == EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType()){
            // In EDIT mode the total may not drop below the number already taken. With 30 taken
            // and a total of 20, a toast is shown and null is returned, after the new values have
            // already been written into the entity.
            if(merchantCouponInfoEntity.getTotalNum() < merchantCouponInfoEntity.getTookNum()) {
                showToast(getString(R.string.coupon_edit_total_num_hint));
                return null;
            }
        }
        return merchantCouponInfoEntity;
    }

    @Override
    public void operationCouponSuccess() {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void checkCouponNameSuccess(Boolean exist) {
        // If the name already exists, the coupon is added only after the user picks the keep-using
        // button; otherwise it is added straight away.
        if(exist) {
            PromptDialogManager.show(this,R.string.coupon_check_name_hint,
                    R.string.coupon_keep_using, 0,
                    new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            getPresent().addCoupon();
                        }
                    });
        }else {
            getPresent().addCoupon();
        }
    }
    /**
     * True while the preview panel is showing; set by getCouponPreviewSuccess and cleared by
     * onBackPressed.
     */
    private boolean isPreview = false;
    @Override
    public void getCouponPreviewSuccess(String previewText) {
        isPreview = true;
        // The flag is set before changeViewShow because that method reads it to pick the panels.
        changeViewShow(previewText);
    }

    @Override
    public void onBackPressed() {
        // While previewing, back returns to the form instead of closing the screen.
        if(isPreview) {
            isPreview = false;
            changeViewShow(null);
        }else {
            super.onBackPressed();
        }
    }

    @BindView(R.id.ll_coupon_preview)
    LinearLayout llCouponPreview;
    @BindView(R.id.ll_coupon_details)
    LinearLayout llCoupondetails;
    @BindView(R.id.tv_coupon_preview)
    CustomBackgroundTextView tvCouponPreview;
    /**
     * Switches between the details panel and the preview panel according to isPreview, and sets
     * the preview text, which is null when returning to the form. The toolbar title becomes the
     * preview title during preview and the add or edit title otherwise.
     */
    private void changeViewShow(String previewText) {
        llCoupondetails.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        llCouponPreview.setVisibility(isPreview ? View.VISIBLE : View.GONE);
        tvCouponPreview.setText(previewText);
        getToolBarView().setTitleText(isPreview ? getString(R.string.coupon_preview) :
                        operateType == EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType() ?
                        getString(R.string.coupon_add) :
                        getString(R.string.coupon_edit));
        // The right-hand preview action is shown only while the form is showing.
        getToolBarView().setRightText(isPreview ? null : getString(R.string.coupon_preview));
    }
}
