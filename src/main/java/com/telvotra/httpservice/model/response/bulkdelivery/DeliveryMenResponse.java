/*
 * Describes one delivery person (name, mobile, default flag, sort position, record id, remark,
 * shop id) together with paging values. It can be copied, sorted and sent between Android
 * components as a Parcelable. compareTo orders instances by orderBy, and isDefult turns the string
 * flag into a boolean. The copy constructor and both Parcel methods each cover the same nine
 * fields, so adding a field means updating all three.
 */
package com.telvotra.httpservice.model.response.bulkdelivery;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class DeliveryMenResponse implements Parcelable ,Comparable<DeliveryMenResponse> {

    /**
     * isDefult is kept as a string, and only an exact match with "1" counts as default. Any other
     * value, "0" or null included, reads as not default.
     */
    public static final String DEFULT = "1";//是默认
    public static final String UNDEFULT = "0"; //不默认
    private String deliveryManName;
    private String isDefult;
    private String mobile;
    private Integer orderBy;
    /**
     * New instances ask for page 1 with the largest possible int as page size, which in effect
     * means one page holding every record.
     */
    private int pageNum = 1;
    private int pageSize = Integer.MAX_VALUE;
    private Integer recordId;
    private String remark;
    private String shopId;

    public DeliveryMenResponse() {
    }

    /**
     * Copies each field's reference or value. The Strings and Integers it copies cannot be
     * changed, so later setter calls on either object do not affect the other.
     */
    public DeliveryMenResponse(DeliveryMenResponse response) {
        deliveryManName = response.deliveryManName;
        isDefult = response.isDefult;
        mobile = response.mobile;
        orderBy = response.orderBy;
        pageNum = response.pageNum;
        pageSize = response.pageSize;
        recordId = response.recordId;
        remark = response.remark;
        shopId = response.shopId;
    }

    /**
     * Sorts ascending by orderBy: orderBy 3 against 5 gives 3 - 5 = -2, so the 3 comes first. If
     * either side has a null orderBy, the two count as equal, and a stable sort leaves them where
     * they were.
     */
    @Override
    public int compareTo(@NonNull DeliveryMenResponse o) {
        if (o.getOrderBy() != null && getOrderBy() != null) {
            return (getOrderBy() - o.getOrderBy());
        } else {
            return 0;
        }
    }

    /**
     * TextUtils.equals copes with null on either side, so a missing flag gives false instead of
     * throwing.
     */
    public boolean isDefult() {
        return TextUtils.equals(DEFULT, isDefult);
    }

    public String getDeliveryManName() {
        return deliveryManName;
    }

    public void setDeliveryManName(String deliveryManName) {
        this.deliveryManName = deliveryManName;
    }

    public String getIsDefult() {
        return isDefult;
    }

    public void setIsDefult(String isDefult) {
        this.isDefult = isDefult;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deliveryManName);
        dest.writeString(this.isDefult);
        dest.writeString(this.mobile);
        // writeValue is used for the nullable Integers so that a null orderBy or recordId survives
        // the trip. writeInt cannot carry null.
        dest.writeValue(this.orderBy);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeValue(this.recordId);
        dest.writeString(this.remark);
        dest.writeString(this.shopId);
    }

    protected DeliveryMenResponse(Parcel in) {
        this.deliveryManName = in.readString();
        this.isDefult = in.readString();
        this.mobile = in.readString();
        // readValue gives back an Object, which is cast to Integer; the class loader argument is
        // what the Parcel API expects for this call.
        this.orderBy = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.recordId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remark = in.readString();
        this.shopId = in.readString();
    }

    public static final Creator<DeliveryMenResponse> CREATOR = new Creator<DeliveryMenResponse>() {
        @Override
        public DeliveryMenResponse createFromParcel(Parcel source) {
            return new DeliveryMenResponse(source);
        }

        @Override
        public DeliveryMenResponse[] newArray(int size) {
            return new DeliveryMenResponse[size];
        }
    };
}
