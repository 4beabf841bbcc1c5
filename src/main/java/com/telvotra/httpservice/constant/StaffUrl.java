/*
 * Relative REST paths for staff and role endpoints: listing, reading, adding, updating and
 * deleting roles and staff, plus auth settings and a staff email list. None starts with a slash,
 * and each path that carries {roleId} or {staffId} needs that placeholder replaced with the real
 * ID before the request is sent.
 */
package com.telvotra.httpservice.constant;

public class StaffUrl {

//角色列表
    public static final String URL_GET_ROLE_LIST="merchants/staff/roles";

//角色详情，路径中的 roleId 指定角色的 ID
    public static final String URL_GET_ROLE_DETAILS="merchants/staff/auth/getRole/{roleId}";

//员工权限设置
    public static final String URL_GET_AUTH_SETTINGS="merchants/staff/auth/getStaffAuthSettings";

//删除角色，路径中的 roleId 指定角色的 ID
    public static final String URL_DELETE_ROLE="merchants/staff/auth/deleteRole/{roleId}";

//添加角色
    public static final String URL_ADD_ROLE="merchants/staff/auth/addRole";

//修改角色
    public static final String URL_UPDATE_ROLE="merchants/staff/auth/updateRole";

//员工列表
    public static final String URL_GET_STAFF_LIST="merchants/staff/list";

//删除员工，路径中的 staffId 指定员工的 ID
    public static final String URL_DELETE_STAFF="merchants/staff/delete/{staffId}";

//添加员工
    public static final String URL_ADD_STAFF="merchants/staff/add";

//修改员工
    public static final String URL_UPDATE_STAFF="merchants/staff/update";

//员工邮箱列表
    public static final String URL_GET_EMAIL_LIST="merchants/staff/shopStaff/emailList";
}
