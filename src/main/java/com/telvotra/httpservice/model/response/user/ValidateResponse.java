/*
 * Holds one string, token, with a getter and setter and no other logic.
 */
package com.telvotra.httpservice.model.response.user;

/**
 * 验证码校验结果, token 用于设置密码
 */
public class ValidateResponse {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
