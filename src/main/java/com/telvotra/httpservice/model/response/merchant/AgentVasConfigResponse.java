/*
 * Carries an agent's value-added-service configuration: ids, create and update times as strings, a
 * probation period in days and a list of rule entries. It is Parcelable, and the scalar fields are
 * written and read in one fixed sequence. rules goes through writeList/readList, which tag each
 * element with its type, so the element class's loader is passed when reading.
 */
package com.telvotra.httpservice.model.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AgentVasConfigResponse implements Parcelable {

    /**
     * agentId : string
     * configId : string
     * createTime : string
     * probationDays : 0
     * updateTime : string
     * rules : [{"baseCharge":0,"configId":"string","ruleId":"string","saleCharge":0,"title":"string","type":"string","vasMerchantCount":0}]
     */

    private String agentId;
    private String configId;
    private String createTime;
    private int probationDays;
    private String updateTime;
    private List<AgentVasConfigRulesResponse> rules;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getProbationDays() {
        return probationDays;
    }

    public void setProbationDays(int probationDays) {
        this.probationDays = probationDays;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<AgentVasConfigRulesResponse> getRules() {
        return rules;
    }

    public void setRules(List<AgentVasConfigRulesResponse> rules) {
        this.rules = rules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor field for field; a mismatch shifts
     * every following read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentId);
        dest.writeString(this.configId);
        dest.writeString(this.createTime);
        dest.writeInt(this.probationDays);
        dest.writeString(this.updateTime);
        // writeList tags each element with its type. AgentVasConfigRulesResponse elements are
        // therefore written as Parcelables, including their own name and selected fields.
        dest.writeList(this.rules);
    }

    public AgentVasConfigResponse() {
    }

    protected AgentVasConfigResponse(Parcel in) {
        this.agentId = in.readString();
        this.configId = in.readString();
        this.createTime = in.readString();
        this.probationDays = in.readInt();
        this.updateTime = in.readString();
        // The list is always created before readList fills it. A null rules written by
        // writeToParcel therefore comes back as an empty list, never null.
        this.rules = new ArrayList<AgentVasConfigRulesResponse>();
        in.readList(this.rules, AgentVasConfigRulesResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<AgentVasConfigResponse> CREATOR = new Parcelable.Creator<AgentVasConfigResponse>() {
        @Override
        public AgentVasConfigResponse createFromParcel(Parcel source) {
            return new AgentVasConfigResponse(source);
        }

        @Override
        public AgentVasConfigResponse[] newArray(int size) {
            return new AgentVasConfigResponse[size];
        }
    };
}
