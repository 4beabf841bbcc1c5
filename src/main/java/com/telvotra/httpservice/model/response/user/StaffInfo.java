package com.telvotra.httpservice.model.response.user;

/**
 * 手机号下的员工身份
 */
public class StaffInfo {
}
