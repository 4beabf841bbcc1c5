/*
 * Relative request paths for registering for message push, through the message/ and
 * message/aliyun/ routes, and for the push callback.
 */
package com.telvotra.httpservice.constant;

public class MessageUrl {

    /**
     * 注册消息推送极光
     */
    public static final String URL_REGISTER_MESSAGE_JPUSH = "message/register";


    /**
     * 消息推送回调接口
     */
    public static final String URL_MESSAGE_CALL_BACK = "message/push/callback";


    /**
     * 注册阿里云消息推送
     */
    public static final String URL_REGISTER_MESSAGE_ALICOULD = "message/aliyun/register";


}
