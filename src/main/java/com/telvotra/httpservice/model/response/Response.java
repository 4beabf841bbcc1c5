/*
 * Defines the common envelope for every API reply: a status code, a business code, a message and a
 * typed data payload.
 */
package com.telvotra.httpservice.model.response;

/**
 * 接口返回的统一数据结构
 */
public class Response<T> {

    /**
     * "1" 成功, 其它失败
     */
    private String code;

    /**
     * 业务码, "9999" 需要重新登录
     */
    private String bizCode;

    private String msg;

    private T data;

    public Response() {
    }

    /**
     * Shortcut for a successful reply: code is set to "1" and data is stored, while bizCode and
     * msg stay null.
     */
    public Response(T data) {
        this.code = "1";
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
