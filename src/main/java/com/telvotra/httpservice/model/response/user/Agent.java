/*
 * Pairs an agent id with an agent name and makes the pair Parcelable; the two strings are written
 * id first and read back in the same order.
 */
package com.telvotra.httpservice.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务商
 */
public class Agent implements Parcelable {

    private String agentId;
    private String agentName;

    /**
     * Leaves both fields null until they are set.
     */
    public Agent() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentId);
        dest.writeString(this.agentName);
    }

    /**
     * Reads agentId, then agentName. Both are strings, so swapping the order here alone would swap
     * the values with no error.
     */
    protected Agent(Parcel in) {
        this.agentId = in.readString();
        this.agentName = in.readString();
    }

    public static final Creator<Agent> CREATOR = new Creator<Agent>() {
        @Override
        public Agent createFromParcel(Parcel source) {
            return new Agent(source);
        }

        @Override
        public Agent[] newArray(int size) {
            return new Agent[size];
        }
    };
}
