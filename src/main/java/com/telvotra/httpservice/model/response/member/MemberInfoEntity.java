/*
 * Holds one member's profile as returned by the server: identity and contact details, sex and
 * birth date, member number and level, discount, coupon count, introducer, registration time,
 * where and by whom the member was signed up, and a remark. It is Parcelable so it can be handed
 * between Android components. writeToParcel and the Parcel constructor walk the seventeen fields
 * in one fixed order, and CREATOR connects the framework to that constructor.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员信息
 */
public class MemberInfoEntity implements Parcelable {

    private String merchantMemberId;
    private String realName;
    private String mobile;
    /**
     * sex and sourceType are primitive ints, so a value the server omits reads as 0 and looks the
     * same as a real code of 0.
     */
    private int sex;
    /**
     * birthDate is stored as a String while registerDate is a long, so the two dates need
     * different handling when they are shown or compared.
     */
    private String birthDate;
    private String memberNum;
    private String levelCode;
    private String levelName;
    /**
     * discount is a double, and no range or scale is checked here, so interpreting and rounding it
     * is left to the reader.
     */
    private double discount;
    /**
     * couponNum is a boxed Integer, so the count can be absent (null) as well as zero. It is the
     * only nullable number in this class.
     */
    private Integer couponNum;
    private String introducerMobile;
    private String introducerMemberId;
    /**
     * registerDate defaults to 0 when not supplied, so 0 cannot be told apart from a missing date.
     */
    private long registerDate;
    private int sourceType;
    private String sourceShopName;
    private String waiterName;
    private String remark;

    public MemberInfoEntity() {
    }

    public String getMerchantMemberId() {
        return merchantMemberId;
    }

    public void setMerchantMemberId(String merchantMemberId) {
        this.merchantMemberId = merchantMemberId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public Integer getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(Integer couponNum) {
        this.couponNum = couponNum;
    }

    public String getIntroducerMobile() {
        return introducerMobile;
    }

    public void setIntroducerMobile(String introducerMobile) {
        this.introducerMobile = introducerMobile;
    }

    public String getIntroducerMemberId() {
        return introducerMemberId;
    }

    public void setIntroducerMemberId(String introducerMemberId) {
        this.introducerMemberId = introducerMemberId;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(long registerDate) {
        this.registerDate = registerDate;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceShopName() {
        return sourceShopName;
    }

    public void setSourceShopName(String sourceShopName) {
        this.sourceShopName = sourceShopName;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the constructor reads the same seventeen values in the
        // same order. A mismatch silently puts values into the wrong fields or misreads everything
        // after it.
        dest.writeString(this.merchantMemberId);
        dest.writeString(this.realName);
        dest.writeString(this.mobile);
        dest.writeInt(this.sex);
        dest.writeString(this.birthDate);
        dest.writeString(this.memberNum);
        dest.writeString(this.levelCode);
        dest.writeString(this.levelName);
        dest.writeDouble(this.discount);
        // writeValue is used instead of writeInt so that a null couponNum is recorded as null.
        // writeInt would unbox the Integer and throw a NullPointerException on null.
        dest.writeValue(this.couponNum);
        dest.writeString(this.introducerMobile);
        dest.writeString(this.introducerMemberId);
        dest.writeLong(this.registerDate);
        dest.writeInt(this.sourceType);
        dest.writeString(this.sourceShopName);
        dest.writeString(this.waiterName);
        dest.writeString(this.remark);
    }

    /**
     * Protected, so instances are rebuilt from a Parcel through CREATOR.
     */
    protected MemberInfoEntity(Parcel in) {
        this.merchantMemberId = in.readString();
        this.realName = in.readString();
        this.mobile = in.readString();
        this.sex = in.readInt();
        this.birthDate = in.readString();
        this.memberNum = in.readString();
        this.levelCode = in.readString();
        this.levelName = in.readString();
        this.discount = in.readDouble();
        // readValue returns an Object, so the result is cast back to Integer, and a stored null
        // comes back as null.
        this.couponNum = (Integer) in.readValue(Integer.class.getClassLoader());
        this.introducerMobile = in.readString();
        this.introducerMemberId = in.readString();
        this.registerDate = in.readLong();
        this.sourceType = in.readInt();
        this.sourceShopName = in.readString();
        this.waiterName = in.readString();
        this.remark = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR. newArray only allocates the array, leaving every
     * slot null.
     */
    public static final Creator<MemberInfoEntity> CREATOR = new Creator<MemberInfoEntity>() {
        @Override
        public MemberInfoEntity createFromParcel(Parcel source) {
            return new MemberInfoEntity(source);
        }

        @Override
        public MemberInfoEntity[] newArray(int size) {
            return new MemberInfoEntity[size];
        }
    };
}
