/*
 * Holds two int counters and moves them through an Android Parcel. Its only constructor takes a
 * Parcel and is protected, so code outside this package and its subclasses obtains instances
 * through CREATOR.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

public class GetMemberPandectResponse implements Parcelable {

    private int memberCount;
    private int todayIncrease;

    /**
     * Reads memberCount and then todayIncrease, the same order in which writeToParcel writes them;
     * swapping either side swaps the two values.
     */
    protected GetMemberPandectResponse(Parcel in) {
        memberCount = in.readInt();
        todayIncrease = in.readInt();
    }

    public static final Creator<GetMemberPandectResponse> CREATOR = new Creator<GetMemberPandectResponse>() {
        @Override
        public GetMemberPandectResponse createFromParcel(Parcel in) {
            return new GetMemberPandectResponse(in);
        }

        @Override
        public GetMemberPandectResponse[] newArray(int size) {
            return new GetMemberPandectResponse[size];
        }
    };

    /**
     * Returns 0 because only two ints are written, and neither carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(memberCount);
            dest.writeInt(todayIncrease);
    }

    @Override
    public String toString() {
        return "GetMemberPandectResoponse{" +
                "memberCount=" + memberCount +
                ", todayIncrease=" + todayIncrease +
                '}';
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getTodayIncrease() {
        return todayIncrease;
    }

    public void setTodayIncrease(int todayIncrease) {
        this.todayIncrease = todayIncrease;
    }
}
