/*
 * Lets the user add, edit or delete one upgrade condition of a member level, then hands the
 * updated condition list back to the caller. handleIntent stores the operation type, the level
 * list, the level's condition list and both indexes; init reads those fields, so it depends on
 * handleIntent having run first. The condition type toggles between 6300 and 6200, and a type
 * already used by another entry in conditionsList is swapped for the other one. Save checks the
 * input against bounds taken from the neighbouring levels, then either calls the presenter or goes
 * straight to a success callback. Each success callback writes conditionsList into a result Intent
 * with RESULT_OK and finishes.
 */
package com.dravivan.app.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.CompatUtil;
import com.framework.common.utils.DataUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.picker.OnPickStringItemListener;
import com.framework.view.widget.picker.OptionPickerView;
import com.dravivan.app.ui.utils.OptionPickerUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.member.impl.MemberFunctionPresenter;
import com.telvotra.app.presenter.member.listener.IMemberFunctionContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.member.MemberLevelEntity;
import com.telvotra.httpservice.model.response.member.UpgradeConditionsEntity;

import java.util.ArrayList;

public class AddOrCompileConditionsActivity extends BaseActivity<IMemberFunctionContract.Presenter, IMemberFunctionContract.IConditionAddOrCompileView> implements IMemberFunctionContract.IConditionAddOrCompileView, TextWatcher {
    public static final String EXTRA_NAME_CONDITIONS_POSITION = "conditionsPosition";

    @BindView(R.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R.id.tv_conditions)
    TextView tvConditions;
    @BindView(R.id.tv_conditions_name)
    TextView tvConditionsName;
    @BindView(R.id.et_conditions_value)
    EditText etConditionsValue;
    @BindView(R.id.tv_conditions_tips)
    TextView tvConditionsTips;
    @BindView(R.id.tv_input_error_tips)
    TextView tvInputErrorTips;
    @BindView(R.id.rl_conditions)
    RelativeLayout rlConditions;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ll_other_conditions)
    LinearLayout llOtherConditions;
    @BindView(R.id.tv_else_conditions_info)
    TextView tvElseConditionsInfo;


    /**
     * Only the value 1 shows the delete button, the edit title and the modify path; any other
     * value is treated as add.
     */
    private int operationType = 0;//0=新增 1=编辑
    /**
     * Either the entry already at conditionsPosition in conditionsList or a new one inserted
     * there, so changes made on save are already visible in the list.
     */
    private UpgradeConditionsEntity currentConditions;
    /**
     * Built lazily on the first tap of rl_conditions and reused afterwards.
     */
    private OptionPickerView pvOptions;

    /**
     * Picker labels: index 0 is the amount label and index 1 the integral label; initViewData and
     * the setCurrentItem calls depend on this order.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Values other than 6300 or 6200 leave the type labels empty in setConditions.
     */
    private int conditions;//6300=累计金额 6200=累计积分
    private ArrayList<MemberLevelEntity> levelList;
    private ArrayList<UpgradeConditionsEntity> conditionsList;
    /**
     * Both indexes default to -1 when the extra is missing.
     */
    private int levelPosition;
    private int conditionsPosition;

    /**
     * setElseConditionsViewInfo fills the minimums from level levelPosition-1 and the maximums
     * from level levelPosition+1. The defaults leave a side open when no neighbour has that type.
     * Save requires min < value < max: with 500 below and 2000 above, 500 and 2000 are rejected
     * and 501 is accepted.
     */
    private int minIntegral = 0;
    private int minMoney = 0;
    private int maxIntegral = Integer.MAX_VALUE;
    private int maxMoney = Integer.MAX_VALUE;

    @NonNull
    @Override
    protected IMemberFunctionContract.Presenter setPresent() {
        return new MemberFunctionPresenter(this);
    }

    @NonNull
    @Override
    protected IMemberFunctionContract.IConditionAddOrCompileView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_or_compile_conditions;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.add_conditions, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        operationType = intent.getIntExtra("operationType", 0);
        levelList = intent.getParcelableArrayListExtra("levelList");
        conditionsList = intent.getParcelableArrayListExtra("conditionsList");
        levelPosition = intent.getIntExtra("position", -1);
        conditionsPosition = intent.getIntExtra(EXTRA_NAME_CONDITIONS_POSITION, -1);
    }

    public void init() {
        // When the list has no entry at conditionsPosition, a new entity is inserted there (size
        // 2, position 2 appends at index 2). haveConditionType then skips it, and the success
        // callback's set() replaces it.
        if (conditionsList != null && conditionsList.size() > conditionsPosition) {
            currentConditions = conditionsList.get(conditionsPosition);
        } else {
            currentConditions = new UpgradeConditionsEntity();
            conditionsList.add(conditionsPosition, currentConditions);
        }
        // Added once per init call; the order fixes the picker rows.
        list.add(getString(R.string.cumulative_amount));
        list.add(getString(R.string.accumulative_integral_value));
        // The view data is filled before the watchers are registered, so the initial setText calls
        // do not trigger afterTextChanged; initViewData enables the save button itself.
        initViewData();
        initListener();
    }

    /**
     * 初始化选择条件的选中框
     */
    private void initSelectConditionsWindow() {
        pvOptions = OptionPickerUtils.showByString(this, CompatUtil.getString(this, R.string.common_gender), list, new OnPickStringItemListener() {
            @Override
            public void pickedItem(int TAG, int position, String item) {
                // Maps the picked label back to a code: the amount label gives 6300 and any other
                // label gives 6200, which setConditions may still swap if it is taken.
                if (getString(R.string.cumulative_amount).equals(item)) {
                    setConditions(6300);
                } else {
                    setConditions(6200);
                }
            }
        });
        // Row 0 for 6300, row 1 for every other type.
        pvOptions.setCurrentItem(6300 == conditions ? 0 : 1);
    }

    /**
     * 初始化界面数据
     */
    public void initViewData() {
        if (currentConditions == null) {
            currentConditions = new UpgradeConditionsEntity();
        }
        conditions = currentConditions.getConditionType();
        tvCurrentLevel.setText(getString(R.string.grade, "" + (levelPosition + 1)));
        if (6300 == currentConditions.getConditionType()) {
            tvConditions.setText(TextViewUtil.valueOf(list.get(0)));
            // For 6300 the stored needValue goes through DataUtil.fen2Yuan and is cast to int for
            // display. A zero result leaves the field empty, so the hint shows and save stays
            // disabled.
            etConditionsValue.setText(TextViewUtil.valueOf(0 == DataUtil.fen2Yuan(currentConditions.getNeedValue()) ? "" : ((int) DataUtil.fen2Yuan(currentConditions.getNeedValue()))));
        } else {
            tvConditions.setText(TextViewUtil.valueOf(list.get(1)));
            // Every non-6300 type shows needValue unchanged, with zero again shown as empty.
            etConditionsValue.setText(TextViewUtil.valueOf(0 == currentConditions.getNeedValue() ? "" : currentConditions.getNeedValue()));
        }
        // This call also sets the min and max bounds used later by save.
        setElseConditionsViewInfo(levelList);
        if (1 == operationType) {
            btnDelete.setVisibility(View.VISIBLE);
            getToolBarView().setTitleText(CompatUtil.getString(this, R.string.compile_conditions));
        } else {
            btnDelete.setVisibility(View.GONE);
            getToolBarView().setTitleText(CompatUtil.getString(this, R.string.add_conditions));
        }
        // The type is swapped here before setConditions, so opening the screen on a type held by
        // another entry switches it without the duplicate toast; setConditions toasts only if the
        // swapped type is also taken.
        if (haveConditionType(conditions)){
            if (6300 == conditions){
                conditions = 6200;
            }else {
                conditions = 6300;
            }
        }
        setConditions(conditions);
        // Called directly because the watchers are not registered yet.
        setSaveBtnEnable();
    }

    /**
     * 设置其他条件的展示信息
     */
    private void setElseConditionsViewInfo(ArrayList<MemberLevelEntity> levelList) {
        // With more than one level, builds one line per other level that has conditions; otherwise
        // the text is cleared.
        if (levelList != null && levelList.size() > 1) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < levelList.size(); i++) {
                MemberLevelEntity memberLevelEntity = levelList.get(i);
                // The current level, null levels and levels with no conditions are skipped, so
                // such a neighbour leaves its bounds at the defaults.
                if (memberLevelEntity != null && memberLevelEntity.getConditionList() != null && !memberLevelEntity.getConditionList().isEmpty() && i != levelPosition) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append("\n");
                    }
                    sb.append(getString(R.string.grade, String.valueOf(i + 1)) + "：");
                    for (int j = 0; j < memberLevelEntity.getConditionList().size(); j++) {
                        UpgradeConditionsEntity conditionsEntity = memberLevelEntity.getConditionList().get(j);
                        // If a neighbour has several conditions of the same type, the last one
                        // wins.
                        if (i == levelPosition - 1) {
                            if (6300 == conditionsEntity.getConditionType()) {
                                minMoney = conditionsEntity.getNeedValue();
                            } else {
                                minIntegral = conditionsEntity.getNeedValue();
                            }
                        } else if (i == levelPosition + 1) {
                            if (6300 == conditionsEntity.getConditionType()) {
                                maxMoney = conditionsEntity.getNeedValue();
                            } else {
                                maxIntegral = conditionsEntity.getNeedValue();
                            }
                        }
                        // The first condition is followed by a tab and later ones are prefixed
                        // with R.string.or2, e.g. "<grade 2>：<desc1>\t<or2><desc2>".
                        if (j == 0) {
                            sb.append(MemberLevelCompileActivity.getConditionDescribeText(conditionsEntity) + "\t");
                        } else {
                            sb.append(getString(R.string.or2) + MemberLevelCompileActivity.getConditionDescribeText(conditionsEntity));
                        }
                    }
                }
            }
            tvElseConditionsInfo.setText(sb.toString());
        } else {
            tvElseConditionsInfo.setText("");
        }
    }

    /**
     * 设置条件类型，类型重复时切换为另一种，并刷新输入框
     */
    private void setConditions(int conditions) {
        // The swapped type is not checked again, so when both types are taken the other one is
        // used anyway.
        if (haveConditionType(conditions)) {
            showToast(CompatUtil.getString(this, R.string.condition_type_same_tips));
            if (6300 == conditions){
                conditions = 6200;
            }else {
                conditions = 6300;
            }
        }
        this.conditions = conditions;
        if (6300 == conditions) {
            tvConditions.setText(getString(R.string.cumulative_amount));
            tvConditionsName.setText(getString(R.string.cumulative_amount));
            etConditionsValue.setHint(getString(R.string.please_input_the_amount));
            // The amount field accepts decimals and gets TextViewUtil.setEditTextPriceRules.
            etConditionsValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            TextViewUtil.setEditTextPriceRules(etConditionsValue);
        } else if (6200 == conditions) {
            tvConditions.setText(getString(R.string.accumulative_integral_value));
            tvConditionsName.setText(getString(R.string.accumulative_integral_value));
            etConditionsValue.setHint(getString(R.string.please_input_the_integral_value));
            etConditionsValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            // When switching to integral, existing text is cut to an integer through
            // Double.parseDouble and an int cast ("12.5" becomes "12"), because save later parses
            // it with Integer.valueOf.
            if (!TextUtils.isEmpty(etConditionsValue.getText().toString())){
                etConditionsValue.setText(TextViewUtil.valueOf(((int) Double.parseDouble(etConditionsValue.getText().toString()))));
            }
            // Applies TextViewUtil.setEditTextMaxNumberRules with a limit of 100000000 to the
            // integral field.
            TextViewUtil.setEditTextMaxNumberRules(etConditionsValue, 100000000);
        } else {
            // An empty tvConditions keeps the save button disabled.
            tvConditions.setText("");
            tvConditionsName.setText("");
            etConditionsValue.setHint("");
            etConditionsValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * 是否有重复的条件类型
     */
    private boolean haveConditionType(int conditions) {
        // True when any entry other than the one at conditionsPosition has the given type; false
        // for a null or empty list.
        if (conditionsList != null && conditionsList.size()!=0) {
            boolean have = false;
            for (int i = 0; i < conditionsList.size(); i++) {
                if (conditionsPosition != i && conditionsList.get(i).getConditionType() == conditions) {
                    have = true;
                    break;
                }
            }
            return have;
        }
        return false;
    }

    /**
     * 判断当前的等级是否有ID
     */
    private boolean haveLevelId() {
        // True only when levelPosition is inside the list, that entry is non-null and its levelId
        // is non-empty.
        if (levelList != null && levelList.size() > levelPosition && levelList.get(levelPosition) != null && !TextUtils.isEmpty(levelList.get(levelPosition).getLevelId())) {
            return true;
        } else {
            return false;
        }
    }

    public void initListener() {
        // tvConditions is watched as well because setConditions rewrites its text.
        tvConditions.addTextChangedListener(this);
        etConditionsValue.addTextChangedListener(this);
    }

    private void setSaveBtnEnable() {
        // Only checks that both fields are non-empty; numeric bounds are checked on save.
        if (!TextUtils.isEmpty(tvConditions.getText().toString()) && !TextUtils.isEmpty(etConditionsValue.getText().toString())) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setSaveBtnEnable();
    }

    @OnClick({R.id.rl_conditions, R.id.btn_save, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_conditions:
                // The first tap only builds the picker through OptionPickerUtils.showByString;
                // later taps reselect the current type and call showAtLocation at the bottom.
                if (pvOptions == null) {
                    initSelectConditionsWindow();
                } else {
                    pvOptions.setCurrentItem(6300 == conditions ? 0 : 1);
                    pvOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.btn_save:
                // The amount input goes through DataUtil.yuan2Fen, so it is compared in the same
                // form as needValue bounds read from other levels. Each failed check breaks out of
                // the switch and leaves the entity unchanged.
                if (6300 == conditions) {
                    if (minMoney >= DataUtil.yuan2Fen(Double.valueOf(etConditionsValue.getText().toString()))) {
                        showToast(getString(R.string.condition_too_high_tips));
                        break;
                    }
                    if (maxMoney <= DataUtil.yuan2Fen(Double.valueOf(etConditionsValue.getText().toString()))) {
                        showToast(getString(R.string.condition_too_low_tips));
                        break;
                    }
                    currentConditions.setNeedValue(DataUtil.yuan2Fen(Double.valueOf(etConditionsValue.getText().toString())));
                } else {
                    // The integral input is parsed with Integer.valueOf against the exclusive
                    // integral bounds.
                    if (minIntegral >= Integer.valueOf(etConditionsValue.getText().toString())) {
                        showToast(getString(R.string.condition_too_high_tips));
                        break;
                    }
                    if (maxIntegral <= Integer.valueOf(etConditionsValue.getText().toString())) {
                        showToast(getString(R.string.condition_too_low_tips));
                        break;
                    }
                    currentConditions.setNeedValue(Integer.valueOf(etConditionsValue.getText().toString()));
                }
                // The type is written only after the value has passed its checks.
                currentConditions.setConditionType(conditions);
                // When the level has an id, the presenter is asked to add or modify the condition.
                // When it has none, the change stays local and the success callback runs at once.
                if (haveLevelId()) {
                    currentConditions.setLevelId(levelList.get(levelPosition).getLevelId());
                    if (1 == operationType) {
                        // In edit mode, a condition whose id is empty or "0" is only updated in
                        // the list, with no presenter call.
                        if (TextUtils.isEmpty(currentConditions.getConditionId()) || "0".equals(currentConditions.getConditionId())) {
                            modifyMemberLevelConditionSuccess(currentConditions);
                        } else {
                            getPresent().modifyMemberLevelCondition(this, currentConditions);
                        }
                    } else {
                        getPresent().addMemberLevelCondition(this, currentConditions);
                    }
                } else {
                    addMemberLevelConditionSuccess(currentConditions);
                }
                break;
            case R.id.btn_delete:
                // The left button deletes; the right button cancels with a null listener.
                PromptDialogManager.show(this, R.string.common_tips, R.string.del_condition_tips, R.string.delete_condition, R.color.k4, R.string.cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                    @Override
                    public void onClickLeftButton() {
                        // Uses the same id rule as save: an empty or "0" id removes the entry
                        // locally, and any other id goes through the presenter's delete.
                        if (TextUtils.isEmpty(currentConditions.getConditionId()) || "0".equals(currentConditions.getConditionId())) {
                            delMemberLevelConditionSuccess();
                        } else {
                            getPresent().delMemberLevelCondition(AddOrCompileConditionsActivity.this, currentConditions.getConditionId());
                        }
                    }
                }, null);
                break;
        }
    }

    @Override
    public void addMemberLevelConditionSuccess(UpgradeConditionsEntity request) {
        // Replaces the entry at conditionsPosition or inserts one there, then returns the whole
        // list under the "conditionsList" key.
        if (conditionsList != null && conditionsList.size() > conditionsPosition) {
            conditionsList.set(conditionsPosition, request);
        } else {
            conditionsList.add(conditionsPosition, request);
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("conditionsList", conditionsList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void modifyMemberLevelConditionSuccess(UpgradeConditionsEntity request) {
        // A modify success is handled exactly like an add: the entry at conditionsPosition is
        // replaced.
        addMemberLevelConditionSuccess(request);
    }

    @Override
    public void delMemberLevelConditionSuccess() {
        // Removes the entry only when the index is in range; the list is returned in either case.
        if (conditionsList != null && conditionsList.size() > conditionsPosition) {
            conditionsList.remove(conditionsPosition);
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("conditionsList", conditionsList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
