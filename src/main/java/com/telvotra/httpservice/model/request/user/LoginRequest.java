/*
 * Carries a login name with either a typed password or a cached autoPassword for automatic login.
 * The two password fields are independent Strings, and nothing here requires that exactly one is
 * set.
 */
package com.telvotra.httpservice.model.request.user;

/**
 * 登录 (手动输入密码或缓存的密码自动登录)
 */
public class LoginRequest {

    private String loginName;
    private String password;
    private String autoPassword;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAutoPassword() {
        return autoPassword;
    }

    public void setAutoPassword(String autoPassword) {
        this.autoPassword = autoPassword;
    }
}
