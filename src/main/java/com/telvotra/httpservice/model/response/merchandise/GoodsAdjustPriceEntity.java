/*
 * Carries the inputs for creating a scheduled price adjustment on one goods item: an amount,
 * whether to add or subtract it, a schedule string, a plan name and the goods and plan ids. It
 * implements Parcelable so it can be passed between Android components.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>用途：客户端调用新建 商品定时调价 根本参数</p>
 */
public class GoodsAdjustPriceEntity implements Parcelable {

    //运算类型  "PLUS"（加）  "MINUS"（减）
    public static final String OPERATETYPE_PLUS = "PLUS";
    public static final String OPERATETYPE_MINUS = "MINUS";

    /**基本数值*/
    private int amount; //金额   分
    /**周期*/
    private String cronExpression;//周期
    /**名称*/
    private String adjustPricePlanName;  //  定时调价计划名称
    /**商品id*/
    private String goodsId; // 商品id
    /**计划id*/
    private String planId;
    /**减或加*/
    private String operateType;//运算类型

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a different order from their declarations. The Parcel constructor
        // reads them in exactly this order, so both must change together.
        dest.writeInt(this.amount);
        dest.writeString(this.operateType);
        dest.writeString(this.adjustPricePlanName);
        dest.writeString(this.cronExpression);
        dest.writeString(this.goodsId);
        dest.writeString(this.planId);
    }

    public GoodsAdjustPriceEntity() {
    }

    protected GoodsAdjustPriceEntity(Parcel in) {
        this.amount = in.readInt();
        this.operateType = in.readString();
        this.adjustPricePlanName = in.readString();
        this.cronExpression = in.readString();
        this.goodsId = in.readString();
        this.planId = in.readString();
    }

    /**
     * Android uses this to recreate entities from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<GoodsAdjustPriceEntity> CREATOR = new Parcelable.Creator<GoodsAdjustPriceEntity>() {
        @Override
        public GoodsAdjustPriceEntity createFromParcel(Parcel source) {
            return new GoodsAdjustPriceEntity(source);
        }

        @Override
        public GoodsAdjustPriceEntity[] newArray(int size) {
            return new GoodsAdjustPriceEntity[size];
        }
    };
}
