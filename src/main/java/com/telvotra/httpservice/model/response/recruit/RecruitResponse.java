/*
 * Holds one project record returned by the service. It carries account, target and already-raised
 * amounts, a profit share ratio and end time as strings, shop details, the toBeAuditCount value
 * and a list of RecruitLevelGroupResponse groups. Getters return fields as stored, so every Long
 * may be null and callers must check before unboxing. writeToParcel and the Parcel constructor
 * move the fields in one fixed order, and the nested list is rebuilt through its element type's
 * CREATOR.
 */
package com.telvotra.httpservice.model.response.recruit;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecruitResponse implements Parcelable {

    /**
     * Amounts and counts are boxed Longs, so an absent value is null, not 0; unlike
     * LatestStaticsReponse, no getter here substitutes a default.
     */
    private Long accountAmount;
    private String address;
    private Long alreadyRaiseAmount;
    private List<RecruitLevelGroupResponse> capitalRaiseLevelSimples;
    private String endTime;
    private String profitShareRatio;
    private String projectId;
    private Long raiseAmount;
    private String shopId;
    private String shopName;
    private Long toBeAuditCount;

    public Long getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(Long accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getAlreadyRaiseAmount() {
        return alreadyRaiseAmount;
    }

    public void setAlreadyRaiseAmount(Long alreadyRaiseAmount) {
        this.alreadyRaiseAmount = alreadyRaiseAmount;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<RecruitLevelGroupResponse> getCapitalRaiseLevelSimples() {
        return capitalRaiseLevelSimples;
    }

    public void setCapitalRaiseLevelSimples(List<RecruitLevelGroupResponse> capitalRaiseLevelSimples) {
        this.capitalRaiseLevelSimples = capitalRaiseLevelSimples;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProfitShareRatio() {
        return profitShareRatio;
    }

    public void setProfitShareRatio(String profitShareRatio) {
        this.profitShareRatio = profitShareRatio;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public Long getRaiseAmount() {
        return raiseAmount;
    }

    public void setRaiseAmount(Long raiseAmount) {
        this.raiseAmount = raiseAmount;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Long getToBeAuditCount() {
        return toBeAuditCount;
    }

    public void setToBeAuditCount(Long toBeAuditCount) {
        this.toBeAuditCount = toBeAuditCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor; writeValue records each Long's type
        // so that null comes back as null.
        dest.writeValue(this.accountAmount);
        dest.writeString(this.address);
        dest.writeValue(this.alreadyRaiseAmount);
        // The nested list goes through writeTypedList, so RecruitLevelGroupResponse must read back
        // exactly what it writes; a null list comes back null.
        dest.writeTypedList(this.capitalRaiseLevelSimples);
        dest.writeString(this.endTime);
        dest.writeString(this.profitShareRatio);
        dest.writeString(this.projectId);
        dest.writeValue(this.raiseAmount);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeValue(this.toBeAuditCount);
    }

    public RecruitResponse() {
    }

    protected RecruitResponse(Parcel in) {
        this.accountAmount = (Long) in.readValue(Long.class.getClassLoader());
        this.address = in.readString();
        this.alreadyRaiseAmount = (Long) in.readValue(Long.class.getClassLoader());
        // Elements are built by RecruitLevelGroupResponse.CREATOR, the counterpart to
        // writeTypedList in writeToParcel.
        this.capitalRaiseLevelSimples = in.createTypedArrayList(RecruitLevelGroupResponse.CREATOR);
        this.endTime = in.readString();
        this.profitShareRatio = in.readString();
        this.projectId = in.readString();
        this.raiseAmount = (Long) in.readValue(Long.class.getClassLoader());
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.toBeAuditCount = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray only allocates an
     * array of nulls for Android to fill.
     */
    public static final Creator<RecruitResponse> CREATOR = new Creator<RecruitResponse>() {
        @Override
        public RecruitResponse createFromParcel(Parcel source) {
            return new RecruitResponse(source);
        }

        @Override
        public RecruitResponse[] newArray(int size) {
            return new RecruitResponse[size];
        }
    };
}
