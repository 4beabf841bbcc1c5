/*
 * Shows the shop's roles in one of two modes chosen by a boolean intent extra: a picker that hands
 * the tapped role back to the caller, or a management list whose rows and toolbar button open
 * RoleDetailsActivity. setUpToolbar reads the mode set in handleIntent, so the title and the add
 * button follow it. The list comes from StaffHttp.getRoleList in delayLoadData; the first response
 * builds the adapter and later ones swap its data. A successful return from the details screen
 * only raises a flag, and the reload waits for the next onResume.
 */
package com.dravivan.app.ui.activity.staff;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.framework.view.widget.ToolBarView;
import com.dravivan.app.ui.adapter.staff.RoleListAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.http.StaffHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;

import java.util.List;

/**
 * description : 权限管理(账号管理)(角色管理-选择角色)
 */

public class StaffAuthManageActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set by onActivityResult after a role is created or edited; onResume clears it and refetches
     * once, so returning from other screens does not reload the list.
     */
    private boolean reLoadData = false;
    @BindView(R.id.recylerView)
    RecyclerView recylerView;

    private RoleListAdapter roleListAdapter;
    public static final String EXTRA_GET_ROLE = "extra_get_role";
    /**
     * True in picker mode and false when the extra is absent; it decides the toolbar, how the
     * adapter is built and what an item click does.
     */
    private boolean isGetRole;

    @Override
    @NonNull
    protected IBasePresenter setPresent() {
        return new BasePresentRx(this);
    }

    @Override
    @NonNull
    protected IBaseView setViewPresent() {
        return this;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.common_layout_just_recycleview;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        isGetRole = intent.getBooleanExtra(EXTRA_GET_ROLE, false);
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(isGetRole ? R.string.role : R.string.staff_auth_manage, true);
        // Only management mode can add a role; the new-role request passes a null entity, so the
        // details screen gets no role extra.
        if (!isGetRole) {
            getToolBarView().setRightText(getString(R.string.add_role));
            getToolBarView().setOnRightClickListener(new ToolBarView.OnBarRightClickListener() {
                @Override
                public void onRightClick(View v) {
                    gotoRoleDetails(null, REQUEST_CODE_NEW);
                }
            });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cast needs the shared layout's RecyclerView to sit in a RelativeLayout; the list
        // gets a 10dp top margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recylerView.getLayoutParams();
        layoutParams.setMargins(0, getResources().getDimensionPixelOffset(com.framework.R.dimen.dp_10), 0, 0);
        recylerView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag first means each successful edit causes exactly one refetch.
        if (reLoadData) {
            reLoadData = false;
            delayLoadData();
        }
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().addHttpListener(StaffHttp.getRoleList(new CallBackIml<Response<List<AuthShopRoleEntity>>>() {
            @Override
            public void handlerSuccess(Response<List<AuthShopRoleEntity>> data) {
                // The first response wires the RecyclerView, empty-state text and click listener;
                // later responses, such as reloads after an edit, only replace the data so nothing
                // is attached twice.
                if (roleListAdapter == null) {//第一次进来时，初始化
                    roleListAdapter = new RoleListAdapter(data.getData(), isGetRole);
                    recylerView.setHasFixedSize(true);
                    recylerView.setLayoutManager(new LinearLayoutManager(StaffAuthManageActivity.this));
                    recylerView.setAdapter(roleListAdapter);
                    roleListAdapter.bindToRecyclerView(recylerView);
                    TextView textView = (TextView) LayoutInflater.from(StaffAuthManageActivity.this).inflate(R.layout.layout_no_data_normal_hint, null, false);
                    textView.setText(R.string.no_add_role);
                    roleListAdapter.setEmptyView(textView);
                    roleListAdapter.setOnItemClickListener(StaffAuthManageActivity.this);
                } else {
                    roleListAdapter.setNewData(data.getData());
                }
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isGetRole) {//获取角色，将选中的角色返回上一个界面
            Intent intent = new Intent();
            // The role goes back under its class's simple name, the same key gotoRoleDetails uses,
            // and the screen closes with RESULT_OK.
            intent.putExtra(AuthShopRoleEntity.class.getSimpleName(), ((RoleListAdapter) adapter).getData().get(position));
            setResult(RESULT_OK, intent);
            finish();
        } else {//进入角色详情，进行角色维护
            gotoRoleDetails(((RoleListAdapter) adapter).getData().get(position), REQUEST_CODE_EDIT);
        }
    }

    /**
     * Request codes for creating and editing a role; onActivityResult treats both the same way.
     */
    public static final int REQUEST_CODE_NEW = 8193;
    public static final int REQUEST_CODE_EDIT = 8194;

    public void gotoRoleDetails(AuthShopRoleEntity authShopRoleEntity, int requestCode) {
        Intent intent = new Intent(this, RoleDetailsActivity.class);
        if (authShopRoleEntity != null) {
            intent.putExtra(AuthShopRoleEntity.class.getSimpleName(), authShopRoleEntity);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a non-OK result, such as a cancelled edit, leaves the list
        // untouched.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_CODE_EDIT || requestCode == REQUEST_CODE_NEW)) {
            reLoadData = true;
        }
    }
}
