/*
 * Holds one refund record: people's names and ids, refund type and reason codes with their display
 * names, an amount, a time, a remark and a list of per-item reasons. It can pass between Android
 * components as a Parcelable. Fields are filled through the setters, or by the Parcel constructor
 * that CREATOR calls when rebuilding an instance. A Parcel carries values by position only, so
 * writeToParcel and that constructor must handle the same fields in the same order. Each element
 * of orderRefundReasonItems is parceled by RefundReasonItemEntity itself.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RefundReasonInfoEntity implements Parcelable {

    private String authorPersonName;
    private String operatorName;
    private String orderRefundId;
    private String refundAmountTypeName;
    private String refundReasonTypeName;
    private String refundTypeName;
    private String authorStaffId;
    private String authorStaffName;
    private String operatorStaffId;
    private String operatorStaffName;
    private String orderId;
    private String orderNo;
    /**
     * Kept as a nullable Integer so an absent amount stays null through parceling; only the getter
     * turns null into 0.
     */
    private Integer refundAmount;
    private String refundAmountType;
    private String refundReason;
    private String refundReasonId;
    private String refundReasonType;
    private String refundTime;
    private String refundType;
    private String remark;
    private String removeStatus;
    private String shopId;
    /**
     * May be null; the Parcel path brings a null list back as null rather than as an empty list.
     */
    private List<RefundReasonItemEntity> orderRefundReasonItems;

    @Override
    public String toString() {
        // Prints every field, with unset ones shown as null, and prints the item list through each
        // element's own toString. So refundAmount shows null here even where getRefundAmount
        // reports 0.
        return "RefundReasonInfoEntity{" +
                "authorPersonName='" + authorPersonName + '\'' +
                ", operatorName='" + operatorName + '\'' +
                ", orderRefundId='" + orderRefundId + '\'' +
                ", refundAmountTypeName='" + refundAmountTypeName + '\'' +
                ", refundReasonTypeName='" + refundReasonTypeName + '\'' +
                ", refundTypeName='" + refundTypeName + '\'' +
                ", authorStaffId='" + authorStaffId + '\'' +
                ", authorStaffName='" + authorStaffName + '\'' +
                ", operatorStaffId='" + operatorStaffId + '\'' +
                ", operatorStaffName='" + operatorStaffName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", refundAmount=" + refundAmount +
                ", refundAmountType='" + refundAmountType + '\'' +
                ", refundReason='" + refundReason + '\'' +
                ", refundReasonId='" + refundReasonId + '\'' +
                ", refundReasonType='" + refundReasonType + '\'' +
                ", refundTime='" + refundTime + '\'' +
                ", refundType='" + refundType + '\'' +
                ", remark='" + remark + '\'' +
                ", removeStatus='" + removeStatus + '\'' +
                ", shopId='" + shopId + '\'' +
                ", orderRefundReasonItems=" + orderRefundReasonItems +
                '}';
    }

    public String getAuthorPersonName() {
        return authorPersonName;
    }

    public void setAuthorPersonName(String authorPersonName) {
        this.authorPersonName = authorPersonName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOrderRefundId() {
        return orderRefundId;
    }

    public void setOrderRefundId(String orderRefundId) {
        this.orderRefundId = orderRefundId;
    }

    public String getRefundAmountTypeName() {
        return refundAmountTypeName;
    }

    public void setRefundAmountTypeName(String refundAmountTypeName) {
        this.refundAmountTypeName = refundAmountTypeName;
    }

    public String getRefundReasonTypeName() {
        return refundReasonTypeName;
    }

    public void setRefundReasonTypeName(String refundReasonTypeName) {
        this.refundReasonTypeName = refundReasonTypeName;
    }

    public String getRefundTypeName() {
        return refundTypeName;
    }

    public void setRefundTypeName(String refundTypeName) {
        this.refundTypeName = refundTypeName;
    }

    public String getAuthorStaffId() {
        return authorStaffId;
    }

    public void setAuthorStaffId(String authorStaffId) {
        this.authorStaffId = authorStaffId;
    }

    public String getAuthorStaffName() {
        return authorStaffName;
    }

    public void setAuthorStaffName(String authorStaffName) {
        this.authorStaffName = authorStaffName;
    }

    public String getOperatorStaffId() {
        return operatorStaffId;
    }

    public void setOperatorStaffId(String operatorStaffId) {
        this.operatorStaffId = operatorStaffId;
    }

    public String getOperatorStaffName() {
        return operatorStaffName;
    }

    public void setOperatorStaffName(String operatorStaffName) {
        this.operatorStaffName = operatorStaffName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns 0 when no amount was set, so callers can unbox without a null check: a null field
     * gives 0, and 1500 gives 1500. The stored field itself stays null.
     */
    public Integer getRefundAmount() {
        return refundAmount == null ? 0 : refundAmount;
    }

    public void setRefundAmount(Integer refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRefundAmountType() {
        return refundAmountType;
    }

    public void setRefundAmountType(String refundAmountType) {
        this.refundAmountType = refundAmountType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundReasonId() {
        return refundReasonId;
    }

    public void setRefundReasonId(String refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public String getRefundReasonType() {
        return refundReasonType;
    }

    public void setRefundReasonType(String refundReasonType) {
        this.refundReasonType = refundReasonType;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemoveStatus() {
        return removeStatus;
    }

    public void setRemoveStatus(String removeStatus) {
        this.removeStatus = removeStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<RefundReasonItemEntity> getOrderRefundReasonItems() {
        return orderRefundReasonItems;
    }

    /**
     * Stores the given list reference as is, so later changes made through that list are visible
     * from this object.
     */
    public void setOrderRefundReasonItems(List<RefundReasonItemEntity> orderRefundReasonItems) {
        this.orderRefundReasonItems = orderRefundReasonItems;
    }

    /**
     * Empty instance whose fields all start null, to be filled through the setters.
     */
    public RefundReasonInfoEntity() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor reads back one for one.
        // Adding, removing or moving a field here without the same change there shifts every later
        // value into the wrong field.
        dest.writeString(this.authorPersonName);
        dest.writeString(this.operatorName);
        dest.writeString(this.orderRefundId);
        dest.writeString(this.refundAmountTypeName);
        dest.writeString(this.refundReasonTypeName);
        dest.writeString(this.refundTypeName);
        dest.writeString(this.authorStaffId);
        dest.writeString(this.authorStaffName);
        dest.writeString(this.operatorStaffId);
        dest.writeString(this.operatorStaffName);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        // writeValue tags the value with its type, which lets null be written and read back as
        // null, unlike a plain int write.
        dest.writeValue(this.refundAmount);
        dest.writeString(this.refundAmountType);
        dest.writeString(this.refundReason);
        dest.writeString(this.refundReasonId);
        dest.writeString(this.refundReasonType);
        dest.writeString(this.refundTime);
        dest.writeString(this.refundType);
        dest.writeString(this.remark);
        dest.writeString(this.removeStatus);
        dest.writeString(this.shopId);
        // Each element is written through RefundReasonItemEntity.writeToParcel without its class
        // name, so the reader must know the element type. A null list or a null element is written
        // as a marker and read back as null.
        dest.writeTypedList(this.orderRefundReasonItems);
    }

    /**
     * Used by CREATOR; reads values in exactly the order writeToParcel wrote them.
     */
    protected RefundReasonInfoEntity(Parcel in) {
        this.authorPersonName = in.readString();
        this.operatorName = in.readString();
        this.orderRefundId = in.readString();
        this.refundAmountTypeName = in.readString();
        this.refundReasonTypeName = in.readString();
        this.refundTypeName = in.readString();
        this.authorStaffId = in.readString();
        this.authorStaffName = in.readString();
        this.operatorStaffId = in.readString();
        this.operatorStaffName = in.readString();
        this.orderId = in.readString();
        this.orderNo = in.readString();
        // The Integer class loader is passed because readValue needs one to resolve the type tag.
        // The cast holds because writeValue stored either an Integer or null.
        this.refundAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.refundAmountType = in.readString();
        this.refundReason = in.readString();
        this.refundReasonId = in.readString();
        this.refundReasonType = in.readString();
        this.refundTime = in.readString();
        this.refundType = in.readString();
        this.remark = in.readString();
        this.removeStatus = in.readString();
        this.shopId = in.readString();
        // Rebuilds the list with RefundReasonItemEntity.CREATOR, the reader that matches
        // writeTypedList.
        this.orderRefundReasonItems = in.createTypedArrayList(RefundReasonItemEntity.CREATOR);
    }

    /**
     * Android looks up this public static field by name to recreate instances from a Parcel and to
     * size arrays of them.
     */
    public static final Creator<RefundReasonInfoEntity> CREATOR = new Creator<RefundReasonInfoEntity>() {
        @Override
        public RefundReasonInfoEntity createFromParcel(Parcel source) {
            return new RefundReasonInfoEntity(source);
        }

        @Override
        public RefundReasonInfoEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new RefundReasonInfoEntity[size];
        }
    };
}
