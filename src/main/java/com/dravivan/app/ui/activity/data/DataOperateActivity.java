/*
 * Lets the user create or edit one data-management record (a unit, food tag, member tag, taste or
 * service phrase), chosen by a type and an operation passed in the intent. handleIntent reads the
 * extras and calls handleLocalData, which sets the title, hint and edit flag and creates an empty
 * record when none was passed; initView then builds the screen from those fields. Save validates
 * the input, copies it into the record and hands the record to the presenter, while delete asks
 * for confirmation first. The presenter's result comes back as a DataManageEvent on the EventBus,
 * which closes the screen with RESULT_OK.
 */
package com.dravivan.app.ui.activity.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.common.event.DataManageEvent;
import com.telvotra.app.presenter.data.DataManageOperatePresenter;
import com.telvotra.app.presenter.data.IDataManagerOperateContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CommonSettingView;
import com.telvotra.app.widget.WheelViewPopupWindow;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.data.CallServiceResponse;
import com.telvotra.httpservice.model.response.data.IDataManageResponse;
import com.telvotra.httpservice.model.response.data.MemberTagResponse;
import com.telvotra.httpservice.model.response.data.MemberTasteResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;
import com.telvotra.httpservice.model.response.data.MerchandiseUnitResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataOperateActivity extends BaseActivity<IDataManagerOperateContract.Presenter, IDataManagerOperateContract.View> implements IDataManagerOperateContract.View, WheelViewPopupWindow.OnFinishListener<String> {

    @BindView(R.id.common_setting)
    CommonSettingView commonSetting;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.common_unit_select)
    CommonSettingView commonUnitSelect;
    @BindView(R.id.btn_save)
    Button btnSave;


    /**
     * These defaults describe a new unit and apply when the intent carries no type or operation
     * extras.
     */
    private int manageType = EnumIntent.TYPE_MANAGER.UNIT.getType();
    private int operation = EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType();
    private int titleRes = R.string.data_unit_new;
    private int dataHint = R.string.data_unit_name;
    /**
     * May arrive null for a new record; handleLocalData replaces null with an empty record of the
     * class matching manageType.
     */
    private IDataManageResponse iDataManageResponse;
    /**
     * Food tags that already exist, used only by the duplicate-name check in isValidOperation; it
     * may be null.
     */
    private ArrayList<MerchandiseTagResponse> merchandiseTagArray;
    /**
     * Built only for the unit type; the position of each entry plus one is the code passed to
     * getMethod in wheelSelected.
     */
    private List<String> unitMethodArray;

    boolean isEditOperation = false;
    /**
     * An empty string means no pricing method is chosen yet, which blocks saving a unit.
     */
    private String selectedUnitMethod = "";

    @NonNull
    @Override
    protected IDataManagerOperateContract.Presenter setPresent() {
        IDataManagerOperateContract.Presenter present = new DataManageOperatePresenter();
        present.setKey(getLocalClassName());
        return present;
    }

    @NonNull
    @Override
    protected IDataManagerOperateContract.View setViewPresent() {
        return this;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        this.manageType = intent.getIntExtra("key_manager_type", manageType);
        this.operation = intent.getIntExtra("key_manager_operation", operation);
        // Read before handleLocalData runs, so a passed-in record is kept and only a missing one
        // is replaced.
        this.iDataManageResponse = (IDataManageResponse) intent.getParcelableExtra("key_obj");
        this.merchandiseTagArray = intent.getParcelableArrayListExtra("key_array_two");
        handleLocalData(manageType, operation);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_data_manager_operation;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(titleRes, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Needed so operateCompleted receives presenter results; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Delete is offered only when editing an existing record.
        if (isEditOperation) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
        commonSetting.setLeftText(CompatUtil.getString(this, dataHint));

        if (iDataManageResponse != null) {
            commonSetting.setRightText(iDataManageResponse.getFirstText());
        }

        if (EnumIntent.TYPE_MANAGER.UNIT.getType() == manageType) {
            if (this.unitMethodArray == null) {
                this.unitMethodArray = new ArrayList<>();
                // The order is significant: quantity at index 0 maps to method code 1, and weight
                // at index 1 maps to code 2.
                this.unitMethodArray.add(CompatUtil.getString(this, R.string.data_unit_quantity));
                this.unitMethodArray.add(CompatUtil.getString(this, R.string.data_unit_weight));
            }
            commonUnitSelect.setVisibility(View.VISIBLE);
            // When an existing unit is edited, its saved method (taken in handleLocalData) is
            // shown as the weight or quantity label.
            if(!TextUtils.isEmpty(selectedUnitMethod)){
                commonUnitSelect.setRightText(EnumMerchandise.CALCULATE_METHOD.isWeight(selectedUnitMethod) ? CompatUtil.getString(this, R.string.data_unit_weight) : CompatUtil.getString(this, R.string.data_unit_quantity));

            }
            // For the unit type, handleLocalData guarantees a non-null record, so this cast is
            // only valid if a passed-in record is a MerchandiseUnitResponse.
            MerchandiseUnitResponse merchandiseUnitResponse = (MerchandiseUnitResponse) iDataManageResponse;
            // This runs after the edit check above, so it hides delete even in edit mode.
            if (TextUtils.equals(merchandiseUnitResponse.getCustomStatus(), "SYSTEM")) {
                // 系统默认不允许删除
                btnDelete.setVisibility(View.GONE);
            }
        }

        // Both tag types allow 6 characters and every other type allows 4, and the hint shows the
        // same limit.
        if (EnumIntent.TYPE_MANAGER.TAG_MEMBER.getType() == manageType || EnumIntent.TYPE_MANAGER.TAG_FOOD.getType() == manageType) {
            commonSetting.setRightHint(getString(R.string.common_max_input, 6));
            commonSetting.setRightEditCount(6);
        } else {
            commonSetting.setRightHint(getString(R.string.common_max_input, 4));
            commonSetting.setRightEditCount(4);
        }

    }

    @OnClick({R.id.btn_delete, R.id.btn_save, R.id.common_unit_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                if (EnumIntent.TYPE_MANAGER.UNIT.getType() == manageType) {
                    // 单位管理,删除前验证是否有商品使用
                    MerchandiseUnitResponse singleData = (MerchandiseUnitResponse) iDataManageResponse;
                    // A unit still listed against any goods IDs cannot be deleted; the dialog only
                    // informs the user and has no action listener.
                    if (singleData != null && singleData.getGoodsIds() != null && !singleData.getGoodsIds().isEmpty()) {
                        PromptDialogManager.show(this, R.string.confirm_delete_data_not, 0, R.color.k2, R.string.close, R.color.k1, null);
                    } else {
                        PromptDialogManager.show(this, R.string.confirm_delete_data, com.framework.R.string.common_cancel, R.color.k2, R.string.common_confirm, R.color.k4, new PromptDialog.OnClickRightButtonListener() {
                            @Override
                            public void onClickRightButton() {
                                // The result does not come back here; the presenter's
                                // DataManageEvent reaches operateCompleted.
                                getPresent().delete(manageType, iDataManageResponse);
                            }
                        });
                    }
                } else {
                    // 非单位管理,直接弹框直接删除
                    PromptDialogManager.show(this, R.string.confirm_delete_data, com.framework.R.string.common_cancel, R.color.k2, R.string.common_confirm, R.color.k4, new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            getPresent().delete(manageType, iDataManageResponse);
                        }
                    });
                }

                break;
            case R.id.btn_save:
                // Validation also copies the typed text into iDataManageResponse, so save receives
                // the updated record.
                boolean isSuccess = isValidOperation();
                if (isSuccess) {
                    getPresent().save(manageType, isEditOperation, iDataManageResponse);
                }
                break;
            case R.id.common_unit_select:
                showUnitSelectDialog();
                break;
        }
    }

    /**
     * Writes the text into the field that belongs to the record's class, and the final branch
     * treats every remaining type as a unit and also stores the pricing method. Each cast depends
     * on handleLocalData having paired manageType with the matching class.
     */
    private void handleRequestData(String data, String calculateMethod) {
        if (EnumIntent.TYPE_MANAGER.TAG_FOOD.getType() == manageType) {
            ((MerchandiseTagResponse) iDataManageResponse).setName(data);
        } else if (EnumIntent.TYPE_MANAGER.TAG_MEMBER.getType() == manageType) {
            ((MemberTagResponse) iDataManageResponse).setLabelName(data);
        } else if (EnumIntent.TYPE_MANAGER.TASTE.getType() == manageType) {
            ((MemberTasteResponse) iDataManageResponse).setTheFlavor(data);
        } else if (EnumIntent.TYPE_MANAGER.SERVICE.getType() == manageType) {
            ((CallServiceResponse) iDataManageResponse).setTheWords(data);
        } else {
            ((MerchandiseUnitResponse) iDataManageResponse).setPriceUnit(data);
            ((MerchandiseUnitResponse) iDataManageResponse).setPriceethod(calculateMethod);
        }
    }

    private void handleLocalData(int type, int operation) {
        // Any operation other than EDIT, including an unknown value, is treated as creating a new
        // record.
        this.isEditOperation = EnumIntent.TYPE_MANAGER_OPERATION.EDIT.getType() == operation;

        if (EnumIntent.TYPE_MANAGER.TAG_FOOD.getType() == type) {
            titleRes = isEditOperation ? R.string.data_tag_edit : R.string.data_tag_new;
            dataHint = R.string.data_tag_name;
            if (iDataManageResponse == null) {
                iDataManageResponse = new MerchandiseTagResponse();
            }
        } else if (EnumIntent.TYPE_MANAGER.TAG_MEMBER.getType() == type) {
            titleRes = isEditOperation ? R.string.data_tag_edit : R.string.data_tag_new;
            dataHint = R.string.data_tag_name;
            if (iDataManageResponse == null) {
                iDataManageResponse = new MemberTagResponse();
            }
        } else if (EnumIntent.TYPE_MANAGER.TASTE.getType() == type) {
            titleRes = isEditOperation ? R.string.data_taste_edit : R.string.data_taste_new;
            dataHint = R.string.data_taste_name;
            if (iDataManageResponse == null) {
                iDataManageResponse = new MemberTasteResponse();
            }
        } else if (EnumIntent.TYPE_MANAGER.SERVICE.getType() == type) {
            titleRes = isEditOperation ? R.string.data_service_edit : R.string.data_service_new;
            dataHint = R.string.data_service_name;
            if (iDataManageResponse == null) {
                iDataManageResponse = new CallServiceResponse();
            }
        } else {
            // 单位管理
            titleRes = isEditOperation ? R.string.data_unit_edit : R.string.data_unit_new;
            dataHint = R.string.data_unit_name;
            if (iDataManageResponse == null) {
                iDataManageResponse = new MerchandiseUnitResponse();
            } else {
                // Preloading the saved method lets validation pass without reselecting and lets
                // onBackPressed compare against it.
                selectedUnitMethod = ((MerchandiseUnitResponse) iDataManageResponse).getPriceMethod();
            }
        }
    }

    private void showUnitSelectDialog() {
        // The list comes from unitMethodArray, which is built in initView only for units, the only
        // type that shows this selector.
        WheelViewPopupWindow<String> w = new WheelViewPopupWindow<>(this, CompatUtil.getString(this, R.string.manner), unitMethodArray);
        w.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        w.setOnFinishListener(this);
    }

    /**
     * The checks run in order: a unit needs a pricing method, then the text must not be empty,
     * then a food tag must not duplicate an existing name. Each failure shows a toast and returns
     * false before the record is touched; only a full pass reaches handleRequestData.
     */
    private boolean isValidOperation() {
        boolean isSuccess = false;

        if (EnumIntent.TYPE_MANAGER.UNIT.getType() == this.manageType && TextUtils.isEmpty(selectedUnitMethod)) {
            showToast("单位管理需要选择计价方式");
            return isSuccess;
        } else {
            if (TextUtils.isEmpty(commonSetting.getRightText())) {
                showToast("不能为空");
                return isSuccess;
            } else {
                isSuccess = true;
            }

            // The duplicate check uses exact text equality and applies only to food tags with a
            // non-empty existing list.
            if (EnumIntent.TYPE_MANAGER.TAG_FOOD.getType() == this.manageType && this.merchandiseTagArray != null && !this.merchandiseTagArray.isEmpty()) {
                boolean isExist = false;
                for (MerchandiseTagResponse item : merchandiseTagArray) {
                    if (TextUtils.equals(item.getName(), commonSetting.getRightText())) {
                        isExist = true;
                        break;
                    }
                }

                if (isExist) {
                    showToast("已存在此标签");
                    return false;
                }

            }

            handleRequestData(commonSetting.getRightText(), selectedUnitMethod);

        }

        return isSuccess;
    }


    @Override
    public void wheelSelected(String data) {
        // The popup reports the chosen text, so its position is looked up again; picking weight
        // gives index 1 and getMethod(2).
        this.selectedUnitMethod = EnumMerchandise.CALCULATE_METHOD.getMethod(unitMethodArray.indexOf(data) + 1);
        commonUnitSelect.setRightText(data);
    }

    @Override
    public void onBackPressed() {
        // Typed text is compared with the record's first text. When both are empty nothing counts
        // as changed; for example, opening a new tag and pressing back at once closes directly.
        boolean hasModify = false;

        if (TextUtils.isEmpty(commonSetting.getRightText()) && TextUtils.isEmpty(iDataManageResponse.getFirstText())) {
            hasModify = false;
        } else if (!TextUtils.equals(commonSetting.getRightText(), iDataManageResponse.getFirstText())) {
            hasModify = true;
        }

        // For a new unit, choosing any method counts as a change; when editing, only a method that
        // differs from the saved one does.
        if (EnumIntent.TYPE_MANAGER.UNIT.getType() == manageType) {
            if (isEditOperation) {
                if (!TextUtils.equals(selectedUnitMethod, ((MerchandiseUnitResponse) iDataManageResponse).getPriceMethod())) {
                    hasModify = true;
                }
            } else {
                if (!TextUtils.isEmpty(selectedUnitMethod)) {
                    hasModify = true;
                }
            }
        }

        if (hasModify) {
            // Confirming exits with finish, leaving the result unset, so the caller gets no
            // RESULT_OK.
            PromptDialogManager.show(this, R.string.common_tips, R.string.common_not_saved_and_exit, R.string.cancel, R.color.x2, R.string.common_exit, R.color.x3, new PromptDialog.OnClickRightButtonListener() {
                @Override
                public void onClickRightButton() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateCompleted(DataManageEvent dataManageEvent) {
        // The presenter supplies the message for both save and delete, so this one handler covers
        // both operations.
        showToast(dataManageEvent.getObject().getMsg());
        // RESULT_OK tells the launching screen that the record changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would still deliver events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
