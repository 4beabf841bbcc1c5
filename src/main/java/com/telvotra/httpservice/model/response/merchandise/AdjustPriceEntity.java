/*
 * Describes a price adjustment plan: its id and name, whether it raises or lowers the price, the
 * amount in fen, the days of the week it applies to and the goods it covers. operateTypeIsPlus is
 * the only logic, turning the String operateType into a yes or no answer. The remaining methods
 * copy the fields to and from a Parcel in one fixed order.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * 调价方案 (operateType: PLUS 加价 / MINUS 减价, amount 单位: 分)
 */
public class AdjustPriceEntity implements Parcelable {

    private String planId;
    private String adjustPricePlanName;
    private String operateType;
    /**
     * amount is an int in fen, so 150 means 1.50 yuan. The direction of the change is stored
     * separately in operateType.
     */
    private int amount;
    private List<String> dayOfWeeks;
    private List<String> goodsIds;

    public AdjustPriceEntity() {
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getAdjustPricePlanName() {
        return adjustPricePlanName;
    }

    public void setAdjustPricePlanName(String adjustPricePlanName) {
        this.adjustPricePlanName = adjustPricePlanName;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<String> getDayOfWeeks() {
        return dayOfWeeks;
    }

    public void setDayOfWeeks(List<String> dayOfWeeks) {
        this.dayOfWeeks = dayOfWeeks;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public boolean operateTypeIsPlus() {
        // TextUtils.equals is null-safe, so a null operateType returns false. "MINUS", any other
        // value and even lowercase "plus" also return false; only the exact string "PLUS" returns
        // true.
        return TextUtils.equals("PLUS", operateType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.planId);
        dest.writeString(this.adjustPricePlanName);
        dest.writeString(this.operateType);
        dest.writeInt(this.amount);
        // Both lists go through writeStringList, so a null list is read back as null and an empty
        // list as empty.
        dest.writeStringList(this.dayOfWeeks);
        dest.writeStringList(this.goodsIds);
    }

    /**
     * Reads the six fields in the order writeToParcel wrote them, with the two lists rebuilt as
     * new ArrayLists.
     */
    protected AdjustPriceEntity(Parcel in) {
        this.planId = in.readString();
        this.adjustPricePlanName = in.readString();
        this.operateType = in.readString();
        this.amount = in.readInt();
        this.dayOfWeeks = in.createStringArrayList();
        this.goodsIds = in.createStringArrayList();
    }

    public static final Creator<AdjustPriceEntity> CREATOR = new Creator<AdjustPriceEntity>() {
        @Override
        public AdjustPriceEntity createFromParcel(Parcel source) {
            return new AdjustPriceEntity(source);
        }

        @Override
        public AdjustPriceEntity[] newArray(int size) {
            return new AdjustPriceEntity[size];
        }
    };
}
