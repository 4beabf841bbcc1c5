/*
 * Describes one member level: its discount, code, name, type, merchant id, credit switch and
 * parent id, its upgrade conditions, and a list of other MemberLevelEntity objects. It carries all
 * of this through an Android Parcel. writeToParcel and the Parcel constructor must stay in step
 * field by field. Both lists go through writeTypedList and createTypedArrayList, so each element
 * is written by its own writeToParcel and rebuilt by its class's CREATOR. Because
 * otherLevelInfoList holds this same type, parcelling and toString both recurse into nested
 * levels.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 会员等级实体类
 */
public class MemberLevelEntity implements Parcelable {

    /**
     * 通用等级
     */
    public static final int LEVEL_TYPE_ORDINARY = 5100;

    /**
     * 指定等级
     */
    public static final int LEVEL_TYPE_SPECIFIC = 5200;

    /**
     * Each list prints through its elements' toString, so otherLevelInfoList expands level by
     * level; a null list prints as null.
     */
    @Override
    public String toString() {
        return "MemberLevelEntity{" +
                "conditionList=" + conditionList +
                ", discount=" + discount +
                ", levelCode=" + levelCode +
                ", levelId='" + levelId + '\'' +
                ", levelName='" + levelName + '\'' +
                ", levelType=" + levelType +
                ", merchantId='" + merchantId + '\'' +
                ", openCreditStatus=" + openCreditStatus +
                ", otherLevelInfoList=" + otherLevelInfoList +
                ", parentLevelId='" + parentLevelId + '\'' +
                '}';
    }

    /**
     * 等级条件
     */
    private ArrayList<UpgradeConditionsEntity> conditionList;
    /**
     * 会员折扣
     */
    private double discount;
    /**
     * 会员等级编号
     */
    private int levelCode;
    /**
     * 等级Id
     */
    private String levelId;
    /**
     * 等级名称
     */
    private String levelName;
    /**
     * 等级类型
     */
    private int levelType;
    /**
     * 商家Id
     */
    private String merchantId;
    /**
     * 积分权益开关状态
     */
    private int openCreditStatus;
    /**
     * 其他等级信息
     */
    private ArrayList<MemberLevelEntity> otherLevelInfoList;
    /**
     * 父等级Id
     */
    private String parentLevelId;

    public ArrayList<UpgradeConditionsEntity> getConditionList() {
        return conditionList;
    }

    public void setConditionList(ArrayList<UpgradeConditionsEntity> conditionList) {
        this.conditionList = conditionList;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getOpenCreditStatus() {
        return openCreditStatus;
    }

    public void setOpenCreditStatus(int openCreditStatus) {
        this.openCreditStatus = openCreditStatus;
    }

    public ArrayList<MemberLevelEntity> getOtherLevelInfoList() {
        return otherLevelInfoList;
    }

    public void setOtherLevelInfoList(ArrayList<MemberLevelEntity> otherLevelInfoList) {
        this.otherLevelInfoList = otherLevelInfoList;
    }

    public String getParentLevelId() {
        return parentLevelId;
    }

    public void setParentLevelId(String parentLevelId) {
        this.parentLevelId = parentLevelId;
    }

    public int getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length followed by each element, and writes a null list as
        // length -1, so null and empty lists stay distinct after the round trip.
        dest.writeTypedList(this.conditionList);
        // discount is a double, so the constructor must read it with readDouble at this same
        // position.
        dest.writeDouble(this.discount);
        dest.writeInt(this.levelCode);
        dest.writeString(this.levelId);
        dest.writeString(this.levelName);
        dest.writeInt(this.levelType);
        dest.writeString(this.merchantId);
        dest.writeInt(this.openCreditStatus);
        // Each nested level is written by its own writeToParcel, so a deep chain of
        // otherLevelInfoList produces an equally deep chain of writes.
        dest.writeTypedList(this.otherLevelInfoList);
        dest.writeString(this.parentLevelId);
    }

    /**
     * Leaves both lists null and the numeric fields 0.
     */
    public MemberLevelEntity() {
    }

    protected MemberLevelEntity(Parcel in) {
        // createTypedArrayList returns null when -1 was written; otherwise it returns a new
        // ArrayList filled through UpgradeConditionsEntity.CREATOR, so that type must be
        // Parcelable with a matching CREATOR.
        this.conditionList = in.createTypedArrayList(UpgradeConditionsEntity.CREATOR);
        this.discount = in.readDouble();
        this.levelCode = in.readInt();
        this.levelId = in.readString();
        this.levelName = in.readString();
        this.levelType = in.readInt();
        this.merchantId = in.readString();
        this.openCreditStatus = in.readInt();
        // Rebuilds nested levels with this class's own CREATOR; that static field is initialised
        // with the class, before any instance is read from a Parcel.
        this.otherLevelInfoList = in.createTypedArrayList(MemberLevelEntity.CREATOR);
        this.parentLevelId = in.readString();
    }

    /**
     * The Parcel constructor uses this field for otherLevelInfoList, and the platform uses it for
     * top-level reads, so renaming or removing it breaks nested reads as well.
     */
    public static final Parcelable.Creator<MemberLevelEntity> CREATOR = new Parcelable.Creator<MemberLevelEntity>() {
        @Override
        public MemberLevelEntity createFromParcel(Parcel source) {
            return new MemberLevelEntity(source);
        }

        @Override
        public MemberLevelEntity[] newArray(int size) {
            return new MemberLevelEntity[size];
        }
    };
}
