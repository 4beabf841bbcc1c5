/*
 * Records an order cancellation as a Parcelable bean: an author code and staff name, reason text
 * and type, cancel time, and the operating staff's id, name and role. writeToParcel and the Parcel
 * constructor walk all eight fields in one shared order, and CREATOR rebuilds instances from a
 * Parcel. cancelTime is kept as a string, so nothing here parses dates.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelReasonInfoResponse implements Parcelable {

    private String authorCode;
    private String authorStaffName;
    private String cancelReason;
    private String cancelReasonType;
    private String cancelTime;
    /**
     * Primitive, so it reads 0 when never set and cannot express a missing id, unlike the string
     * fields.
     */
    private int operatorStaffId;
    private String operatorStaffName;
    private String operatorStaffRoleName;

    public String getAuthorCode() {
        return authorCode;
    }

    public void setAuthorCode(String authorCode) {
        this.authorCode = authorCode;
    }

    public String getAuthorStaffName() {
        return authorStaffName;
    }

    public void setAuthorStaffName(String authorStaffName) {
        this.authorStaffName = authorStaffName;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelReasonType() {
        return cancelReasonType;
    }

    public void setCancelReasonType(String cancelReasonType) {
        this.cancelReasonType = cancelReasonType;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public int getOperatorStaffId() {
        return operatorStaffId;
    }

    public void setOperatorStaffId(int operatorStaffId) {
        this.operatorStaffId = operatorStaffId;
    }

    public String getOperatorStaffName() {
        return operatorStaffName;
    }

    public void setOperatorStaffName(String operatorStaffName) {
        this.operatorStaffName = operatorStaffName;
    }

    public String getOperatorStaffRoleName() {
        return operatorStaffRoleName;
    }

    public void setOperatorStaffRoleName(String operatorStaffRoleName) {
        this.operatorStaffRoleName = operatorStaffRoleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven strings and one int in sixth place; Parcel keeps no field names, so the
        // constructor must call readInt at the same spot, or every later value shifts.
        dest.writeString(this.authorCode);
        dest.writeString(this.authorStaffName);
        dest.writeString(this.cancelReason);
        dest.writeString(this.cancelReasonType);
        dest.writeString(this.cancelTime);
        dest.writeInt(this.operatorStaffId);
        dest.writeString(this.operatorStaffName);
        dest.writeString(this.operatorStaffRoleName);
    }

    public CancelReasonInfoResponse() {
    }

    /**
     * Mirrors writeToParcel exactly: five readString calls, one readInt, then two more readString
     * calls.
     */
    protected CancelReasonInfoResponse(Parcel in) {
        this.authorCode = in.readString();
        this.authorStaffName = in.readString();
        this.cancelReason = in.readString();
        this.cancelReasonType = in.readString();
        this.cancelTime = in.readString();
        this.operatorStaffId = in.readInt();
        this.operatorStaffName = in.readString();
        this.operatorStaffRoleName = in.readString();
    }

    /**
     * Android finds this Parcelable.Creator by the field name CREATOR; newArray only sizes an
     * empty array.
     */
    public static final Parcelable.Creator<CancelReasonInfoResponse> CREATOR = new Parcelable.Creator<CancelReasonInfoResponse>() {
        @Override
        public CancelReasonInfoResponse createFromParcel(Parcel source) {
            return new CancelReasonInfoResponse(source);
        }

        @Override
        public CancelReasonInfoResponse[] newArray(int size) {
            return new CancelReasonInfoResponse[size];
        }
    };
}
