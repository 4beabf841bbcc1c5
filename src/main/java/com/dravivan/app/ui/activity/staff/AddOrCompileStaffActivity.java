/*
 * Form for adding or editing a staff member: a name, an account that must be a mobile number, an
 * optional email, and a role chosen on another screen. The intent's operationType selects the
 * mode: 0 adds, 1 edits with a delete button, and 2 fills the form from an existing entry with no
 * delete button. staffInfo holds the entry and is filled from the fields just before saving. Text
 * watchers and the role result keep the save button enabled only while name, account and role are
 * all present. Add, update and delete go through StaffManagePresenter, whose success callbacks
 * return RESULT_OK to the caller and close the screen.
 */
package com.dravivan.app.ui.activity.staff;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.DateUtil;
import com.framework.common.utils.SharedPreUtil;
import com.framework.common.utils.TextViewUtil;
import com.framework.common.utils.ValidateUtil;
import com.dravivan.app.ui.utils.ToastUtils;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.presenter.staffmanage.impl.StaffManagePresenter;
import com.telvotra.app.presenter.staffmanage.listener.IStaffManagementContract;
import com.telvotra.app.ui.R;
import com.telvotra.app.widget.LimitInputNumberOfCharEditText;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;
import com.telvotra.httpservice.model.response.user.LoginResponse;

public class AddOrCompileStaffActivity extends BaseActivity<IStaffManagementContract.Presenter, IStaffManagementContract.AddOrCompileView>
        implements IStaffManagementContract.AddOrCompileView, TextWatcher {

    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_name_value)
    LimitInputNumberOfCharEditText etNameValue;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.et_account_value)
    EditText etAccountValue;
    @BindView(R.id.tv_new_login)
    TextView tvNewLogin;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.tv_email_tips)
    TextView tvEmailTips;
    @BindView(R.id.rl_role)
    RelativeLayout rlRole;
    @BindView(R.id.et_email_value)
    EditText etEmailValue;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_role)
    TextView tvRole;
    /**
     * Never null after handleIntent, because an empty entity replaces a missing extra; later code
     * calls its getters and setters without checks.
     */
    private StaffInfoEntity staffInfo;
    /**
     * Read from the intent with a default of 0; setTypeView and the save branch show what each
     * value changes.
     */
    private int operationType;

    /**
     * onActivityResult matches on this code to pick out the role screen's answer.
     */
    public static final int REQUEST_CODE_SELECT_ROLE = 0x1001;

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        Bundle bundle = intent.getExtras();
        operationType = bundle.getInt("operationType", 0);
        staffInfo = bundle.getParcelable("data");
        if (null == staffInfo) {
            staffInfo = new StaffInfoEntity();
        }
    }

    @NonNull
    @Override
    protected IStaffManagementContract.Presenter setPresent() {
        return new StaffManagePresenter(this);
    }

    @NonNull
    @Override
    protected IStaffManagementContract.AddOrCompileView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_add_or_compile_staff;
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        // Only mode 0 gets the add title; modes 1 and 2 share the staff title.
        setToolBarView(0 == operationType ? R.string.add_staff_btn : R.string.staff_title_name, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initListener();
        // Runs once after the fields are filled, so an edit form that opens with complete data
        // starts with save enabled.
        setBtnSaveEnabled();
    }

    private void initView() {
        setTypeView();
    }

    private void setTypeView() {
        if (1 == operationType) {
            btnDel.setVisibility(View.VISIBLE);
            setViewData(staffInfo);
        } else if (2 == operationType) {
            setViewData(staffInfo);
        } else {
            // Mode 0 is the only one that enables the account row here; its role text comes from
            // whatever entity handleIntent produced.
            rlAccount.setEnabled(true);
            etAccountValue.setEnabled(true);
            tvRole.setText(staffInfo.getRoleName());
        }
        // 添加时不显示删除按钮；编辑时只有account 等于 当前用户的账号时，删除按钮才不可见
        if (0 != operationType) {
            // Replaces the visibility set for mode 1 above: the button shows only in mode 1, and
            // only when the entry's mobile differs from the logged-in account, so it is hidden on
            // one's own entry.
            btnDel.setVisibility(1 == operationType && !TextUtils.equals(staffInfo.getMobile(), SharedPreUtil.getAccount()) ? View.VISIBLE : View.GONE);
            // An entry with the role code admin loses its delete button and keeps its account and
            // role locked in every mode except 0.
            if (TextUtils.equals("admin", staffInfo.getRoleCode())) { // 超级管理员角色
                btnDel.setVisibility(View.GONE);
                rlAccount.setEnabled(false);
                etAccountValue.setEnabled(false);
                rlRole.setEnabled(false);
            }
        }
    }

    /**
     * 填充数据
     *
     * @param staffInfo 员工信息
     */
    private void setViewData(StaffInfoEntity staffInfo) {
        if (staffInfo != null) {
            etNameValue.setText(TextViewUtil.valueOf(staffInfo.getFullName()));
            etAccountValue.setText(TextViewUtil.valueOf(staffInfo.getMobile()));
            // A last-login time of 0 shows as dashes; any other value is formatted as
            // year.month.day hour:minute.
            tvNewLogin.setText(0 == staffInfo.getLastLogginTime() ? "----" : DateUtil.getStringTime(staffInfo.getLastLogginTime(), "yyyy.MM.dd HH:mm"));
            etEmailValue.setText(TextViewUtil.valueOf(staffInfo.getEmail()));
            tvRole.setText(staffInfo.getRoleName());
        }
    }

    /**
     * 功能描述 : 初始化监听回调
     */
    private void initListener() {
        // Only name and account get watchers. A role change re-checks the button in
        // onActivityResult, and email plays no part in enabling save.
        etNameValue.setMaxCount(10);
        etNameValue.addTextChangedListener(this);
        etAccountValue.addTextChangedListener(this);
    }

    /**
     * 功能描述 : 保存按钮是否可用
     */
    private void setBtnSaveEnabled() {
        // Email is left out because saving accepts an empty email.
        if (TextUtils.isEmpty(etNameValue.getText().toString()) ||
                TextUtils.isEmpty(etAccountValue.getText().toString()) ||
                TextUtils.isEmpty(tvRole.getText().toString())) {
            btnSave.setEnabled(false);
        } else {
            btnSave.setEnabled(true);
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_del, R.id.rl_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_role:
                Intent intent = new Intent(this, StaffAuthManageActivity.class);
                intent.putExtra("extra_get_role", true);
                // The extra_get_role flag goes to StaffAuthManageActivity, and its answer comes
                // back in onActivityResult under REQUEST_CODE_SELECT_ROLE.
                startActivityForResult(intent, REQUEST_CODE_SELECT_ROLE);
                break;
            case R.id.btn_save:
                // Checks run in order: first the account must pass the mobile-number test, then
                // the email must be empty or well formed. Only then are the fields copied.
                if (ValidateUtil.isMobileNO(etAccountValue.getText().toString()) == false) {
                    ToastUtils.showToast(this, getString(R.string.mobile_format_error_tips));
                } else if (TextUtils.isEmpty(etEmailValue.getText().toString())//邮箱
                        || ValidateUtil.emailFormat(etEmailValue.getText().toString()) == true) {

                    // The trimmed values and the cached shop id are written into staffInfo, so the
                    // entity sent to the presenter matches the form.
                    staffInfo.setFullName(etNameValue.getText().toString().trim());
                    staffInfo.setMobile(etAccountValue.getText().toString().trim());
                    staffInfo.setEmail(TextViewUtil.valueOf(etEmailValue.getText().toString().trim()));
                    staffInfo.setShopId(LoginResponse.getCacheShopId());
                    // Only mode 1 calls updateStaff; every other mode calls addStaff.
                    if (1 == operationType) {//编辑
                        getPresent().updateStaff(this, staffInfo);
                    } else { //新增
                        getPresent().addStaff(this, staffInfo);
                    }
                } else {
                    ToastUtils.showToast(this, getString(R.string.email_format_error_tips));
                }
                break;
            case R.id.btn_del:
                // The message depends on isOpenCashier. Only the left, confirming button has a
                // listener, and it deletes by staffId; cancel just closes the dialog.
                PromptDialogManager.show(this, R.string.common_tips, staffInfo.isOpenCashier()
                                ? R.string.del_staff_tips_for_opencashier : R.string.del_staff_tips,
                        R.string.common_confirm, R.color.k4,
                        R.string.cancel, R.color.k1,
                        new PromptDialog.OnClickLeftButtonListener() {
                            @Override
                            public void onClickLeftButton() {
                                getPresent().deleteStaff(AddOrCompileStaffActivity.this, staffInfo.getStaffId());
                            }
                        }, null);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    //int start 变化的起始位置 int before 原有的被替换的字符数 int count 新字符的数量
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 功能描述 : 设置保存按钮是否可用
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of name or account, keeping the button in step with those fields.
        setBtnSaveEnabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so the previous role stays.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_ROLE:
                    // The role comes back keyed by its class's simple name; if the extra is
                    // missing, staffInfo is left unchanged.
                    AuthShopRoleEntity entity = data.getParcelableExtra(AuthShopRoleEntity.class.getSimpleName());
                    if (null != entity) {
                        // Code and id go into staffInfo while the name is only displayed. The
                        // button is re-checked because the role text is one of its three
                        // conditions.
                        staffInfo.setRoleCode(entity.getRoleCode());
                        staffInfo.setRoleId(entity.getRoleId());
                        tvRole.setText(entity.getRoleName());
                        setBtnSaveEnabled();
                    }
                    break;
            }
        }
    }

    @Override
    public void updateStaffSuccess() {
        // Each success hands RESULT_OK back to the screen that opened this form, then closes it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addStaffSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteStaffSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
