/*
 * Holds one account flow record: an amount, ids for the order, shop, merchant, member and user,
 * string timestamps, and int codes for source, make type and trade type. It carries that record
 * between Android components through a Parcel. writeToParcel and the Parcel constructor are a pair
 * that must visit the fourteen fields in the same order with matching read and write calls,
 * because a Parcel stores no field names. CREATOR is how the platform reaches that constructor.
 * Getters and setters are plain field access with no checks, and the int fields stay 0 when never
 * set.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberFlowRecordsEntity implements Parcelable {


    /**
     * 生成类型
     */
    private int makeType;
    /**
     * 流水生成来源
     */
    public static final int MAKESOURCE_GIVE = 3100;
    /**
     * 生成类型 : 收入
     */
    public static final int MAKE_TYPE_INCOME = 1100;
    /**
     * 生成类型 : 支出
     */
    public static final int MAKE_TYPE_EXPENDITURE = 1200;

    /**
     * 交易类型  3100 积分  3200 充值
     */
    public static final int TRADE_TYPE_INTEGRAL = 3100;

    /**
     * Neither setTradeType, setMakeType nor the Parcel constructor checks that a value is one of
     * these codes; any int is stored and carried as it is.
     */
    public static final int TRADE_TYPE_RECHARGE = 3200;

    /**
     * 消费金额
     */
    private int amount;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 流水
     */
    private String flowDetailId;
    /**
     * 流水生成来源
     */
    private int makeSource;
    /**
     * 商家会员id
     */
    private String merchantMemberId;
    /**
     * 商家id
     */
    private String merchantId;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 订单版本
     */
    private int orderVersion;
    /**
     * 门店id
     */
    private String shopId;
    /**
     * 积分获得方式
     */
    private String obtainCredit;
    /**
     * 交易类型  3100 积分  3200 充值
     */
    private int tradeType;
    /**
     * 修改时间
     */
    private String updateTime;

    /**
     * 用户id
     */
    private String userId;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields print bare, so a record that
        // was never filled shows amount=0 and createTime='null'.
        return "MemberFlowRecordsEntity{" +
                "amount=" + amount +
                ", createTime='" + createTime + '\'' +
                ", flowDetailId='" + flowDetailId + '\'' +
                ", makeSource=" + makeSource +
                ", makeType=" + makeType +
                ", merchantMemberId='" + merchantMemberId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderVersion=" + orderVersion +
                ", shopId='" + shopId + '\'' +
                ", tradeType=" + tradeType +
                ", updateTime='" + updateTime + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }

    public String getObtainCredit() {
        return obtainCredit;
    }

    public void setObtainCredit(String obtainCredit) {
        this.obtainCredit = obtainCredit;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFlowDetailId() {
        return flowDetailId;
    }

    public void setFlowDetailId(String flowDetailId) {
        this.flowDetailId = flowDetailId;
    }

    public int getMakeSource() {
        return makeSource;
    }

    public void setMakeSource(int makeSource) {
        this.makeSource = makeSource;
    }

    public int getMakeType() {
        return makeType;
    }

    public void setMakeType(int makeType) {
        this.makeType = makeType;
    }

    public String getMerchantMemberId() {
        return merchantMemberId;
    }

    public void setMerchantMemberId(String merchantMemberId) {
        this.merchantMemberId = merchantMemberId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves String fields null and int fields 0. It is declared explicitly because declaring the
     * Parcel constructor removes the implicit default one.
     */
    public MemberFlowRecordsEntity() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and Strings are written, so no file-descriptor bit is
        // reported.
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back one for one;
     * flags go unused because every field is a primitive int or a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        // writeString accepts null, so unset string fields come back as null rather than as empty
        // text.
        dest.writeString(this.createTime);
        dest.writeString(this.flowDetailId);
        dest.writeInt(this.makeSource);
        dest.writeInt(this.makeType);
        dest.writeString(this.merchantMemberId);
        dest.writeString(this.merchantId);
        dest.writeString(this.orderId);
        dest.writeInt(this.orderVersion);
        dest.writeString(this.shopId);
        dest.writeInt(this.tradeType);
        dest.writeString(this.updateTime);
        dest.writeString(this.userId);
        // obtainCredit is written last here and read last in the constructor. A new field must go
        // at the same position on both sides, or every later read shifts onto the wrong value.
        dest.writeString(this.obtainCredit);
    }

    /**
     * Each read must match the type and position of the write in writeToParcel; reading an int
     * where a String was written, for example, misaligns every field after it.
     */
    protected MemberFlowRecordsEntity(Parcel in) {
        this.amount = in.readInt();
        this.createTime = in.readString();
        this.flowDetailId = in.readString();
        this.makeSource = in.readInt();
        this.makeType = in.readInt();
        this.merchantMemberId = in.readString();
        this.merchantId = in.readString();
        this.orderId = in.readString();
        this.orderVersion = in.readInt();
        this.shopId = in.readString();
        this.tradeType = in.readInt();
        this.updateTime = in.readString();
        this.userId = in.readString();
        this.obtainCredit = in.readString();
    }

    /**
     * The platform looks up this field by name to rebuild instances, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Creator<MemberFlowRecordsEntity> CREATOR = new Creator<MemberFlowRecordsEntity>() {
        @Override
        public MemberFlowRecordsEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes exactly the values
            // writeToParcel produced.
            return new MemberFlowRecordsEntity(source);
        }

        @Override
        public MemberFlowRecordsEntity[] newArray(int size) {
            // Returns an array of null slots of the requested size, used when a Parcel holds an
            // array of these records.
            return new MemberFlowRecordsEntity[size];
        }
    };
}
