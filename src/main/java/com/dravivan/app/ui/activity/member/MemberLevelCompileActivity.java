/*
 * Edits one member level, either adding it or modifying it, inside the level list passed in by the
 * caller, and returns the updated list as the activity result. The intent supplies the operation
 * type, the level's index and the list. init picks or inserts the level at that index and fills
 * the form, and the neighbouring levels' discounts set the range a new discount must fall in. The
 * save button is re-checked after every text change. Save, delete and back send the list back with
 * RESULT_OK when the presenter reports success, or when conditions changed in modify mode.
 */
package com.dravivan.app.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.member.impl.MemberFunctionPresenter;
import com.telvotra.app.presenter.member.listener.IMemberFunctionContract;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.model.response.member.MemberLevelEntity;
import com.telvotra.httpservice.model.response.member.UpgradeConditionsEntity;

import java.util.ArrayList;

/**
 * @ description: 修改会员等级界面
 */
public class MemberLevelCompileActivity extends BaseActivity<IMemberFunctionContract.Presenter, IMemberFunctionContract.ILevelCompileView> implements IMemberFunctionContract.ILevelCompileView, TextWatcher {
    /**
     * Request code for UpgradeConditionsActivity. Its result is read in onActivityResult unless it
     * was cancelled or carries no data.
     */
    public static final int REQUEST_CODE_UPGRADE_CONDITIONS = 0x1001;  //升级条件
    /**
     * Only the value 1 means modify; any other value, including the default 0, is handled as
     * adding.
     */
    public static final String EXTRA_NAME_OPERATION_TYPE = "operationType";  //0：添加    1：修改
    public static final String EXTRA_NAME_LEVEL_LIST = "levelList";
    public static final String EXTRA_NAME_POSITION = "position";  //第几级
    @BindView(R.id.et_level_name)
    EditText etLevelName;
    @BindView(R.id.et_enjoy_a_discount)
    EditText etEnjoyADiscount;
    @BindView(R.id.ll_upgrade_conditions)
    LinearLayout llUpgradeConditions;
    @BindView(R.id.rl_upgrade_conditions)
    RelativeLayout rlUpgradeConditions;
    @BindView(R.id.tv_conditions_name)
    TextView tvConditionsName;
    @BindView(R.id.tv_else_level_info)
    TextView tvElseLevelInfo;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * Shares its object with levelList at index position, so setting fields on it also changes the
     * list entry that is returned.
     */
    private MemberLevelEntity currentLevel;  //当前编辑会员等级
    private int operationType = 0;
    private ArrayList<MemberLevelEntity> levelList; //需要实时保存会员等级list
    private int position; //当前浏览哪一级数据
    /**
     * Discount of the level at position - 1; stays 1 for the first level because no index -1 is
     * visited. A saved discount may not be above it.
     */
    private double minDiscount = 1;  //上一级优惠折扣
    /**
     * Discount of the level at position + 1; stays 0 for the last level. A saved discount may not
     * be below it.
     */
    private double maxDiscount = 0;   //下一级优惠折扣
    /**
     * Set only when UpgradeConditionsActivity returns conditions; back() reads it.
     */
    private boolean conditionsChange = false; //升级条件是否修改
    @NonNull
    @Override
    protected IMemberFunctionContract.Presenter setPresent() {
        return new MemberFunctionPresenter(this);
    }

    @NonNull
    @Override
    protected IMemberFunctionContract.ILevelCompileView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_level_compile;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.member_favorable_way, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        operationType = intent.getIntExtra(EXTRA_NAME_OPERATION_TYPE, 0);
        // Defaults to -1 when the extra is missing.
        position = intent.getIntExtra(EXTRA_NAME_POSITION, -1);
        levelList = intent.getParcelableArrayListExtra(EXTRA_NAME_LEVEL_LIST);
    }

    public void init() {
        // An index inside the list edits that existing entry. Otherwise a blank entry is inserted
        // at position, for example at index 3 of a three-level list, so later lookups by position
        // find the new level.
        if (levelList != null && levelList.size() > position) {
            currentLevel = levelList.get(position);
        } else {
            currentLevel = new MemberLevelEntity();
            levelList.add(position, currentLevel);
        }

        TextViewUtil.setEditTextMaxLength(etLevelName, 10);
        TextViewUtil.setEditTextDiscountRules(etEnjoyADiscount);

        initViewData();
        initListener();
        setSaveBtnEnable();
    }

    public void initViewData() {
        setViewData();
    }

    private void setViewData() {
        if (currentLevel == null) {
            currentLevel = new MemberLevelEntity();
        }
        // Title shows the 1-based grade, so index 0 is grade 1.
        getToolBarView().setTitleText(getString(R.string.grade, position + 1 + ""));
        initTypeView();
        // Runs after initTypeView, so the first level never shows the delete button, even in
        // modify mode, and has no upgrade conditions.
        if (0 == position) {
            llUpgradeConditions.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        } else {
            llUpgradeConditions.setVisibility(View.VISIBLE);
        }
        // One pass builds the summary of every other level, one per line, and records the
        // discounts of the two neighbours for the range check on save.
        if (levelList != null && levelList.size() > 0) {
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < levelList.size(); i++) {
                if (i != position) {
                    double discount = levelList.get(i).getDiscount();
                    if (i == position - 1) {  //上一级
                        minDiscount = discount;
                    } else if (i == position + 1) {  //下一级
                        maxDiscount = discount;
                    }
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append("\n");
                    }
                    sb.append(getString(R.string.grade, String.valueOf(i + 1)) + "：" + getString(R.string.enjoy_discount, DataUtil.discountToString(discount)));
                }
            }
            tvElseLevelInfo.setText(sb.toString());
        }
        etLevelName.setText(TextViewUtil.valueOf(currentLevel.getLevelName()));
        // A zero discount leaves the field empty, so a new level keeps save disabled until a
        // discount is typed.
        etEnjoyADiscount.setText((0==currentLevel.getDiscount())?"":DataUtil.discountToString(currentLevel.getDiscount()));

        setConditionViewData(currentLevel);
    }

    /**
     * Joins the conditions, putting the "or" text and a line break after each except the last: two
     * conditions give "A\tor\nB". With no conditions the text is empty, which keeps save disabled
     * for levels after the first.
     */
    private void setConditionViewData(MemberLevelEntity levelEntity) {
        StringBuffer sb = new StringBuffer("");
        if (levelEntity.getConditionList() != null && levelEntity.getConditionList().size() > 0) {
            for (int i = 0; i < levelEntity.getConditionList().size(); i++) {
                UpgradeConditionsEntity conditionsEntity = levelEntity.getConditionList().get(i);
                if ((i + 1) == levelEntity.getConditionList().size()) {
                    sb.append(getConditionDescribeText(conditionsEntity));
                } else {
                    sb.append(getConditionDescribeText(conditionsEntity) + "\t" + getString(R.string.or2) + "\n");
                }
            }
        }
        tvConditionsName.setText(sb.toString());
    }

    private void initTypeView() {
        if (1 == operationType) {
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
    }

    /**
     * 6200 picks the integral_value label; any other type is shown as monetary.
     */
    public static String getConditionTypeName(int conditionType) {
        //条件类型
        return CompatUtil.getString(BaseApp.getInstance(), 6200 == conditionType ? R.string.integral_value : R.string.monetary);
    }

    /**
     * Returns null for a null entry. Type 6200 shows needValue as stored with the fen label. Other
     * types convert needValue with fen2YuanToString and add the yuan label. The result is wrapped
     * in double quotes.
     */
    public static String getConditionDescribeText(UpgradeConditionsEntity conditionsEntity) {
        String describe = null;
        if (conditionsEntity != null) {
            String valueText = String.valueOf(6200 == conditionsEntity.getConditionType() ? (conditionsEntity.getNeedValue() + "\t" + CompatUtil.getString(BaseApp.getInstance(), R.string.fen)) : DataUtil.fen2YuanToString(conditionsEntity.getNeedValue()) + "\t" + CompatUtil.getString(BaseApp.getInstance(), R.string.yuan));

            describe = "\"" + getConditionTypeName(conditionsEntity.getConditionType()) + "\t" + valueText + "\"";
        }
        return describe;
    }

    /**
     * False for an empty name or an empty or null list. Index position is skipped, so the level
     * being edited may keep its own name, and in add mode the inserted blank entry is not
     * compared.
     */
    private boolean nameIsCanAdd(String name) {
        boolean canAdd = true;
        if (TextUtils.isEmpty(name) || levelList == null || levelList.size() == 0) {
            canAdd = false;
        } else {
            for (int i = 0; i < levelList.size(); i++) {
                if (position != i) {  //编辑不判断当前修改等级名称
                    if (name.equals(levelList.get(i).getLevelName())) {
                        canAdd = false;
                        break;
                    }
                }

            }
        }
        return canAdd;
    }

    /**
     * tvConditionsName is watched too, so when setConditionViewData rewrites it after returning
     * from the conditions screen, the save button is re-checked.
     */
    public void initListener() {
        etLevelName.addTextChangedListener(this);
        etEnjoyADiscount.addTextChangedListener(this);
        tvConditionsName.addTextChangedListener(this);
        getToolBarView().setOnLeftClickListener(new ToolBarView.OnBarLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                back();
            }
        });
    }

    /**
     * Save needs a name and a discount, and for every level but the first also a non-empty
     * conditions text.
     */
    private void setSaveBtnEnable() {
        if (!TextUtils.isEmpty(etLevelName.getText().toString()) && !TextUtils.isEmpty(etEnjoyADiscount.getText().toString())) {
            if (0 == position) {  //第一级无需升级条件
                btnSave.setEnabled(true);
            } else {
                if (!TextUtils.isEmpty(tvConditionsName.getText().toString())) {
                    btnSave.setEnabled(true);
                } else {
                    btnSave.setEnabled(false);
                }
            }
        } else {
            btnSave.setEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_UPGRADE_CONDITIONS:  //是否需要更新升级条件
                if (resultCode == RESULT_CANCELED || data == null) {
                    break;
                }
                // Reads the list under the key "conditionsList" and stores it on currentLevel,
                // which is also the entry in levelList.
                ArrayList<UpgradeConditionsEntity> conditionList = (ArrayList<UpgradeConditionsEntity>) data.getSerializableExtra("conditionsList");
                currentLevel.setConditionList(conditionList);
                // Lets back() return the list with these conditions in modify mode even without
                // saving.
                conditionsChange = true;
                setConditionViewData(currentLevel);
                break;
            default:
                break;

        }
    }

    @OnClick({R.id.btn_delete, R.id.btn_save, R.id.rl_upgrade_conditions})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Deletion goes to the presenter only for the last level, after confirming with
                // the left button. For a middle level a prompt is shown and its button listener
                // takes no action.
                if (position + 1 == levelList.size()) {
                    PromptDialogManager.show(this, R.string.common_tips, R.string.del_level_tips, R.string.delete_level, R.color.k4, R.string.cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                        @Override
                        public void onClickLeftButton() {
                            getPresent().delMemberLevel(MemberLevelCompileActivity.this, currentLevel.getLevelId());
                        }
                    }, null);
                } else {
                    PromptDialogManager.show(this, R.string.del_middle_level_tips, 0, 0, R.string.close, 0, new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {

                        }
                    });
                }
                break;
            case R.id.btn_save:
                // Checks run in order: duplicate name first, then missing conditions for levels
                // after the first, then the discount range.
                if (!nameIsCanAdd(etLevelName.getText().toString())) {
                    showToast(getString(R.string.level_name_same_tips));
                } else if(position >0 &&(currentLevel.getConditionList() == null || currentLevel.getConditionList().size() == 0)){
                    showToast(getString(R.string.please_setting_member_upgrade_conditions));
                }

                else {
                    // The typed value is converted by showValueToDiscount into the same scale as
                    // getDiscount before comparing. With neighbours stored as 0.9 above and 0.7
                    // below, a converted 0.95 is too high, 0.65 is too low and 0.8 is saved.
                    double discount = DataUtil.showValueToDiscount(Double.valueOf(etEnjoyADiscount.getText().toString()));
                    if (discount > minDiscount) {
                        showToast(getString(R.string.discount_too_high_tips));
                    } else if (discount < maxDiscount) {
                        showToast(getString(R.string.discount_too_low_tips));
                    } else {
                        currentLevel.setLevelName(etLevelName.getText().toString());
                        currentLevel.setDiscount(discount);
                        // Modify sends the edited entry as is. Add also sets the level code to the
                        // 1-based grade and the level type to 5100 first.
                        if (1 == operationType) {
                            getPresent().modifyMemberLevel(this, currentLevel);
                        } else {
                            currentLevel.setLevelCode(position + 1);
                            currentLevel.setLevelType(5100);
                            getPresent().addMemberLevel(this, currentLevel);
                        }
                    }

                }
                break;
            case R.id.rl_upgrade_conditions:
                Intent intent = new Intent(this, UpgradeConditionsActivity.class);
                intent.putExtra("position", position);
                intent.putParcelableArrayListExtra("levelList", levelList);
                startActivityForResult(intent, REQUEST_CODE_UPGRADE_CONDITIONS);
                break;
            default:
                break;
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

    @Override
    public void addMemberLevelSuccess(MemberLevelEntity request) {
        // Add and modify end the same way: the returned entry replaces the one in the list.
        modifyMemberLevelSuccess(request);
    }

    @Override
    public void modifyMemberLevelSuccess(MemberLevelEntity request) {
        if (request == null) {
            showToast(getString(R.string.common_no_data));
        } else {
            // Replaces the entry at position when the index is in range, else appends it, then
            // returns the whole list with RESULT_OK and closes.
            if (levelList != null && levelList.size() > position) {
                levelList.set(position, request);
            } else {
                levelList.add(request);
            }

            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(EXTRA_NAME_LEVEL_LIST, levelList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void delMemberLevelSuccess() {
        // Removes the entry at position; the caller gets the shortened list with RESULT_OK.
        levelList.remove(position);
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_NAME_LEVEL_LIST, levelList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void back() {
        // In modify mode with changed conditions, copies them onto the list entry and returns the
        // list with RESULT_OK before the normal back handling.
        if (1 == operationType && conditionsChange) {
            levelList.get(position).setConditionList(currentLevel.getConditionList());
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(EXTRA_NAME_LEVEL_LIST, levelList);
            setResult(RESULT_OK, intent);
            finish();
        }
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key goes through back(), so changed conditions are returned here as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
