/*
 * Covers login and logout, token refresh, verification codes, password set and change,
 * registration, agent and staff lookup, and app version checks as static wrappers over a UserAPI
 * proxy. Most calls go through subscribeWithLoading. refreshToken uses subscribeWithCallBack
 * instead, and getAuthList and getLastVersion take a boolean to choose between
 * subscribeWithLoading and plain subscribe. getCode and validCode build their CodeRequest
 * themselves, and getLastVersion reads the shop id from SharedPreUtil, so these three assemble
 * data beyond their arguments.
 */
package com.telvotra.httpservice.http;

import com.framework.common.http.RetrofitManager;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.httpservice.BaseHttp;
import com.telvotra.httpservice.CallBack;
import com.telvotra.httpservice.api.UserAPI;
import com.telvotra.httpservice.model.request.user.CodeRequest;
import com.telvotra.httpservice.model.request.user.LoginRequest;
import com.telvotra.httpservice.model.request.user.ShopRegisterInfo;
import com.telvotra.httpservice.model.request.user.UserRegister;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.shop.PushAppUpdateContext;
import com.telvotra.httpservice.model.response.staff.AuthResponse;
import com.telvotra.httpservice.model.response.user.Agent;
import com.telvotra.httpservice.model.response.user.LoginResponse;
import com.telvotra.httpservice.model.response.user.RegisterResponse;
import com.telvotra.httpservice.model.response.user.StaffInfo;
import com.telvotra.httpservice.model.response.user.ValidateResponse;
import com.telvotra.httpservice.model.response.user.VersionUpdate;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 登陆/密码相关接口
 */

public class UserHttp extends BaseHttp {
    /**
     * 来源为app
     */
    public static final String LOGIN_SOURCE_APP = "1";

    /**
     * Builds a new UserAPI proxy from the shared RetrofitManager on each call.
     */
    public static UserAPI getAPI() {
        return RetrofitManager.getInstance().create(UserAPI.class);
    }

    public static Disposable login(LoginRequest loginRequest, CallBack<Response<LoginResponse>> callBack) {
        return subscribeWithLoading(getAPI().login(loginRequest), callBack);
    }

    public static Disposable logout(CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().logout(),callBack);
    }

    /**
     * The only wrapper in this class using subscribeWithCallBack, so token refresh does not go
     * through either loading helper.
     */
    public static Disposable refreshToken(CallBack<Response<Object>> callBack) {
        return subscribeWithCallBack(getAPI().refreshToken(),callBack);
    }

    public static Disposable getActivateCode(String mobile,CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().getActivateCode(mobile),callBack);
    }

    public static Disposable getFindCode(String mobile,CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().getFindCode(mobile),callBack);
    }

    /**
     * Activation and password-recovery validation are parallel calls. Each takes mobile and code
     * and answers with a ValidateResponse.
     */
    public static Disposable validateActivateAccountCode(String mobile,String code,CallBack<Response<ValidateResponse>> callBack) {
        return subscribeWithLoading(getAPI().validateActivateAccountCode(mobile,code),callBack);
    }

    public static Disposable validateFindPsdCode(String mobile,String code,CallBack<Response<ValidateResponse>> callBack) {
        return subscribeWithLoading(getAPI().validateFindPsdCode(mobile,code),callBack);
    }

    /**
     * The token is forwarded unchanged alongside the mobile and new password.
     */
    public static Disposable setPsd(String mobile,String password,String token,CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().setPsd(mobile, password,token),callBack);
    }

    /**
     * Argument order is old password, then new password. Swapping them would send each value in
     * the other's field.
     */
    public static Disposable modifyPsd(String oPassword,String password,CallBack<Response<Object>> callBack) {
        return subscribeWithLoading(getAPI().modifyPsd(oPassword, password),callBack);
    }

    /**
     * showDialog true uses subscribeWithLoading and false uses subscribe. The same endpoint is hit
     * either way, and only one branch runs.
     */
    public static Disposable getAuthList(boolean showDialog, CallBack<Response<List<AuthResponse>>> callBack) {
        return showDialog ? subscribeWithLoading(getAPI().getAuthList(), callBack) :
                subscribe(getAPI().getAuthList(),callBack);
    }

    /**
     * Fills only mobile and msgBizCode, taken from type. The code field stays unset, and the reply
     * is typed with the same CodeRequest model.
     */
    public static Disposable getCode(String mobile,String type,CallBack<Response<CodeRequest>> callBack) {
        CodeRequest request = new CodeRequest();
        request.setMobile(mobile);
        request.setMsgBizCode(type);
        return subscribeWithLoading(getAPI().getCode(request),callBack);
    }

    /**
     * Same request as getCode with the entered code added, sent to confirmCode instead of getCode.
     */
    public static Disposable validCode(String mobile,String code,String type,CallBack<Response<CodeRequest>> callBack) {
        CodeRequest request = new CodeRequest();
        request.setMobile(mobile);
        request.setMsgBizCode(type);
        request.setCode(code);
        return subscribeWithLoading(getAPI().confirmCode(request),callBack);
    }

    public static Disposable searchAgents(String keyword,CallBack<Response<List<Agent>>> callBack) {
        return subscribeWithLoading(getAPI().searchAgents(keyword),callBack);
    }

    public static Disposable registerStore(ShopRegisterInfo info,CallBack<Response<RegisterResponse>> callBack) {
        return subscribeWithLoading(getAPI().registerStore(info),callBack);
    }

    public static Disposable registerMerchant(UserRegister info,CallBack<Response<String>> callBack) {
        return subscribeWithLoading(getAPI().registerMerchant(info),callBack);
    }

    public static Disposable getStaffList(String mobile,CallBack<Response<List<StaffInfo>>> callBack) {
        return subscribeWithLoading(getAPI().getStaffList(mobile),callBack);
    }

    /**
     * The app type is always LOGIN_SOURCE_APP, "1". The shop id is read from SharedPreUtil at call
     * time, so it reflects whatever is stored then. One VersionUpdate is built, and only the
     * chosen branch subscribes, so the endpoint is called once.
     */
    public static Disposable getLastVersion(String currVersion, String sn, boolean showLoading, CallBack<Response<PushAppUpdateContext>> callBack) {
        String appType = LOGIN_SOURCE_APP;
        VersionUpdate versionUpdate = new VersionUpdate(SharedPreUtil.getShopId(), currVersion, sn, appType);
        return showLoading ? subscribeWithLoading(getAPI().getLastVersion(versionUpdate), callBack) :
                subscribe(getAPI().getLastVersion(versionUpdate), callBack);
    }

}
