/*
 * Immutable carrier of an error code and message; both are fixed at construction and read only
 * through the getters.
 */
package com.framework.common.http;

/**
 * 网络请求出错时经 EventBus 发出的消息：错误码（见 APIConstant.NET_CODE_*）和提示语
 */
public class HttpMsgEvent {
    private final String code;
    private final String msg;

    public HttpMsgEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
