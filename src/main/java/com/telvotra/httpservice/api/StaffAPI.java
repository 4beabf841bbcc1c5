/*
 * Declares Retrofit endpoints for staff accounts and roles. They list staff and their emails, add,
 * update and delete staff, and read, add, update and delete roles. They also return the full list
 * of permission groups.
 */
package com.telvotra.httpservice.api;

import com.telvotra.httpservice.model.request.staff.RoleAuthRequest;
import com.telvotra.httpservice.model.response.Response;
import com.telvotra.httpservice.model.response.staff.AuthGroupResponse;
import com.telvotra.httpservice.model.response.staff.AuthShopRoleEntity;
import com.telvotra.httpservice.model.response.staff.StaffInfoEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Deleting a staff member or a role puts the id in the URL path of a POST with no body, while adds
 * and updates post the whole object. Role writes return a String payload and staff writes an
 * untyped Object payload. A null id makes Retrofit throw before sending, since path values must
 * not be null.
 */
public interface StaffAPI {
    /**
     * 获取员工列表
     *
     * @return
     */
    @GET("merchants/staff/list")
    Flowable<Response<List<StaffInfoEntity>>> getStaffList();
    /**
     * 获取邮箱列表
     *
     * @return
     */
    @GET("merchants/staff/shopStaff/emailList")
    Flowable<Response<List<StaffInfoEntity>>> getEmailList();
    /**
     * 新增员工
     *
     * @return
     */
    @POST("merchants/staff/add")
    Flowable<Response<Object>> addStaff(@Body StaffInfoEntity staffInfoEntity);

    /**
     * 更新员工信息
     *
     * @return
     */
    @POST("merchants/staff/update")
    Flowable<Response<Object>> updateStaff(@Body StaffInfoEntity staffInfoEntity);

    /**
     * 删除员工
     *
     * @return
     */
    @POST("merchants/staff/delete/{staffId}")
    Flowable<Response<Object>> deleteStaff(@Path("staffId") String staffId);

    /**
     * 获取角色列表
     *
     * @return
     */
    @GET("merchants/staff/roles")
    Flowable<Response<List<AuthShopRoleEntity>>> getRoleList();

    /**
     * 获取角色详情
     *
     * @return
     */
    @GET("merchants/staff/auth/getRole/{roleId}")
    Flowable<Response<AuthShopRoleEntity>> getRoleDetails(@Path("roleId") String roleId);
 /**
     * 删除角色
     *
     * @return
     */
    @POST("merchants/staff/auth/deleteRole/{roleId}")
    Flowable<Response<String>> deleteRole(@Path("roleId") String roleId);

    /**
     * 更新角色信息
     *
     * @return
     */
    @POST("merchants/staff/auth/updateRole")
    Flowable<Response<String>> updateRole(@Body RoleAuthRequest roleAuthRequest);

    /**
     * 添加角色
     *
     * @return
     */
    @POST("merchants/staff/auth/addRole")
    Flowable<Response<String>> addRole(@Body RoleAuthRequest roleAuthRequest);

    /**
     * 获取全部权限功能项
     *
     * @return
     */
    @GET("merchants/staff/auth/getStaffAuthSettings")
    Flowable<Response<List<AuthGroupResponse>>> getAuthSettings();
}
