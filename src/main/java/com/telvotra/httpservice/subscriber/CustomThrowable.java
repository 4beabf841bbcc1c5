/*
 * A Throwable that carries an error code string alongside its message.
 */
package com.telvotra.httpservice.subscriber;

/**
 * 请求异常, 带错误码与提示
 */
public class CustomThrowable extends Throwable {

    private String errorCode;

    private String errorMessage;

    public CustomThrowable(String errorCode, String errorMessage) {
        // Passing the message to super makes getMessage() return the same text as
        // getErrorMessage().
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
