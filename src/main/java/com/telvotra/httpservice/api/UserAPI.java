/*
 * Declares Retrofit endpoints for signing in and managing accounts. They cover the staff list for
 * a mobile number, sending and confirming verification codes, and self-registration of a merchant
 * and of a shop. They also cover login, the version check, logout, token refresh, password change
 * and reset, account activation, agent search and the permission list. Each Flowable sends its
 * request on subscription and yields its payload in the shared Response envelope.
 */
package com.telvotra.httpservice.api;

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

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 鉴权相关的
 */

public interface UserAPI {

    /**
     * 获取店员列表
     *
     * @param mobile
     * @return
     */
    @GET("merchants/staff/login/staffList/{mobile}")
    Flowable<Response<List<StaffInfo>>> getStaffList(@Path("mobile") String mobile);


    /**
     * 核对验证码是否正确
     *
     * @param codeRequest
     * @return
     */
    @POST("message/code/confirmValidCode")
    Flowable<Response<CodeRequest>> confirmCode(@Body CodeRequest codeRequest);

    /**
     * 获取验证码
     *
     * @param codeRequest
     * @return
     */
    @POST("message/code/sendValidCode")
    Flowable<Response<CodeRequest>> getCode(@Body CodeRequest codeRequest);


    /**
     * 注册商家
     *
     * @param userRegister
     * @return
     */
    @POST("merchants/thirdParty/selfRegistMerchant")
    Flowable<Response<String>> registerMerchant(@Body UserRegister userRegister);

    /**
     * 注册门店
     *
     * @param shopRegisterRequest
     * @return
     */
    @POST("merchants/thirdParty/selfRegistShop")
    Flowable<Response<RegisterResponse>> registerStore(@Body ShopRegisterInfo shopRegisterRequest);

    /**
     * 普通登录方式
     *
     * @param loginRequest
     * @return
     */
    @POST("user/login")
    Flowable<Response<LoginResponse>> login(@Body LoginRequest loginRequest);


    /**
     * 检查更新
     *
     * @param lastVersionVersion
     * @return
     */
    @POST("opt/versions/checklastVersion")
    Flowable<Response<PushAppUpdateContext>> getLastVersion(@Body VersionUpdate lastVersionVersion);

    /**
     * Logout and token refresh take no input, so the account they act on is decided outside this
     * interface; both return an untyped Object payload.
     */
    @GET("user/logout")
    Flowable<Response<Object>> logout();

    @GET("user/refreshToken")
    Flowable<Response<Object>> refreshToken();

    /**
     * Old and new passwords are sent as query values named oPassword and password, not as a body.
     */
    @POST("user/modify/password")
    Flowable<Response<Object>> modifyPsd(@Query("oPassword") String oldPsd, @Query("password") String newPsd);

    /**
     * The mobile, new password and token all travel as query values on this POST.
     */
    @POST("user/set/password")
    Flowable<Response<Object>> setPsd(@Query("mobile") String mobile, @Query("password") String psd, @Query("token") String token);

    @POST("user/validate/mobile/code")
    Flowable<Response<ValidateResponse>> validateFindPsdCode(@Query("mobile") String mobile, @Query("code") String code);

    /**
     * The query key is spelled keyWrod; Retrofit sends the name exactly as written, so it must
     * match what the server reads.
     */
    @GET("agents/allAgents")
    Flowable<Response<List<Agent>>> searchAgents(@Query("keyWrod") String code);

    @GET("user/activate/mobile/code")
    Flowable<Response<Object>> getActivateCode(@Query("mobile") String mobile);

    /**
     * Differs from getActivateCode only in its path; both send the mobile as a query value.
     */
    @GET("user/find/mobile/code")
    Flowable<Response<Object>> getFindCode(@Query("mobile") String mobile);

    /**
     * Returns the same ValidateResponse type as validateFindPsdCode, which sends the same mobile
     * and code query values.
     */
    @POST("user/activate/user")
    Flowable<Response<ValidateResponse>> validateActivateAccountCode(@Query("mobile") String mobile, @Query("code") String code);

    @GET("merchants/staff/auth/list")
    Flowable<Response<List<AuthResponse>>> getAuthList();
}
