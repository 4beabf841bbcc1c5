/*
 * Carries a service provider's id, name and companyLogo value, and can cross Android component or
 * process boundaries as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * three fields in the same order. CREATOR is what the framework calls to rebuild an instance.
 */
package com.telvotra.httpservice.model.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务商信息
 */
public class AgentResponse implements Parcelable {

    private String agentId;
    private String agentName;
    /**
     * Stored as a long and written with writeLong, so unlike the two strings it reads back as 0
     * rather than null when it was never set.
     */
    private long companyLogo;

    public AgentResponse() {
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public long getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(long companyLogo) {
        this.companyLogo = companyLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentId);
        dest.writeString(this.agentName);
        dest.writeLong(this.companyLogo);
    }

    protected AgentResponse(Parcel in) {
        this.agentId = in.readString();
        this.agentName = in.readString();
        this.companyLogo = in.readLong();
    }

    public static final Creator<AgentResponse> CREATOR = new Creator<AgentResponse>() {
        @Override
        public AgentResponse createFromParcel(Parcel source) {
            return new AgentResponse(source);
        }

        @Override
        public AgentResponse[] newArray(int size) {
            return new AgentResponse[size];
        }
    };
}
