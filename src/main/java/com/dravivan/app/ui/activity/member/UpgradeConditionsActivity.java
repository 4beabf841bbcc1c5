/*
 * Shows up to two upgrade conditions for one member level and lets the user add or edit them in
 * AddOrCompileConditionsActivity. handleIntent reads the level index and the level list, init
 * copies that level's conditions into conditionList, and setViewData draws the list into two fixed
 * condition rows plus an add row. Each row click starts the editor for a result and passes the
 * current list; the list that comes back replaces conditionList and the rows are drawn again.
 * Leaving through the toolbar arrow or the back key hands conditionList back to the caller as
 * RESULT_OK.
 */
package com.dravivan.app.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DataUtil;
import com.framework.common.utils.DoubleUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.view.widget.ToolBarView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.presenter.member.impl.MemberFunctionPresenter;
import com.telvotra.app.presenter.member.listener.IMemberFunctionContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.utils.ViewUtil;
import com.telvotra.httpservice.model.response.member.MemberLevelEntity;
import com.telvotra.httpservice.model.response.member.UpgradeConditionsEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 升级条件
 */

public class UpgradeConditionsActivity extends BaseActivity<IMemberFunctionContract.Presenter, IMemberFunctionContract.IConditionAddOrCompileView>
    implements IMemberFunctionContract.IConditionAddOrCompileView {

    @BindView(R.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R.id.tv_conditions1_name)
    TextView tvConditions1Name;
    @BindView(R.id.tv_conditions1_value)
    TextView tvConditions1Value;
    @BindView(R.id.rl_conditions1)
    RelativeLayout rlConditions1;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.tv_conditions2_name)
    TextView tvConditions2Name;
    @BindView(R.id.tv_conditions2_value)
    TextView tvConditions2Value;
    @BindView(R.id.rl_conditions2)
    RelativeLayout rlConditions2;
    @BindView(R.id.rl_add_conditions)
    RelativeLayout rlAddConditions;

    /**
     * Levels received from the caller; passed on unchanged to the editor screen.
     */
    private ArrayList<MemberLevelEntity> levelList;
    /**
     * Working list of the shown level's conditions, shared by drawing, click handling, result
     * handling and back(); its contents are replaced in place, and setViewData reassigns it only
     * if it is null.
     */
    private ArrayList<UpgradeConditionsEntity> conditionList = new ArrayList<>();
    /**
     * Zero-based index of the level in levelList; -1 when the intent carries no "position" extra.
     */
    private int position;

    /**
     * Request codes tell onActivityResult whether the editor was opened to add or to edit; both
     * results are handled the same way.
     */
    public static final int REQUEST_CODE_ADD_CONDITIONS = 0x1001;
    public static final int REQUEST_CODE_COMPILE_CONDITIONS = 0x1002;
    /**
     * Extra key used to send the condition list to the editor, to read it back from the editor,
     * and to return it from this screen.
     */
    public static final String EXTRA_NAME_CONDITIONS_LIST = "conditionsList";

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
        return R.layout.activity_upgrade_conditions;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.upgrade_conditions, true);
        // The toolbar arrow goes through back() so the caller still receives the current list.
        getToolBarView().setOnLeftClickListener(new ToolBarView.OnBarLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                back();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Missing extras give position -1 and a null levelList.
        position = intent.getIntExtra("position", -1);
        levelList = intent.getParcelableArrayListExtra("levelList");
    }

    public void init() {
        // Copies conditions only when the level exists and has at least one; otherwise
        // conditionList keeps its contents, which are empty on the first call.
        if (levelList != null && levelList.size() > position) {
            if (levelList.get(position).getConditionList() != null && levelList.get(position).getConditionList().size() > 0) {
                conditionList.clear();
                conditionList.addAll(levelList.get(position).getConditionList());
            }
        }
        initViewData();
        initListener();
    }

    public void initViewData() {
        setViewData();
    }

    /**
     * Draws at most the first two conditions. For example, one condition shows row 1, hides the
     * "or" label and row 2, and shows the add row with a 10dp top margin. Two or more conditions
     * show both rows and hide the add row. No conditions hides both rows and zeroes the margin,
     * but leaves the add row's visibility as it was.
     */
    private void setViewData() {
        if (conditionList == null) {
            conditionList = new ArrayList<>();
        }
        // The level number is one-based on screen: position 0 displays as "1".
        tvCurrentLevel.setText(getString(R.string.grade, position + 1 + ""));
        // The add row's LinearLayout params are changed below and written back at the end so the
        // new margin takes effect.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlAddConditions.getLayoutParams();
        if (conditionList.size() > 0) {
            for (int i = 0; i < conditionList.size(); i++) {
                UpgradeConditionsEntity conditionsEntity = conditionList.get(i);
                if (i == 0) {
                    rlConditions1.setVisibility(View.VISIBLE);
                    tvConditions1Name.setText(MemberLevelCompileActivity.getConditionTypeName(conditionsEntity.getConditionType()));
                    tvConditions1Value.setText(getNeedValue(conditionsEntity));
                } else if (1 == i) {
                    tvOr.setVisibility(View.VISIBLE);
                    rlConditions2.setVisibility(View.VISIBLE);
                    tvConditions2Name.setText(MemberLevelCompileActivity.getConditionTypeName(conditionsEntity.getConditionType()));
                    tvConditions2Value.setText(getNeedValue(conditionsEntity));
                }
            }
            // Separates the add row from the condition rows only when at least one row is shown.
            lp.setMargins(0, ViewUtil.dip2px(this, 10f), 0, 0);
            if (conditionList.size() >= 2) {
                rlAddConditions.setVisibility(View.GONE);
            } else if (1 == conditionList.size()) {
                // Hides row 2 explicitly so it does not stay visible after the list shrinks from
                // two conditions to one.
                tvOr.setVisibility(View.GONE);
                rlConditions2.setVisibility(View.GONE);
                rlAddConditions.setVisibility(View.VISIBLE);
            } else {
                rlAddConditions.setVisibility(View.VISIBLE);
            }

        } else {
            rlConditions1.setVisibility(View.GONE);
            tvOr.setVisibility(View.GONE);
            rlConditions2.setVisibility(View.GONE);
            lp.setMargins(0, 0, 0, 0);
        }
        rlAddConditions.setLayoutParams(lp);
    }

    /**
     * Returns an empty string for a null condition, so the result can go straight into a TextView.
     */
    public static String getNeedValue(UpgradeConditionsEntity conditionsEntity) {
        if (conditionsEntity == null) {
            return "";
        }
        // Condition type 6200 is shown as a whole number; other types are amounts in fen
        return TextViewUtil.valueOf(
            6200 == conditionsEntity.getConditionType()
                ? DoubleUtil.format(conditionsEntity.getNeedValue(), new DecimalFormat("0"))
                : DataUtil.fen2Yuan(conditionsEntity.getNeedValue()) + "");
    }

    public void initListener() {

    }

    /**
     * Either request code replaces conditionList with the list the editor returned and redraws the
     * rows. Any result other than RESULT_OK leaves the list and the screen unchanged, and a result
     * without the list extra empties the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADD_CONDITIONS:
                if (RESULT_OK == resultCode) {
                    ArrayList<UpgradeConditionsEntity> conditionList = data.getParcelableArrayListExtra(EXTRA_NAME_CONDITIONS_LIST);
                    this.conditionList.clear();
                    if (conditionList != null) {
                        this.conditionList.addAll(conditionList);
                    }
                    setViewData();
                }
                break;
            case REQUEST_CODE_COMPILE_CONDITIONS:
                if (RESULT_OK == resultCode) {
                    ArrayList<UpgradeConditionsEntity> conditionList = data.getParcelableArrayListExtra(EXTRA_NAME_CONDITIONS_LIST);
                    this.conditionList.clear();
                    if (conditionList != null) {
                        this.conditionList.addAll(conditionList);
                    }
                    setViewData();
                }
                break;
        }
    }

    /**
     * Each target opens the editor with the level list, the level index and the current
     * conditions; conditionsPosition tells the editor which entry to work on.
     */
    @OnClick({R.id.rl_conditions1, R.id.rl_conditions2, R.id.rl_add_conditions})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_conditions1://编辑已有条件
                intent = new Intent(this, AddOrCompileConditionsActivity.class);
                // operationType 1 marks an edit of the existing entry at conditionsPosition.
                intent.putExtra("operationType", 1);
                intent.putParcelableArrayListExtra("levelList", levelList);
                intent.putExtra("position", position);
                intent.putExtra("conditionsPosition", 0);
                intent.putParcelableArrayListExtra(EXTRA_NAME_CONDITIONS_LIST, conditionList);
                startActivityForResult(intent, REQUEST_CODE_COMPILE_CONDITIONS);
                break;
            case R.id.rl_conditions2://编辑已有条件
                intent = new Intent(this, AddOrCompileConditionsActivity.class);
                intent.putExtra("operationType", 1);
                intent.putParcelableArrayListExtra("levelList", levelList);
                intent.putExtra("position", position);
                intent.putExtra("conditionsPosition", 1);
                intent.putParcelableArrayListExtra(EXTRA_NAME_CONDITIONS_LIST, conditionList);
                startActivityForResult(intent, REQUEST_CODE_COMPILE_CONDITIONS);
                break;
            case R.id.rl_add_conditions:
                intent = new Intent(this, AddOrCompileConditionsActivity.class);
                // operationType 0 marks an add; conditionsPosition is the current size, the index
                // the new entry would take.
                intent.putExtra("operationType", 0);
                intent.putParcelableArrayListExtra("levelList", levelList);
                intent.putExtra("position", position);
                intent.putExtra("conditionsPosition", conditionList.size());
                intent.putParcelableArrayListExtra(EXTRA_NAME_CONDITIONS_LIST, conditionList);
                startActivityForResult(intent, REQUEST_CODE_ADD_CONDITIONS);
                break;
        }
    }

    @Override
    public void addMemberLevelConditionSuccess(UpgradeConditionsEntity request) {
    }

    @Override
    public void modifyMemberLevelConditionSuccess(UpgradeConditionsEntity request) {
    }

    @Override
    public void delMemberLevelConditionSuccess() {
    }

    /**
     * Sets the result before onBackPressed so it is already in place when the screen closes, and
     * returns conditionList even if nothing changed.
     */
    private void back() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_NAME_CONDITIONS_LIST, conditionList);
        this.setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through back() and then returns false; other keys fall through
        // to the default handling.
        boolean isBack = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return isBack;
    }
}
