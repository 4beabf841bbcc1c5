/*
 * Static wrappers for staff and role management endpoints. Each wrapper creates a StaffAPI proxy
 * through getAPI, forwards its arguments unchanged and subscribes through BaseHttp's
 * subscribeWithLoading. The typed Response goes to the callback, and the returned Disposable lets
 * the caller cancel.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.StaffAPI;
import com.telvotra.httpservice.model.request.staff.RoleAuthRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthGroupResponse;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class StaffHttp extends BaseHttp {
    /**
     * Public and uncached, so each call returns a new proxy from the shared RetrofitManager.
     */
    public static StaffAPI getAPI() {
        return RetrofitManager.getInstance().create(StaffAPI.class);
    }

    public static Disposable getStaffList(CallBack<Response<List<StaffInfoEntity>>> callBack) {
        return subscribeWithLoading(getAPI().getStaffList(), callBack);
    }

    public static Disposable getRoleList(CallBack<Response<List<AuthShopRoleEntity>>> callBack) {
        return subscribeWithLoading(getAPI().getRoleList(), callBack);
    }

    /**
     * Update and add take the same StaffInfoEntity and both answer with an untyped body.
     */
    public static Disposable updateStaff(StaffInfoEntity staffInfo, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().updateStaff(staffInfo), callBack);
    }

    public static Disposable addStaff(StaffInfoEntity staffInfo, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().addStaff(staffInfo), callBack);
    }

    /**
     * Staff and roles are both removed by string id.
     */
    public static Disposable deleteStaff(String staffId, CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().deleteStaff(staffId), callBack);
    }

    public static Disposable getEmailList(CallBack<Response<List<StaffInfoEntity>>> callBack) {
        return subscribeWithLoading(getAPI().getEmailList(), callBack);
    }

    /**
     * Returns the permission settings as a list of groups, used when building a role's
     * permissions.
     */
    public static Disposable getAuthSettings(CallBack<Response<List<AuthGroupResponse>>> callBack) {
        return subscribeWithLoading(getAPI().getAuthSettings(), callBack);
    }

    /**
     * Loads one role with its details, by the same string id used for deleteRole.
     */
    public static Disposable getRoleDetails(String roleId, CallBack<Response<AuthShopRoleEntity>> callBack) {
        return subscribeWithLoading(getAPI().getRoleDetails(roleId), callBack);
    }

    public static Disposable deleteRole(String roleId, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getAPI().deleteRole(roleId), callBack);
    }

    /**
     * Adding and updating a role both send a RoleAuthRequest and answer with a String payload.
     */
    public static Disposable addRole(RoleAuthRequest roleAuthRequest, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getAPI().addRole(roleAuthRequest), callBack);
    }

    public static Disposable updateRole(RoleAuthRequest roleAuthRequest, CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getAPI().updateRole(roleAuthRequest), callBack);
    }
}
