/*
 * Models one order with its identifiers, several status strings, times, amounts, and nested desk,
 * person, payment, cancel-reason, refund-reason and line-item objects, and lets the whole tree
 * travel through an Android Parcel. writeToParcel emits the strings first, then the boxed amounts,
 * then the nested Parcelables, then the typed lists. The protected Parcel constructor reads them
 * back in exactly that sequence, so any field added, removed or moved must change both methods
 * together, or every later field will be read from the wrong position. CREATOR is the entry point
 * the framework calls to rebuild an OrderInfo, including as an element of OrderListResponse.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单 (金额单位: 分, 时间为毫秒数字符串)
 */
public class OrderInfo implements Parcelable {

    private String orderId;
    private String orderNo;
    /**
     * Type, source, business type and the three status fields are free strings; the class defines
     * no allowed values and never compares them.
     */
    private String orderType;
    private String orderSource;
    private String orderBizType;
    private String orderStatus;
    private String refundStatus;
    private String invoiceStatus;
    private String idleStatus;
    private String circulationType;
    /**
     * Both times are stored as text exactly as given; nothing here converts or validates them, so
     * callers that parse them must handle null and malformed values.
     */
    private String createTime;
    private String cancelTime;
    private String remark;
    /**
     * Amounts use boxed Integer rather than int so that an unset amount stays null instead of
     * reading as 0; unboxing one directly throws a NullPointerException when it is null.
     */
    private Integer totalAmount;
    private Integer needAmount;
    private Integer benefitAmount;
    private Integer payAmount;
    private Integer refundAmount;
    private Integer circulationAmount;
    /**
     * The nested objects and both lists may be null; the Parcel methods chosen below carry a null
     * through the round trip rather than replacing it with an empty value.
     */
    private OrderDeskInfo deskInfo;
    private OrderPersonInfo personInfo;
    private OrderPayInfoEntity payInfo;
    private CancelReasonInfoResponse cancelReasonInfo;
    private List<RefundReasonInfoEntity> refundReasonInfos;
    private List<OrderItemEntity> orderItems;

    public OrderInfo() {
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderBizType() {
        return orderBizType;
    }

    public void setOrderBizType(String orderBizType) {
        this.orderBizType = orderBizType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getIdleStatus() {
        return idleStatus;
    }

    public void setIdleStatus(String idleStatus) {
        this.idleStatus = idleStatus;
    }

    public String getCirculationType() {
        return circulationType;
    }

    public void setCirculationType(String circulationType) {
        this.circulationType = circulationType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getNeedAmount() {
        return needAmount;
    }

    public void setNeedAmount(Integer needAmount) {
        this.needAmount = needAmount;
    }

    public Integer getBenefitAmount() {
        return benefitAmount;
    }

    public void setBenefitAmount(Integer benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public Integer getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Integer payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Integer refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Integer getCirculationAmount() {
        return circulationAmount;
    }

    public void setCirculationAmount(Integer circulationAmount) {
        this.circulationAmount = circulationAmount;
    }

    public OrderDeskInfo getDeskInfo() {
        return deskInfo;
    }

    public void setDeskInfo(OrderDeskInfo deskInfo) {
        this.deskInfo = deskInfo;
    }

    public OrderPersonInfo getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(OrderPersonInfo personInfo) {
        this.personInfo = personInfo;
    }

    public OrderPayInfoEntity getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(OrderPayInfoEntity payInfo) {
        this.payInfo = payInfo;
    }

    public CancelReasonInfoResponse getCancelReasonInfo() {
        return cancelReasonInfo;
    }

    public void setCancelReasonInfo(CancelReasonInfoResponse cancelReasonInfo) {
        this.cancelReasonInfo = cancelReasonInfo;
    }

    public List<RefundReasonInfoEntity> getRefundReasonInfos() {
        return refundReasonInfos;
    }

    public void setRefundReasonInfos(List<RefundReasonInfoEntity> refundReasonInfos) {
        this.refundReasonInfos = refundReasonInfos;
    }

    public List<OrderItemEntity> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemEntity> orderItems) {
        this.orderItems = orderItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderType);
        dest.writeString(this.orderSource);
        dest.writeString(this.orderBizType);
        dest.writeString(this.orderStatus);
        dest.writeString(this.refundStatus);
        dest.writeString(this.invoiceStatus);
        dest.writeString(this.idleStatus);
        dest.writeString(this.circulationType);
        dest.writeString(this.createTime);
        dest.writeString(this.cancelTime);
        dest.writeString(this.remark);
        // writeValue is used for the boxed amounts because it records a type tag before the value,
        // which lets a null Integer be written and read back as null; writeInt would need the
        // value unboxed first.
        dest.writeValue(this.totalAmount);
        dest.writeValue(this.needAmount);
        dest.writeValue(this.benefitAmount);
        dest.writeValue(this.payAmount);
        dest.writeValue(this.refundAmount);
        dest.writeValue(this.circulationAmount);
        // writeParcelable stores each object's class name ahead of its data so that the reader can
        // find the matching CREATOR; a null field is written as a null marker.
        dest.writeParcelable(this.deskInfo, flags);
        dest.writeParcelable(this.personInfo, flags);
        dest.writeParcelable(this.payInfo, flags);
        dest.writeParcelable(this.cancelReasonInfo, flags);
        // writeTypedList writes a count and then each element without a class name, so the reader
        // must supply the element CREATOR; a null list is written as a count of -1.
        dest.writeTypedList(this.refundReasonInfos);
        dest.writeTypedList(this.orderItems);
    }

    protected OrderInfo(Parcel in) {
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.orderType = in.readString();
        this.orderSource = in.readString();
        this.orderBizType = in.readString();
        this.orderStatus = in.readString();
        this.refundStatus = in.readString();
        this.invoiceStatus = in.readString();
        this.idleStatus = in.readString();
        this.circulationType = in.readString();
        this.createTime = in.readString();
        this.cancelTime = in.readString();
        this.remark = in.readString();
        // readValue returns Object, so the cast to Integer depends on this slot holding an Integer
        // or a null written by writeValue above.
        this.totalAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.needAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.benefitAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.refundAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.circulationAmount = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each nested object is read with its own class's loader so that the stored class name can
        // be resolved to that class's CREATOR.
        this.deskInfo = in.readParcelable(OrderDeskInfo.class.getClassLoader());
        this.personInfo = in.readParcelable(OrderPersonInfo.class.getClassLoader());
        this.payInfo = in.readParcelable(OrderPayInfoEntity.class.getClassLoader());
        this.cancelReasonInfo = in.readParcelable(CancelReasonInfoResponse.class.getClassLoader());
        // The element CREATOR must match the type written by writeTypedList; a count of -1 yields
        // a null list, and an empty list comes back as a new empty ArrayList.
        this.refundReasonInfos = in.createTypedArrayList(RefundReasonInfoEntity.CREATOR);
        this.orderItems = in.createTypedArrayList(OrderItemEntity.CREATOR);
    }

    /**
     * Used by Parcel, and by OrderListResponse's createTypedArrayList, to rebuild orders; newArray
     * only allocates an array of nulls of the requested length.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
