/*
 * Screen for creating or editing one combo group, which has a name, a pair of sizes picked from
 * two wheels, and a list of chosen items. The incoming SKU property is shown by init, and each
 * part is then changed in a separate child screen. Name edits return through request 8194. Picking
 * sizes in the popup calls finish, which opens the item picker, and its result rebuilds the item
 * rows in onActivityResult. Save and delete both end in svaeOrDelete, which returns the group and
 * an operation type to the caller and closes the screen.
 */
package com.dravivan.app.ui.activity.cate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.constants.ConstantsIntent;
import com.telvotra.app.common.constants.ConstantsRequestCode;
import com.telvotra.app.common.constants.EnumIntent;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.CustomBackgroundTextView;
import com.telvotra.app.widget.SelectprogrammePopupWindow;
import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseSkuValueResponse;
import com.telvotra.httpservice.model.response.merchandise.PackagePropertyResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPackageValueResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.util.ArrayList;
import java.util.List;

public class CombinedPackageAddCombinedGroupActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView,
        SelectprogrammePopupWindow.OnFinishListener<String>, SelectprogrammePopupWindow.OnPageSelectedListener {
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.ll_group_program)
    LinearLayout llGroupProgram;
    @BindView(R.id.tv_group_program)
    TextView tvGroupProgram;
    @BindView(R.id.ll_group_content_details)
    LinearLayout llGroupContentDetails;
    @BindView(R.id.ll_group_content)
    LinearLayout llGroupContent;
    @BindView(R.id.tv_wait_add)
    TextView tvWaitAdd;
    @BindView(R.id.tv_save)
    CustomBackgroundTextView tvSave;
    @BindView(R.id.tv_delete)
    CustomBackgroundTextView tvDelete;

    /**
     * Created the first time the sizes row is tapped and reused after that, so its listeners are
     * attached only once.
     */
    private SelectprogrammePopupWindow<String> stringSelectprogrammePopupWindow;
    /**
     * Working copy that is edited and returned on save. It is null in add mode until the item
     * picker returns its first result.
     */
    private SkuPropertyResponse skuPropertyResponse;
    /**
     * Read from the same extra as the working copy. It decides the toolbar title and is what a
     * delete returns, so the caller gets back the group as it was passed in.
     */
    private SkuPropertyResponse rawSkuPropertyResponse;
    /**
     * Passed unchanged to the item picker on every launch.
     */
    private SkuPropertyResponse notChooseSkuPropertyResponse;
    /**
     * First wheel value. It caps how many items the picker allows, and save requires exactly this
     * many item rows. It stays 0 until sizes are loaded or picked.
     */
    private int frontSize;
    /**
     * Second wheel value, stored with frontSize in the package property.
     */
    private int backSize;
    /**
     * Evaluates to 4097 and is matched in onActivityResult to handle the item picker's result.
     */
    public static final int REQUEST_CODE_ADD_CATE = 4096 + 1;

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
        return R.layout.activity_cate_combine_addgroup;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        skuPropertyResponse = intent.getParcelableExtra("skuPropertyResponse");
        rawSkuPropertyResponse = intent.getParcelableExtra("skuPropertyResponse");
        notChooseSkuPropertyResponse = intent.getParcelableExtra("not_choose_skuPropertyResponse");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing original group means add mode, so the "add" title is used. Otherwise the
        // detail title is used.
        setToolBarView(rawSkuPropertyResponse == null ? R.string.combo_group_add_cls : R.string.combo_group_cls_detail, true);

        init();
    }

    /**
     * Fills the form from the working copy. When editing, the copy's package property must be
     * non-null, because its sizes are read without a check.
     */
    private void init() {
        // Cleared first so that the rows match the current values exactly.
        llGroupContentDetails.removeAllViews();
        if (skuPropertyResponse != null) {
            tvGroupName.setText(skuPropertyResponse.getName());
            frontSize = skuPropertyResponse.getPackageProperty().getFrontSize();
            backSize = skuPropertyResponse.getPackageProperty().getBackSize();
            tvGroupProgram.setText(StringFormat.formatForRes(R.string.common_select_left_right, frontSize, backSize));

            // Builds one single-line label per item. This block is the same as the one in
            // onActivityResult, so a change to the label format must be made in both.
            for (MerchandiseSkuValueResponse merchandiseSkuValueResponse : skuPropertyResponse.getValues()) {
                SkuPackageValueResponse skuPackageValueResponse = merchandiseSkuValueResponse.getSkuPackageValue();
                StringBuilder stringBuilder = new StringBuilder(skuPackageValueResponse.getGoodsName());
                // Weight-priced items with a unit name store the count in hundredths. A count of
                // 250 is divided by 100 to give 2.5, and the unit is added in brackets.
                if (skuPackageValueResponse.getCalcPriceMethod() != null
                        && !TextUtils.isEmpty(skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName()) && skuPackageValueResponse.getCalcPriceMethod().isMethodWeight()) {
                    stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName()));
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(), 100d, 2))));
                } else if (!TextUtils.isEmpty(skuPackageValueResponse.getActiveSkuDesc())) {
                    stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValueResponse.getActiveSkuDesc()));
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(), 1d, 2))));
                } else {
                    stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(), 1d, 2))));
                }

                TextView textView = new TextView(this);
                textView.setTextAppearance(this, R.style.text_z15_k1_style);
                textView.setMaxEms(5);
                textView.setSingleLine(true);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setText(stringBuilder.toString());
                llGroupContentDetails.addView(textView);
            }

            // Edit mode shows the item list and the delete button. Add mode shows the "wait add"
            // prompt and hides delete.
            llGroupContent.setVisibility(View.VISIBLE);
            tvWaitAdd.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            llGroupContent.setVisibility(View.GONE);
            tvWaitAdd.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Handles every tap on the form. Both the item row and the sizes row lead to the same item
     * picker, and only the sizes row asks for sizes first.
     */
    @OnClick({R.id.ll_group_name, R.id.ll_group_program, R.id.tv_wait_add, R.id.ll_group_content, R.id.tv_save, R.id.tv_delete})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_group_name://组名
                intent = new Intent(this, CommonEditActivity.class);
                intent.putExtra("text_title", getString(R.string.combo_cls_name));
                intent.putExtra("text_desc", getString(R.string.combo_please_input_combo_cls_name));
                intent.putExtra("maxlength", 10);
                // The current name is passed in so the editor starts with it filled in.
                intent.putExtra("rawData", tvGroupName.getText());
                // 8194 is matched in onActivityResult, which reads "inputValue" as the new name.
                startActivityForResult(intent, 8194);
                break;
            case R.id.ll_group_program:
                showPopupWindow();
                break;
            // The "wait add" view is wired here, but only the content row has a case, so in the
            // shown switch tapping "wait add" does nothing.
            case R.id.ll_group_content://选择分类
                intent = new Intent(this, CateSelectToAddActivity.class);
                intent.putExtra("skuPropertyType", EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMPOSE_MORE_SELECT.getSkuPropertyType());
                intent.putExtra("skuPropertyResponse", skuPropertyResponse);
                intent.putExtra("not_choose_skuPropertyResponse", notChooseSkuPropertyResponse);
                intent.putExtra("flag_title", getString(R.string.combo_group_add_cls_details));
                intent.putExtra("flag_clsname", tvGroupName.getText().toString());
                intent.putExtra("flag_clsname_desc", getString(R.string.cate_combo_class_name));
                intent.putExtra(ConstantsIntent.FLAG_REQUEST, ConstantsRequestCode.REQUEST_CODE_COMBO_MORE_SELECT);
                // The picker is limited to frontSize choices, so with sizes 3 and 5 at most three
                // items can be picked.
                intent.putExtra("flag_max_select_count", frontSize);
                startActivityForResult(intent, REQUEST_CODE_ADD_CATE);
                break;
            case R.id.tv_delete:
                // Delete happens only after the right button of the dialog confirms it.
                PromptDialogManager.show(this, R.string.combo_group_delete_cls_hint, R.string.common_delete, 0, new PromptDialog.OnClickRightButtonListener() {
                    @Override
                    public void onClickRightButton() {
                        svaeOrDelete(EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType());
                    }
                });
                break;
            case R.id.tv_save:
                svaeOrDelete(EnumIntent.TYPE_MANAGER_OPERATION.NEW.getType());
                break;
        }
    }

    /**
     * Puts the group and the operation type into the result and finishes. Delete skips validation.
     * Save stops with a toast, without finishing, when the name is empty, when there are no item
     * rows, or when the row count differs from frontSize.
     */
    private void svaeOrDelete(int type){
        Intent intent = new Intent();
        if (EnumIntent.TYPE_MANAGER_OPERATION.DELETE.getType() == type) {
            intent.putExtra("skuPropertyResponse", rawSkuPropertyResponse);
        } else {
            if (TextUtils.isEmpty(tvGroupName.getText().toString())) {
                showToast(getString(R.string.combo_please_input_combo_name));
                return;
            }
            // Each child of the details layout is one item row, so the child count is the number
            // of selected items.
            if (llGroupContentDetails.getChildCount() <= 0) {
                showToast(getString(R.string.marketing_hot_recommend_tips2));
                return;
            }
            if (llGroupContentDetails.getChildCount() != frontSize) {
                showToast(getString(R.string.combo_group_select_current_cate_num));
                return;
            }
            // The name is copied into the working copy only here, so a name edited without saving
            // is never returned.
            skuPropertyResponse.setName(tvGroupName.getText().toString());
            intent.putExtra("skuPropertyResponse", skuPropertyResponse);
        }
        intent.putExtra("type_manager_operation", type);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showPopupWindow() {
        if (stringSelectprogrammePopupWindow == null) {
            List<String> strings1 = new ArrayList<>();
            List<String> strings2 = new ArrayList<>();
            // Both wheels list the values "1" to "99", so index i holds value i + 1.
            for (int i = 0; i < 99; i++) {
                strings1.add((i + 1) + "");
                strings2.add((i + 1) + "");
            }
            stringSelectprogrammePopupWindow = new SelectprogrammePopupWindow<String>(this, getString(R.string.combo_cate_cls_case), getString(R.string.common_choic_single), strings1, strings2);
            stringSelectprogrammePopupWindow.setOnFinishListener(this);
            stringSelectprogrammePopupWindow.setListener(this);
        }
        // The right button is labelled "next" because finishing the popup goes straight on to the
        // item picker.
        stringSelectprogrammePopupWindow.setRightText(getString(R.string.common_next));
        stringSelectprogrammePopupWindow.showAtLocation(llGroupProgram, Gravity.BOTTOM, 0, 0);
        // Sizes are turned into indexes by subtracting 1, for example frontSize 3 selects index 2.
        // A size of 0 means none has been picked yet, so the wheels are left where they are.
        if (frontSize > 0) {
            stringSelectprogrammePopupWindow.setCurrentItem(1, frontSize - 1);
        }
        if (backSize > 0) {
            stringSelectprogrammePopupWindow.setCurrentItem(2, backSize - 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing. Past this point data is read without a null
        // check.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 8194://组名
                tvGroupName.setText(data.getStringExtra("inputValue"));
                break;
            case REQUEST_CODE_ADD_CATE:
                // Old rows are removed because the picker returns the full selection, not
                // additions.
                llGroupContentDetails.removeAllViews();

                SkuPropertyResponse getSkuPropertyResponse = data.getParcelableExtra("skuPropertyResponse");
                // In add mode the returned object becomes the working copy, and it gets a new
                // package property holding the sizes chosen in the popup. In edit mode only its
                // values are replaced, so the name and sizes already set are kept.
                if (skuPropertyResponse == null) {
                    skuPropertyResponse = getSkuPropertyResponse;
                    PackagePropertyResponse packagePropertyResponse = new PackagePropertyResponse();
                    packagePropertyResponse.setFrontSize(frontSize);
                    packagePropertyResponse.setBackSize(backSize);
                    skuPropertyResponse.setPackageProperty(packagePropertyResponse);
                } else {
                    skuPropertyResponse.setValues(getSkuPropertyResponse.getValues());
                }

                for (MerchandiseSkuValueResponse merchandiseSkuValueResponse : skuPropertyResponse.getValues()) {
                    SkuPackageValueResponse skuPackageValueResponse = merchandiseSkuValueResponse.getSkuPackageValue();
                    StringBuilder stringBuilder = new StringBuilder(skuPackageValueResponse.getGoodsName());
                    if (skuPackageValueResponse.getCalcPriceMethod() != null
                            && !TextUtils.isEmpty(skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName()) && skuPackageValueResponse.getCalcPriceMethod().isMethodWeight()) {
                        stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValueResponse.getCalcPriceMethod().getMerchandiseUnitName()));
                        stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(), 100d, 2))));
                    } else if (!TextUtils.isEmpty(skuPackageValueResponse.getActiveSkuDesc())) {
                        stringBuilder.append(StringFormat.formatForRes(R.string.cate_bracket, skuPackageValueResponse.getActiveSkuDesc()));
                        stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(), 1d, 2))));
                    } else {
                        stringBuilder.append(StringFormat.formatForRes(R.string.common_left_x, DoubleUtil.formatNoZero(DoubleUtil.div(skuPackageValueResponse.getCount(), 1d, 2))));
                    }

                    TextView textView = new TextView(this);
                    textView.setTextAppearance(this, R.style.text_z15_k1_style);
                    textView.setMaxEms(5);
                    textView.setSingleLine(true);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    textView.setText(stringBuilder.toString());
                    llGroupContentDetails.addView(textView);
                }

                // Unlike init, this does not show the delete button, so in add mode delete stays
                // hidden after items are picked.
                llGroupContent.setVisibility(View.VISIBLE);
                tvWaitAdd.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Popup callback with the picked values. The label is built as id + title + name, and both
     * numbers are parsed with Integer.valueOf. For example, with id "3" and name "5", frontSize
     * becomes 3 and backSize becomes 5.
     */
    @Override
    public void finish(String title, String id, String name) {
        tvGroupProgram.setText(id + title + name);
        frontSize = Integer.valueOf(id);
        backSize = Integer.valueOf(name);

        // In add mode there is no working copy yet, so the sizes are only kept in the fields until
        // the picker result creates the package property.
        if (skuPropertyResponse != null && skuPropertyResponse.getPackageProperty() != null) {
            skuPropertyResponse.getPackageProperty().setFrontSize(frontSize);
            skuPropertyResponse.getPackageProperty().setBackSize(backSize);
        }
        // Picking sizes moves straight on to item selection, using the new frontSize as the limit.
        Intent intent = new Intent(this, CateSelectToAddActivity.class);
        intent.putExtra("flag_max_select_count", frontSize);
        intent.putExtra("skuPropertyType", EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.COMPOSE_MORE_SELECT.getSkuPropertyType());
        intent.putExtra("skuPropertyResponse", skuPropertyResponse);
        intent.putExtra("not_choose_skuPropertyResponse", notChooseSkuPropertyResponse);
        intent.putExtra("flag_title", getString(R.string.combo_group_add_cls_details));
        intent.putExtra("flag_clsname_desc", getString(R.string.cate_combo_class_name));
        intent.putExtra("flag_clsname", tvGroupName.getText().toString());
        intent.putExtra(ConstantsIntent.FLAG_REQUEST, ConstantsRequestCode.REQUEST_CODE_COMBO_MORE_SELECT);
        startActivityForResult(intent, REQUEST_CODE_ADD_CATE);
        stringSelectprogrammePopupWindow.dismiss();
    }

    /**
     * Keeps the two wheels in step, taking data1 and data2 as the values of wheels 1 and 2.
     */
    @Override
    public void onPageSelected(String data1, String data2, int wheels) {
        // Turning the first wheel to a value not above the second moves the second wheel to the
        // same value. For example, 3 and 5 become 3 and 3.
        if (wheels == 1 && Integer.valueOf(data1) <= Integer.valueOf(data2)) {
            stringSelectprogrammePopupWindow.setCurrentItem(2, Integer.valueOf(data1) - 1);
        } else if (wheels == 2 && Integer.valueOf(data1) <= Integer.valueOf(data2)) {
            stringSelectprogrammePopupWindow.setCurrentItem(1, Integer.valueOf(data2));
        }
    }
}
