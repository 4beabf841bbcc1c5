/*
 * Describes one refund record tied to an order, holding amounts, refund type, identifiers, shop,
 * terminal, refund time and a start/end time pair, as a mutable bean that can travel in an Android
 * Parcel. bizType, paymentTypeCode and refundType are stored as nullable Integers, but their
 * getters turn null into 0, so readers see 0 for a value that was never set. writeToParcel and the
 * Parcel constructor, reached through CREATOR, move twenty-five fields in one fixed order that
 * differs from the declaration order. Each write must keep a matching read at the same position.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAndRefundResponse implements Parcelable {

    /**
     * Values for refundType: 1 is a full refund and 2 a partial one. getRefundType maps null to 0,
     * which matches neither constant.
     */
    public static final int REFUND_TYPE_PART = 2;//部分退款
    public static final int REFUND_TYPE_ALL = 1;//全额退款

    /**
     * A boxed Long that may be null. Unlike the three Integer fields, its getter returns the
     * stored value as is, null included.
     */
    private Long externalId;
    private String externalName;
    /**
     * Parcelled between innerTradeNo and merchantId, so its read must stay at that same position.
     */
    private String innerRefundNo;

    public Long getExternalId() {
        return externalId;
    }

    public void setExternalId(Long externalId) {
        this.externalId = externalId;
    }

    public String getExternalName() {
        return externalName;
    }

    public void setExternalName(String externalName) {
        this.externalName = externalName;
    }

    public String getInnerRefundNo() {
        return innerRefundNo;
    }

    public void setInnerRefundNo(String innerRefundNo) {
        this.innerRefundNo = innerRefundNo;
    }

    /**
     * Static accessors that return the same values as the two constants above.
     */
    public static int getRefundTypePart() {
        return REFUND_TYPE_PART;
    }

    public static int getRefundTypeAll() {
        return REFUND_TYPE_ALL;
    }

    //业务类型
    private Integer bizType;
    //实际优惠总额	(非现金及现金的总额)
    private int benefitAmount;
    //渠道
    private String channelCode;
     //内部交易号
    private String innerTradeNo;
    //商户Id
    private String merchantId;
    private String merchantName;
    //用户手机号
    private String mobile;
    //订单ID
    private String orderId;
    //订单号
    private String orderNo;
    //外部交易号
    private String outTradeNo;
    //支付方式id
    private Integer paymentTypeCode;
    //退款金额
    private int refundAmount;
    //额度变更类型
    private int refundAmountType;
    //退款时间
    private long refundTime;
    //退款类型
    private Integer refundType;
    //场景
    private String sceneCode;
    //门店Id
    private String shopId;
    //门店名称
    private String shopName;
    //终端编号
    private String snNum;
    //商品数量/充值金额
    private int totalAmount;
    //开始结束时间
    private String startTime;
    /**
     * startTime and endTime are kept as plain strings; nothing here parses them or checks that
     * start comes before end.
     */
    private String endTime;

    public Integer getBizType() {
        // Returns 0 in place of null, so this getter never yields null. For example, after
        // setBizType(null) it returns 0, and after setBizType(2) it returns 2. The field itself
        // still holds null, which toString and writeToParcel pass on unchanged.
        return bizType == null ? 0 : bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public int getBenefitAmount() {
        return benefitAmount;
    }

    public void setBenefitAmount(int benefitAmount) {
        this.benefitAmount = benefitAmount;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getInnerTradeNo() {
        return innerTradeNo;
    }

    public void setInnerTradeNo(String innerTradeNo) {
        this.innerTradeNo = innerTradeNo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public Integer getPaymentTypeCode() {
        // Same null-to-0 mapping as getBizType: an unset payment type reads as 0.
        return paymentTypeCode==null?0:paymentTypeCode;
    }

    public void setPaymentTypeCode(Integer paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * A plain int with no null state, so an unset value reads as 0 both here and in toString.
     */
    public int getRefundAmountType() {
        return refundAmountType;
    }

    public void setRefundAmountType(int refundAmountType) {
        this.refundAmountType = refundAmountType;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public Integer getRefundType() {
        // Returns 0 when refundType is null. A caller that compares the result with
        // REFUND_TYPE_ALL or REFUND_TYPE_PART therefore treats an unset refund as neither type.
        return refundType==null?0:refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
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

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Prints the stored fields, not the getter results, so an unset bizType, paymentTypeCode
        // or refundType appears as null here even though its getter returns 0. refundAmountType is
        // printed in quotes although it is an int.
        return "OrderAndRefundResponse{" +
                "benefitAmount=" + benefitAmount +
                ", bizType=" + bizType +
                ", channelCode='" + channelCode + '\'' +
                ", innerTradeNo='" + innerTradeNo + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", outTradeNo='" + outTradeNo + '\'' +
                ", paymentTypeCode=" + paymentTypeCode +
                ", refundAmount=" + refundAmount +
                ", refundAmountType='" + refundAmountType + '\'' +
                ", refundTime=" + refundTime +
                ", refundType=" + refundType +
                ", sceneCode='" + sceneCode + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", snNum='" + snNum + '\'' +
                ", totalAmount=" + totalAmount +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }

    /**
     * Leaves every boxed and string field null and every primitive at 0 until setters run.
     */
    public OrderAndRefundResponse() {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed fields go through writeValue and primitives through writeInt or writeLong. Changing a
     * field between Integer and int means changing both the write here and the read in the Parcel
     * constructor, because the tagged and untagged forms take different room in the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.externalId);
        dest.writeString(this.externalName);
        dest.writeInt(this.benefitAmount);
        // Writes the raw field rather than getBizType(), so a null bizType arrives on the other
        // side as null, not 0.
        dest.writeValue(this.bizType);
        dest.writeString(this.channelCode);
        dest.writeString(this.innerTradeNo);
        dest.writeString(this.innerRefundNo);
        dest.writeString(this.merchantId);
        dest.writeString(this.merchantName);
        dest.writeString(this.mobile);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.outTradeNo);
        dest.writeValue(this.paymentTypeCode);
        dest.writeInt(this.refundAmount);
        dest.writeInt(this.refundAmountType);
        dest.writeLong(this.refundTime);
        dest.writeValue(this.refundType);
        dest.writeString(this.sceneCode);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.snNum);
        dest.writeInt(this.totalAmount);
        dest.writeString(this.startTime);
        // endTime is the last value written and must stay the last value read.
        dest.writeString(this.endTime);
    }

    protected OrderAndRefundResponse(Parcel in) {
        this.externalId = (Long) in.readValue(Long.class.getClassLoader());
        this.externalName = in.readString();
        this.benefitAmount = in.readInt();
        // readValue returns null or an Integer here, matching the writeValue of the boxed field at
        // the same position.
        this.bizType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.channelCode = in.readString();
        this.innerTradeNo = in.readString();
        this.innerRefundNo = in.readString();
        this.merchantId = in.readString();
        this.merchantName = in.readString();
        this.mobile = in.readString();
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.outTradeNo = in.readString();
        this.paymentTypeCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.refundAmount = in.readInt();
        this.refundAmountType = in.readInt();
        this.refundTime = in.readLong();
        // The tagged read for refundType, matching the writeValue of refundType at the same
        // position.
        this.refundType = (Integer) (in.readValue(Integer.class.getClassLoader()));
        this.sceneCode = in.readString();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.snNum = in.readString();
        this.totalAmount = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    /**
     * The unqualified Creator resolves to Parcelable.Creator because this class implements
     * Parcelable and so inherits its member interface. Android looks the field up by the name
     * CREATOR.
     */
    public static final Creator<OrderAndRefundResponse> CREATOR = new Creator<OrderAndRefundResponse>() {
        @Override
        public OrderAndRefundResponse createFromParcel(Parcel source) {
            return new OrderAndRefundResponse(source);
        }

        @Override
        public OrderAndRefundResponse[] newArray(int size) {
            // Slots start null; the caller fills them.
            return new OrderAndRefundResponse[size];
        }
    };
}
