/*
 * Describes one value-added-service rule for an agent configuration: base and sales charges in
 * fen, a merchant usage count, an open status and a UI-only selected flag. All nine fields,
 * selected included, are parceled, so a selection made on one screen survives being passed to
 * another.
 */
package com.telvotra.httpservice.model.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentVasConfigRulesResponse implements Parcelable {
    /**
     * Value of status that means the rule is open; 0 means not open. PaymentChannelResponse.status
     * uses the opposite convention.
     */
    public static final int STATUS_OPEN = 1;  //开通
    /**
     * baseCharge : 0
     * configId : string
     * ruleId : string
     * saleCharge : 0
     * title : string
     * type : string
     * vasMerchantCount : 0
     */
    private boolean selected = false;   //UI界面选中使用，默认false

    /**
     * Amounts are integers in fen, so 1500 means 15.00 yuan; any conversion to yuan happens
     * outside this class.
     */
    private int baseCharge;        //基础费用，单位：分
    private String configId;       //配置ID
    private String ruleId;         //规则ID
    private int saleCharge;        //营销工具费用，单位：分
    private String title;          //标题
    private String type;           //类型
    private int vasMerchantCount;  //商户套餐使用数
    private int status;            //状态;0:不开通，1：开通

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getBaseCharge() {
        return baseCharge;
    }

    public void setBaseCharge(int baseCharge) {
        this.baseCharge = baseCharge;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public int getSaleCharge() {
        return saleCharge;
    }

    public void setSaleCharge(int saleCharge) {
        this.saleCharge = saleCharge;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getVasMerchantCount() {
        return vasMerchantCount;
    }

    public void setVasMerchantCount(int vasMerchantCount) {
        this.vasMerchantCount = vasMerchantCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is baseCharge, configId, ruleId, saleCharge, title, type, vasMerchantCount, selected,
     * status. The Parcel constructor reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.baseCharge);
        dest.writeString(this.configId);
        dest.writeString(this.ruleId);
        dest.writeInt(this.saleCharge);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeInt(this.vasMerchantCount);
        // Parcel has no boolean writer here, so selected is stored as byte 1 or 0, and the
        // constructor treats any nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
    }

    public AgentVasConfigRulesResponse() {
    }

    /**
     * Mirrors writeToParcel step by step; selected is restored from its byte, so it keeps its UI
     * state rather than resetting to false.
     */
    protected AgentVasConfigRulesResponse(Parcel in) {
        this.baseCharge = in.readInt();
        this.configId = in.readString();
        this.ruleId = in.readString();
        this.saleCharge = in.readInt();
        this.title = in.readString();
        this.type = in.readString();
        this.vasMerchantCount = in.readInt();
        this.selected = in.readByte() != 0;
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<AgentVasConfigRulesResponse> CREATOR = new Parcelable.Creator<AgentVasConfigRulesResponse>() {
        @Override
        public AgentVasConfigRulesResponse createFromParcel(Parcel source) {
            return new AgentVasConfigRulesResponse(source);
        }

        @Override
        public AgentVasConfigRulesResponse[] newArray(int size) {
            return new AgentVasConfigRulesResponse[size];
        }
    };
}
