/*
 * Holds one pushed message as a plain mutable bean: its ids, type and subtype, callback flag,
 * request context, timing, title, alert and body. It is filled either all at once through the
 * eleven-argument constructor, or field by field through setters after the no-argument one. The
 * numeric fields are boxed and may be null, but the primitive getters and haveNeedCallBack unbox
 * them and throw NullPointerException when the value is unset. isNeedCallBack, expireTime and
 * receivedTime each have an int or long setter and a boxed setter; only the boxed ones accept
 * null.
 */
package com.telvotra.httpservice.model.response.message;

import com.telvotra.httpservice.constant.EnumMessage;

public class BaseMessageResponse {

    private String msgId;

    private String type;//消息类型

    private String subType;//消息子类型

    /**
     * Compared against the NEED code of EnumMessage.NEED_CALL_BACK_STATE in haveNeedCallBack; the
     * no-argument constructor leaves it null.
     */
    private Integer isNeedCallBack;//是否需要回执

    private String context;//用来请求数据的参数

    private Long expireTime;

    private Long receivedTime;//本地收到推送的时间

    private String title;//消息标题

    private String alert;//消息提醒

    private String content;


    private String jPushMsgId; //JPush消息的msgId

    /**
     * Arguments are assigned as given, with no checks, so any of them may be null.
     */
    public BaseMessageResponse(String msgId, String type, String subType, Integer isNeedCallBack, String context,
                               Long expireTime, Long receivedTime, String title,
                               String alert, String content, String jPushMsgId) {
        this.msgId = msgId;
        this.type = type;
        this.subType = subType;
        this.isNeedCallBack = isNeedCallBack;
        this.context = context;
        this.expireTime = expireTime;
        this.receivedTime = receivedTime;
        this.title = title;
        this.alert = alert;
        this.content = content;
        this.jPushMsgId=jPushMsgId;
    }

    public BaseMessageResponse() {

    }

    /**
     * Returns true only when the stored flag equals the NEED constant's code; any other value
     * gives false, and a null flag throws NullPointerException from intValue().
     */
    public boolean haveNeedCallBack() {
        return EnumMessage.NEED_CALL_BACK_STATE.NEED.getIsNeedCallBack() == isNeedCallBack.intValue();
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Unboxes the field, so calling it before the flag is set throws NullPointerException instead
     * of returning 0.
     */
    public int getIsNeedCallBack() {
        return isNeedCallBack;
    }

    public void setIsNeedCallBack(int isNeedCallBack) {
        this.isNeedCallBack = isNeedCallBack;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Same unboxing as the callback getter: an unset expireTime throws rather than reading as
     * zero.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * receivedTime is unboxed the same way and must be set before this is called.
     */
    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getJPushMsgId() {
        return jPushMsgId;
    }

    public void setJPushMsgId(String jPushMsgId) {
        this.jPushMsgId = jPushMsgId;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset values show as null, unlike the throwing primitive
        // getters.
        return "BaseMessageResponse{" +
                "msgId='" + msgId + '\'' +
                ", type='" + type + '\'' +
                ", subType='" + subType + '\'' +
                ", isNeedCallBack=" + isNeedCallBack +
                ", context='" + context + '\'' +
                ", expireTime=" + expireTime +
                ", receivedTime=" + receivedTime +
                ", title='" + title + '\'' +
                ", alert='" + alert + '\'' +
                ", content='" + content + '\'' +
                ", jPushMsgId='" + jPushMsgId +
                '\'' +
                '}';
    }

    /**
     * Boxed overload, picked for Integer arguments; it is the only setter that can store null back
     * into the field.
     */
    public void setIsNeedCallBack(Integer isNeedCallBack) {
        this.isNeedCallBack = isNeedCallBack;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setReceivedTime(Long receivedTime) {
        this.receivedTime = receivedTime;
    }
}
