/*
 * Represents one payment channel with its code, id, name, a default-channel flag, a count of
 * payment types, an enable status and the payment types themselves. Parceling is recursive:
 * writeList writes each ChannelPaymentTypeResponse, which in turn writes its scenes. The resulting
 * tree of channel, types and scenes can therefore be passed between Android components in one
 * Parcel. Read order in the Parcel constructor must match the write order in writeToParcel.
 */
package com.telvotra.httpservice.model.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PaymentChannelResponse implements Parcelable {


    /**
     * channelCode : string
     * channelId : string
     * channelName : string
     * isAgentDefaultChannel : true
     * paymentTypeCount : 0
     * status : 0
     * paymentTypes : [{"isEnable":true,"paymentTypeKey":"string","paymentTypeName":"string","typeId":0,"scenes":[{"isSelected":"string","sceneCode":"string","sceneId":0,"sceneName":"string","typeId":0}]}]
     */

    private String channelCode;    //支付渠道编码
    private String channelId;      //支付渠道ID
    private String channelName;    //支付渠道名称
    private boolean isAgentDefaultChannel;   //是否为平台默认渠道
    /**
     * Stored as received; it is not derived from paymentTypes, so the two can disagree if only one
     * is changed.
     */
    private int paymentTypeCount;  //支付方式种类数
    /**
     * Here 0 means enabled and 1 disabled, the reverse of AgentVasConfigRulesResponse, where 1
     * (STATUS_OPEN) means open.
     */
    private int status;            //是否开启，0:开启，1:禁用
    private List<ChannelPaymentTypeResponse> paymentTypes;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public boolean isAgentDefaultChannel() {
        return isAgentDefaultChannel;
    }

    public void setAgentDefaultChannel(boolean agentDefaultChannel) {
        isAgentDefaultChannel = agentDefaultChannel;
    }

    public int getPaymentTypeCount() {
        return paymentTypeCount;
    }

    public void setPaymentTypeCount(int paymentTypeCount) {
        this.paymentTypeCount = paymentTypeCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ChannelPaymentTypeResponse> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(List<ChannelPaymentTypeResponse> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sequence is channelCode, channelId, channelName, isAgentDefaultChannel as a byte,
     * paymentTypeCount, status, paymentTypes. Changing one side without the other corrupts every
     * later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelCode);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeByte(this.isAgentDefaultChannel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.paymentTypeCount);
        dest.writeInt(this.status);
        // Nested lists are written through each element's own writeToParcel, so a change in
        // ChannelPaymentTypeResponse or PaymentTypeSceneResponse parceling affects this output
        // too.
        dest.writeList(this.paymentTypes);
    }

    public PaymentChannelResponse() {
    }

    protected PaymentChannelResponse(Parcel in) {
        this.channelCode = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.isAgentDefaultChannel = in.readByte() != 0;
        this.paymentTypeCount = in.readInt();
        this.status = in.readInt();
        // Created before readList runs, so paymentTypes is never null after unparceling; a null
        // list written out returns empty.
        this.paymentTypes = new ArrayList<ChannelPaymentTypeResponse>();
        in.readList(this.paymentTypes, ChannelPaymentTypeResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentChannelResponse> CREATOR = new Parcelable.Creator<PaymentChannelResponse>() {
        @Override
        public PaymentChannelResponse createFromParcel(Parcel source) {
            return new PaymentChannelResponse(source);
        }

        @Override
        public PaymentChannelResponse[] newArray(int size) {
            return new PaymentChannelResponse[size];
        }
    };
}
