/*
 * Lets the user choose which permissions a role holds. On first load it fetches the permission
 * tree from StaffHttp.getAuthSettings and walks every child group's auth items. It stamps each
 * item with its top-level group code, marks it selected when its auth code matches one passed in
 * by the caller, and collects it in allAuthResponses. Child groups are split into a POS list
 * (channel "2") and a second list, which the two checkboxes switch between in the group list.
 * Clicking a group shows its auths in the right-hand list. Back returns the selected auths and
 * every other fetched auth as a cancel list.
 */
package com.dravivan.app.ui.activity.staff;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.framework.presenter.BasePresentRx;
import com.framework.presenter.IBasePresenter;
import com.framework.presenter.IBaseView;
import com.lorvalin.jurisdiction.viewbusiness.MenuRuleBusiness;
import com.dravivan.app.ui.adapter.staff.RoleAuthAdapter;
import com.dravivan.app.ui.adapter.staff.RoleAuthGroupAdapter;
import com.telvotra.app.BaseActivity;
import com.telvotra.app.ui.R;
import com.telvotra.httpservice.CallBackIml;
import com.telvotra.httpservice.constant.EnumShop;
import com.telvotra.httpservice.http.StaffHttp;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthGroupResponse;
import com.telvotra.httpservice.model.response.staff.AuthResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Implements the item-click listener itself so that taps in the group list reach onItemClick.
 */
public class RoleAuthSetActivity extends BaseActivity<IBasePresenter, IBaseView> implements IBaseView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.cb_pos_auth)
    CheckBox cbPosAuth;
    @BindView(R.id.cb_mobile_auth)
    CheckBox cbMobileAuth;
    @BindView(R.id.rv_auth_group)
    RecyclerView rvAuthGroup;
    @BindView(R.id.rv_auths)
    RecyclerView rvAuths;
    private RoleAuthGroupAdapter roleAuthGroupAdapter;
    private RoleAuthAdapter roleAuthAdapter;
    /**
     * Both group lists are filled once, in the getAuthSettings callback, and are then handed to
     * the group adapter as its data.
     */
    private List<AuthGroupResponse> posAuthGroups = new ArrayList<>();
    private List<AuthGroupResponse> pcAuthGroups = new ArrayList<>();
    /**
     * Auths the caller already holds, read from the intent. They are used only to preselect
     * fetched items and may be null or empty.
     */
    private ArrayList<AuthResponse> authResponses;
    /**
     * Every auth item from the fetched tree. On back it is cut down to the unselected ones, so it
     * is only meaningful until the screen finishes.
     */
    private List<AuthResponse> allAuthResponses = new ArrayList<>();
    /**
     * Extra key under which the cancel list is returned; RoleDetailsActivity reads it back.
     */
    public static final String CANCLE_AUTH_LIST = "cancle_auth_list";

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
        return R.layout.activity_role_auth_set;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The key is the simple class name, the same key RoleDetailsActivity uses when it starts
        // this screen.
        authResponses = intent.getParcelableArrayListExtra(AuthResponse.class.getSimpleName());
    }

    @Override
    protected void setUpToolbar() {
        super.setUpToolbar();
        setToolBarView(R.string.role_auth, true);
    }

    @Override
    public void onBackPressed() {
        //返回勾选列表（可能为空）和取消列表
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(AuthResponse.class.getSimpleName(), (ArrayList<? extends Parcelable>) roleAuthAdapter.getSelectedAuthList());
        // removeAll uses AuthResponse equality; items seeded by setAuthSelected are the same
        // instances stored in allAuthResponses. Example: 10 fetched and 3 selected gives a cancel
        // list of 7.
        allAuthResponses.removeAll(roleAuthAdapter.getSelectedAuthList());
        intent.putParcelableArrayListExtra(CANCLE_AUTH_LIST, (ArrayList<? extends Parcelable>) allAuthResponses);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both adapters start with no data; delayLoadData and onItemClick fill them later.
        roleAuthGroupAdapter = new RoleAuthGroupAdapter(null);
        roleAuthGroupAdapter.setOnItemClickListener(this);
        rvAuthGroup.setHasFixedSize(true);
        rvAuthGroup.setLayoutManager(new LinearLayoutManager(this));
        rvAuthGroup.setAdapter(roleAuthGroupAdapter);
        roleAuthAdapter = new RoleAuthAdapter(null);
        rvAuths.setHasFixedSize(true);
        rvAuths.setLayoutManager(new LinearLayoutManager(this));
        rvAuths.setAdapter(roleAuthAdapter);
        roleAuthAdapter.setHeaderView(this);
    }

    @OnCheckedChanged({R.id.cb_pos_auth, R.id.cb_mobile_auth})
    public void onCheckView(@NonNull CompoundButton view, boolean checked) {
        // Acts only when a box becomes checked. Unchecking the other box fires this again with
        // checked false and does nothing, so the two calls do not loop.
        if (view.getId() == R.id.cb_pos_auth && checked) {
            cbMobileAuth.setChecked(false);
            roleAuthGroupAdapter.setNewData(posAuthGroups);
        } else if (view.getId() == R.id.cb_mobile_auth && checked) {
            cbPosAuth.setChecked(false);
            roleAuthGroupAdapter.setNewData(pcAuthGroups);
        }
    }

    @Override
    protected void delayLoadData() {
        super.delayLoadData();
        getPresent().addHttpListener(StaffHttp.getAuthSettings(new CallBackIml<Response<List<AuthGroupResponse>>>() {
            @Override
            public void handlerSuccess(Response<List<AuthGroupResponse>> data) {
                if (data.getData() != null && !data.getData().isEmpty()) {
                    for (AuthGroupResponse authGroupResponse : data.getData()) {
                        if (authGroupResponse.getChilds() != null && !authGroupResponse.getChilds().isEmpty()) {
                            for (AuthGroupResponse authGroupChile : authGroupResponse.getChilds()) {
                                if (authGroupChile.getAuthList() != null && !authGroupChile.getAuthList().isEmpty()) {
                                    for (AuthResponse getAuthResponse : authGroupChile.getAuthList()) {
                                        // The top-level group code, not the child's, is stored on
                                        // each auth; RoleDetailsActivity.hadCheckLoginAuth tests
                                        // it against "POS_GROUP" and "APP_PC_GROUP".
                                        getAuthResponse.setGroupCode(authGroupResponse.getGroupCode());
                                        // Must run before the add so the selected flag and the
                                        // adapter's selected list are set for the stored instance.
                                        setAuthSelected(getAuthResponse);
                                        allAuthResponses.add(getAuthResponse);
                                    }
                                }
                            }
                        }
                        // A group with no child list is skipped. An empty child list still reaches
                        // addAll, which adds nothing.
                        if (authGroupResponse.getChilds() == null) {
                            continue;
                        }
                        // Only channel "2" counts as POS. Any other value, null included, goes to
                        // the second list.
                        if (TextUtils.equals(authGroupResponse.getAuthChannel(), "2")) {
                            posAuthGroups.addAll(authGroupResponse.getChilds());
                        } else {
                            pcAuthGroups.addAll(authGroupResponse.getChilds());
                        }
                    }
                }
                //判断该有没有pc管理的不可见权限，如果没有，那么隐藏pc端租户设置权限
                int actionToCode = new MenuRuleBusiness().getActionToCode("1011");
                if (pcAuthGroups != null && !pcAuthGroups.isEmpty()
                        && EnumShop.MenuRuleActionEnum.RULE_ACTION_INVISIBLE.getCode() == actionToCode) {
                    // Removing through the iterator avoids a ConcurrentModificationException.
                    // Every group with code APP_PC_SETTING is dropped from the displayed list.
                    ListIterator<AuthGroupResponse> authGroupResponseListIterator = pcAuthGroups.listIterator();
                    while (authGroupResponseListIterator.hasNext()) {
                        if (TextUtils.equals("APP_PC_SETTING", authGroupResponseListIterator.next().getGroupCode())) {
                            authGroupResponseListIterator.remove();
                        }
                    }
                }
                // The POS groups are shown after loading whatever either checkbox currently shows.
                roleAuthGroupAdapter.setNewData(posAuthGroups);
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the group adapter's current data, which is whichever list the
        // checkboxes last chose.
        AuthGroupResponse authGroupResponse = roleAuthGroupAdapter.getData().get(position);
        roleAuthAdapter.setNewData(authGroupResponse.getAuthList());
        roleAuthAdapter.setRemark(authGroupResponse.getRemark());
    }

    /**
     * Scans the caller's auths for the same auth code. On the first match it marks the item
     * selected, adds it to the adapter's selected list and returns, so a duplicate code is added
     * only once. Example: caller codes [A, B] and item B is first set false, then true.
     */
    private void setAuthSelected(AuthResponse authResponse) {
        if (authResponses != null && !authResponses.isEmpty()) {
            for (AuthResponse getAuthResponse : authResponses) {
                if (TextUtils.equals(getAuthResponse.getAuthCode(), authResponse.getAuthCode())) {
                    authResponse.setSelected(true);
                    roleAuthAdapter.getSelectedAuthList().add(authResponse);
                    return;
                } else {
                    authResponse.setSelected(false);
                }
            }
        } else {
            authResponse.setSelected(false);
        }
    }
}
