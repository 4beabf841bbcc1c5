/*
 * Holds one member-report row for a merchant and shop, with nine int counters, a long report date
 * and four strings, as a mutable bean that Android can pass in a Parcel. Callers fill it with
 * setters and read it with getters. writeToParcel flattens all fourteen fields in one fixed order,
 * and the Parcel constructor, which CREATOR calls, reads them back in that same order. The two
 * lists must stay aligned field for field, because a Parcel carries no field names.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberReportResponse implements Parcelable {
    /*活跃会员数*/
    private int memberActiveNum;
    /*会员贡献*/
    private int memberAmount;
    /*会员贡献率*/
    private int memberAmountRate;
    /*会员实际优惠总额（含现金和非现金）*/
    private int memberBenefitAmount;
    /*会员消费数*/
    private int memberConsumeNum;
    /*新增会员数*/
    private int memberIncreaseNum;
    /*会员退款金额*/
    private int memberRefundAmount;
    /*会员退款单数*/
    private int memberRefundNum;
    /*累计会员数*/
    private int memberTotalNum;
    /*商户ID*/
    private String merchantId;
    /*商户名称*/
    private String merchantName;
    /*报表日期*/
    private long reportDate;
    /*门店ID*/
    private String shopId;
    /*门店名称*/
    private String shopName;

    /**
     * Builds a debug string of every field. Names and reportDate are wrapped in single quotes
     * while ids and counters are not, so a null merchantId prints as the bare word null.
     */
    @Override
    public String toString() {
        return "MemberReportResponse{" +
                "memberActiveNum=" + memberActiveNum +
                ", memberAmount=" + memberAmount +
                ", memberAmountRate=" + memberAmountRate +
                ", memberBenefitAmount=" + memberBenefitAmount +
                ", memberConsumeNum=" + memberConsumeNum +
                ", memberIncreaseNum=" + memberIncreaseNum +
                ", memberRefundAmount=" + memberRefundAmount +
                ", memberRefundNum=" + memberRefundNum +
                ", memberTotalNum=" + memberTotalNum +
                ", merchantId=" + merchantId +
                ", merchantName='" + merchantName + '\'' +
                ", reportDate='" + reportDate + '\'' +
                ", shopId=" + shopId +
                ", shopName='" + shopName + '\'' +
                '}';
    }

    public int getMemberActiveNum() {
        return memberActiveNum;
    }

    public void setMemberActiveNum(int memberActiveNum) {
        this.memberActiveNum = memberActiveNum;
    }

    public int getMemberAmount() {
        return memberAmount;
    }

    public void setMemberAmount(int memberAmount) {
        this.memberAmount = memberAmount;
    }

    public int getMemberAmountRate() {
        return memberAmountRate;
    }

    public void setMemberAmountRate(int memberAmountRate) {
        this.memberAmountRate = memberAmountRate;
    }

    public int getMemberBenefitAmount() {
        return memberBenefitAmount;
    }

    public void setMemberBenefitAmount(int memberBenefitAmount) {
        this.memberBenefitAmount = memberBenefitAmount;
    }

    public int getMemberConsumeNum() {
        return memberConsumeNum;
    }

    public void setMemberConsumeNum(int memberConsumeNum) {
        this.memberConsumeNum = memberConsumeNum;
    }

    public int getMemberIncreaseNum() {
        return memberIncreaseNum;
    }

    public void setMemberIncreaseNum(int memberIncreaseNum) {
        this.memberIncreaseNum = memberIncreaseNum;
    }

    public int getMemberRefundAmount() {
        return memberRefundAmount;
    }

    public void setMemberRefundAmount(int memberRefundAmount) {
        this.memberRefundAmount = memberRefundAmount;
    }

    public int getMemberRefundNum() {
        return memberRefundNum;
    }

    public void setMemberRefundNum(int memberRefundNum) {
        this.memberRefundNum = memberRefundNum;
    }

    public int getMemberTotalNum() {
        return memberTotalNum;
    }

    public void setMemberTotalNum(int memberTotalNum) {
        this.memberTotalNum = memberTotalNum;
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

    public long getReportDate() {
        return reportDate;
    }

    public void setReportDate(long reportDate) {
        this.reportDate = reportDate;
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

    /**
     * Returns 0, meaning the flattened form holds no file descriptors; no field here is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine ints first, then merchantId and merchantName, reportDate as a long, then
     * shopId and shopName. Inserting or moving a write without the same change in the Parcel
     * constructor shifts every later value, so a string could be read where an int was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.memberActiveNum);
        dest.writeInt(this.memberAmount);
        dest.writeInt(this.memberAmountRate);
        dest.writeInt(this.memberBenefitAmount);
        dest.writeInt(this.memberConsumeNum);
        dest.writeInt(this.memberIncreaseNum);
        dest.writeInt(this.memberRefundAmount);
        dest.writeInt(this.memberRefundNum);
        dest.writeInt(this.memberTotalNum);
        // writeString accepts null, and readString returns it as null, so unset strings survive
        // the round trip.
        dest.writeString(this.merchantId);
        dest.writeString(this.merchantName);
        dest.writeLong(this.reportDate);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
    }

    /**
     * Leaves every counter and reportDate at 0 and every string null until setters run.
     */
    public MemberReportResponse() {
    }

    /**
     * Reads the values in exactly the sequence writeToParcel wrote them. It is protected, so
     * outside the package and subclasses instances come only from CREATOR or the public
     * constructor.
     */
    protected MemberReportResponse(Parcel in) {
        this.memberActiveNum = in.readInt();
        this.memberAmount = in.readInt();
        this.memberAmountRate = in.readInt();
        this.memberBenefitAmount = in.readInt();
        this.memberConsumeNum = in.readInt();
        this.memberIncreaseNum = in.readInt();
        this.memberRefundAmount = in.readInt();
        this.memberRefundNum = in.readInt();
        this.memberTotalNum = in.readInt();
        this.merchantId = in.readString();
        this.merchantName = in.readString();
        this.reportDate = in.readLong();
        this.shopId = in.readString();
        this.shopName = in.readString();
    }

    /**
     * Android finds this public static field by its name CREATOR when it unmarshals the type.
     * Renaming it or making it non-static stops instances from being rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<MemberReportResponse> CREATOR = new Parcelable.Creator<MemberReportResponse>() {
        @Override
        public MemberReportResponse createFromParcel(Parcel source) {
            return new MemberReportResponse(source);
        }

        @Override
        public MemberReportResponse[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the platform fills
            // them.
            return new MemberReportResponse[size];
        }
    };
}
