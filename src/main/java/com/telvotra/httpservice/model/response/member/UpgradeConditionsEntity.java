/*
 * Holds one upgrade requirement for a member level: the condition's own id, the id of the level it
 * belongs to, a numeric condition type and the value that must be reached. It is a plain bean
 * filled through setters and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the four fields in the same order.
 */
package com.telvotra.httpservice.model.response.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员等级升级条件
 */

public class UpgradeConditionsEntity implements Parcelable {

    /**
     * Codes stored in conditionType: CONDITION_TYPE_INTEGRAL is 6200 and CONDITION_TYPE_MONEY is
     * 6300.
     */
    public static final int CONDITION_TYPE_INTEGRAL = 6200, CONDITION_TYPE_MONEY = 6300;

    /**
     * condition_id : 20181122113247399C7NJF2G
     * condition_type : 累计积分   累积储值6200    累积消费6300
     * level_id : 20181122113247399C7NJF2F
     * need_value : 8000
     */

    private String conditionId;

    /**
     * A bean built with the no-argument constructor reports 6300 until setConditionType or a
     * parcel read replaces it.
     */
    private int conditionType = CONDITION_TYPE_MONEY;

    private String levelId;

    private int needValue;

    public UpgradeConditionsEntity() {
    }

    @Override
    public String toString() {
        return "UpgradeConditionsEntity{" +
                "conditionId='" + conditionId + '\'' +
                ", conditionType=" + conditionType +
                ", levelId='" + levelId + '\'' +
                ", needValue=" + needValue +
                '}';
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public int getConditionType() {
        return conditionType;
    }

    public void setConditionType(int conditionType) {
        this.conditionType = conditionType;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public int getNeedValue() {
        return needValue;
    }

    public void setNeedValue(int needValue) {
        this.needValue = needValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is string, int, string, int, and the Parcel constructor reads back in exactly this
        // sequence. Inserting or moving a field here needs the same change there, or values land
        // in the wrong fields.
        dest.writeString(this.conditionId);
        dest.writeInt(this.conditionType);
        dest.writeString(this.levelId);
        dest.writeInt(this.needValue);
    }

    /**
     * Reached through CREATOR; the value read for conditionType overwrites the field default.
     */
    protected UpgradeConditionsEntity(Parcel in) {
        this.conditionId = in.readString();
        this.conditionType = in.readInt();
        this.levelId = in.readString();
        this.needValue = in.readInt();
    }

    public static final Creator<UpgradeConditionsEntity> CREATOR = new Creator<UpgradeConditionsEntity>() {
        @Override
        public UpgradeConditionsEntity createFromParcel(Parcel source) {
            return new UpgradeConditionsEntity(source);
        }

        @Override
        public UpgradeConditionsEntity[] newArray(int size) {
            return new UpgradeConditionsEntity[size];
        }
    };
}
