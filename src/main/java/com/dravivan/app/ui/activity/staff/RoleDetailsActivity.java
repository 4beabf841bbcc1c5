/*
 * Creates or edits a role: a name plus a set of permissions. An AuthShopRoleEntity in the intent
 * switches the screen to edit mode, and the role's current auths are then loaded through
 * StaffHttp.getRoleDetails. Tapping the auth row opens RoleAuthSetActivity with the current auths,
 * and its result replaces both the selected and cancelled lists. Save checks the name, a non-empty
 * selection and the login-permission warnings, then sends addRole or updateRole with the auth ID
 * lists. Delete asks for confirmation, calls deleteRole and returns the deleted entity to the
 * caller.
 */
package com.dravivan.app.ui.activity.staff;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.framework.common.utils.StringFormat;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.BaseApp;
import com.telvotra.app.common.constants.Enum;
import com.telvotra.app.common.dialog.PromptDialog;
import com.telvotra.app.common.dialog.PromptDialogManager;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.StaffHttp;
import com.telvotra.httpservice.model.request.staff.RoleAuthRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthResponse;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;

import java.util.ArrayList;
import java.util.List;

import static com.telvotra.app.common.constants.Enum.OPERATE.EDIT;
import static com.telvotra.app.common.constants.Enum.OPERATE.NEW;

public class RoleDetailsActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView {
    @BindView(R.id.et_role_name)
    EditText etRoleName;
    @BindView(R.id.tv_auth_count)
    TextView tvAuthCount;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Set to EDIT only in handleIntent. setUpToolbar, initView and addOrUpdateRole read it, so it
     * must be set before they run.
     */
    private Enum.OPERATE funcType = NEW;

    /**
     * Tags the picker request so onActivityResult handles only that result.
     */
    public static final int REQUEST_AUTH_CODE = 8193;
    /**
     * The current selection. In edit mode it is first seeded from getRoleDetails, then replaced
     * wholesale by each picker result.
     */
    private List<AuthResponse> authResponses = new ArrayList<>();
    /**
     * Auths left unticked in the picker; stays empty until the picker returns.
     */
    private List<AuthResponse> cancelAuthResponses = new ArrayList<>();
    private AuthShopRoleEntity authShopRoleEntity;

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
        return R.layout.activity_role_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        authShopRoleEntity = intent.getParcelableExtra(AuthShopRoleEntity.class.getSimpleName());
        if (authShopRoleEntity != null) {
            funcType = EDIT;
        }
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(funcType == EDIT ? getString(R.string.edit_role) : getString(R.string.add_role), true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvDelete.setVisibility(funcType == EDIT ? View.VISIBLE : View.GONE);
        if (authShopRoleEntity != null) {
            etRoleName.setText(authShopRoleEntity.getRoleName());
            // Shows the count stored on the entity until a picker result overwrites it with the
            // list size.
            tvAuthCount.setText(StringFormat.formatForRes(R.string.auth_count, String.valueOf(authShopRoleEntity.getAuthCounts())));
        }
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        if (authShopRoleEntity != null) {
            getPresent().addHttpListener(StaffHttp.getRoleDetails(authShopRoleEntity.getRoleId(), new CallBackIml<Response<AuthShopRoleEntity>>() {
                @Override
                public void handlerSuccess(Response<AuthShopRoleEntity> data) {
                    if (data.getData() != null) {
                        authResponses.addAll(data.getData().getAuthList());
                    }
                }
            }));
        }
    }

    @OnClick({R.id.ll_role_auth, R.id.tv_delete, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_role_auth:
                Intent intent = new Intent(this, RoleAuthSetActivity.class);
                // The field is created as an ArrayList, so the cast holds.
                intent.putParcelableArrayListExtra(AuthResponse.class.getSimpleName(), (ArrayList<? extends Parcelable>) authResponses);
                startActivityForResult(intent, REQUEST_AUTH_CODE);
                break;
            case R.id.tv_delete:
                deleteRole();
                break;
            case R.id.tv_save:
                addOrUpdate();
                break;
            default:
                break;
        }
    }

    private void addOrUpdate() {
        // Checks run in order: empty name, then an empty selection, then the login-permission
        // rules. Only a true result saves at once; otherwise any save happens from the warning
        // dialog.
        if (TextUtils.isEmpty(etRoleName.getText().toString())) {
            BaseApp.getInstance().showToast("请输入角色名称");
        } else if (authResponses.isEmpty()) {
            BaseApp.getInstance().showToast("请设置角色权限");
        } else if (hadCheckLoginAuth(funcType)) {
            addOrUpdateRole(funcType);
        }
    }

    @NonNull
    private RoleAuthRequest getRoleAuthRequest() {
        // A role id is set only when editing; a new role is sent without one.
        RoleAuthRequest roleAuthRequest = new RoleAuthRequest();
        if (authShopRoleEntity != null) {
            roleAuthRequest.setRoleId(authShopRoleEntity.getRoleId());
        }
        roleAuthRequest.setRoleName(etRoleName.getText().toString());
        // IDs follow list order; the cancel IDs below are built the same way.
        List<String> authIdList = new ArrayList<>();
        for (AuthResponse authResponse : authResponses) {
            authIdList.add(authResponse.getAuthId());
        }
        roleAuthRequest.setSelectAuthIds(authIdList);
        List<String> cancelAuthIdList = new ArrayList<>();
        for (AuthResponse cancelAuthResponse : cancelAuthResponses) {
            cancelAuthIdList.add(cancelAuthResponse.getAuthId());
        }
        roleAuthRequest.setCancelAuthIds(cancelAuthIdList);
        return roleAuthRequest;
    }

    private void deleteRole() {
        if (authShopRoleEntity != null) {
            // Does nothing outside edit mode; the right-hand confirm button starts the delete
            // request.
            PromptDialogManager.show(this, R.string.delete_role_sure,
                    com.framework.R.string.common_cancel, R.color.k2, R.string.common_sure, R.color.k4, new PromptDialog.OnClickRightButtonListener() {
                        @Override
                        public void onClickRightButton() {
                            getPresent().addHttpListener(StaffHttp.deleteRole(authShopRoleEntity.getRoleId(), new CallBackIml<Response<String>>() {
                                @Override
                                public void handlerSuccess(Response<String> data) {
                                    Intent intent = new Intent();
                                    // Returns the deleted entity under its simple class name so
                                    // the caller can tell which role went.
                                    intent.putExtra(AuthShopRoleEntity.class.getSimpleName(), authShopRoleEntity);
                                    setResult(RESULT_OK, intent);
                                    RoleDetailsActivity.this.finish();
                                }
                            }));
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results are ignored. Both lists are replaced and the label is
        // recounted; for example, a picker returning 5 auths shows 5.
        if (resultCode == RESULT_OK && requestCode == REQUEST_AUTH_CODE) {
            //返回授权列表
            authResponses.clear();
            ArrayList<AuthResponse> getList = data.getParcelableArrayListExtra(AuthResponse.class.getSimpleName());
            authResponses.addAll(getList);
            tvAuthCount.setText(StringFormat.formatForRes(R.string.auth_count, String.valueOf(authResponses.size())));
            //返回取消列表
            cancelAuthResponses.clear();
            ArrayList<AuthResponse> getCancelList = data.getParcelableArrayListExtra(RoleAuthSetActivity.CANCLE_AUTH_LIST);
            cancelAuthResponses.addAll(getCancelList);
        }
    }

    /**
     * Returns true when no warning applies. Otherwise it shows the first matching warning dialog
     * and returns false, and that dialog's left button saves anyway through addOrUpdateRole.
     * Example: auths {1001, one other APP_PC_GROUP item} set the POS and app/PC-other flags but
     * not the app/PC login flag, so the third dialog appears.
     */
    public boolean hadCheckLoginAuth(Enum.OPERATE funcType) {
        boolean result = true;
        //pos是否有权限
        boolean checkPosLoginAuth = false;
        //pos是否有指定权限之外的其他权限
        boolean checkPosOtherAuth = false;
        //app或pc是否有权限
        boolean checkAppOrPcLoginAuth = false;
        //app或pc是否有指定权限之外的其他权限
        boolean checkAppOrPcOtherAuth = false;
        for (AuthResponse authResponse : authResponses) {
            // Codes are compared as strings, and 1001, 4001 and 4002 are kept apart from the group
            // test below, so they never set the "other" flags.
            if (TextUtils.equals(authResponse.getAuthCode(), String.valueOf(1001))) {
                checkPosLoginAuth = true;
            } else if (TextUtils.equals(authResponse.getAuthCode(), String.valueOf(4002))
                    || TextUtils.equals(authResponse.getAuthCode(), String.valueOf(4001))) {
                checkAppOrPcLoginAuth = true;
            } else {
                // Group codes here are the top-level codes RoleAuthSetActivity stamps on the auths
                // it returns.
                if (TextUtils.equals(authResponse.getGroupCode(), "POS_GROUP")) {
                    checkPosOtherAuth = true;
                } else if (TextUtils.equals(authResponse.getGroupCode(), "APP_PC_GROUP")) {
                    checkAppOrPcOtherAuth = true;
                }
            }
        }
        // The else-if order means only one dialog is shown, with the case that has neither login
        // flag checked first.
        if (!checkPosLoginAuth && !checkAppOrPcLoginAuth) {
            result = false;
            PromptDialogManager.show(this, R.string.common_tips, R.string.app_pc_pos_auth_hint,
                    R.string.common_confirm_and_save, R.color.k4, R.string.cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                        @Override
                        public void onClickLeftButton() {
                            addOrUpdateRole(funcType);
                        }
                    }, null);
        } else if (!checkPosLoginAuth && checkPosOtherAuth) {
            result = false;
            PromptDialogManager.show(this, R.string.common_tips, R.string.pos_auth_hint,
                    R.string.common_confirm_and_save, R.color.k4, R.string.cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                        @Override
                        public void onClickLeftButton() {
                            addOrUpdateRole(funcType);
                        }
                    }, null);
        } else if (!checkAppOrPcLoginAuth && checkAppOrPcOtherAuth) {
            result = false;
            PromptDialogManager.show(this, R.string.common_tips, R.string.app_pc_auth_hint,
                    R.string.common_confirm_and_save, R.color.k4, R.string.cancel, R.color.k1, new PromptDialog.OnClickLeftButtonListener() {
                        @Override
                        public void onClickLeftButton() {
                            addOrUpdateRole(funcType);
                        }
                    }, null);
        }
        return result;
    }

    /**
     * NEW sends addRole and any other type sends updateRole; both end with RESULT_OK and no data.
     * The request is built at send time, so it uses the current name and lists.
     */
    private void addOrUpdateRole(Enum.OPERATE funcType) {
        if (funcType == NEW) {
            getPresent().addHttpListener(StaffHttp.addRole(getRoleAuthRequest(), new CallBackIml<Response<String>>() {
                @Override
                public void handlerSuccess(Response<String> data) {
                    setResult(RESULT_OK);
                    RoleDetailsActivity.this.finish();
                }
            }));
        } else {
            getPresent().addHttpListener(StaffHttp.updateRole(getRoleAuthRequest(), new CallBackIml<Response<String>>() {
                @Override
                public void handlerSuccess(Response<String> data) {
                    setResult(RESULT_OK);
                    RoleDetailsActivity.this.finish();
                }
            }));
        }
    }
}
