/*
 * Payload for creating or editing a cut-price activity, also Parcelable so it can be carried
 * between screens. cutMode picks one of the four modes listed on that field. The other values are
 * sent as set, with no checks. Parcel reads and writes follow the declaration order, which mixes
 * three Strings with five ints. Adding a field therefore means changing writeToParcel and the
 * Parcel constructor together.
 */
package com.telvotra.httpservice.model.request.marketing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 营销活动 -> 刺客砍价
 * 新增刺客砍价 或者 编辑刺客砍价
 */
public class AddOrEditCutPricerRequest implements Parcelable {
    /**
     * 砍价活动id
     */
    private String cutPriceActivityId;

    /**
     * 1、按时间平均砍 2、按次数平均砍 3、按时间随机砍 4、按次数随机砍
     */
    private int cutMode;

    /**
     * 按次数砍价，砍价次数 随机默认传0
     */
    private int cutNum;

    /**
     * 折扣
     */
    private int discount;

    /**
     * 商品ID
     */
    private String goodsId;

    /**
     * 备注
     */
    private String instructions;

    /**
     * 按起砍金额
     */
    private int startCutAmounts;

    /**
     * 活动持续时长（单位：小时）
     */
    private int validTimeLength;

    /**
     * All ints start at 0 and all strings at null, so cutMode is 0 until it is set.
     */
    public AddOrEditCutPricerRequest() {

    }

    /**
     * The arguments follow the field order. Several adjacent parameters are ints, such as cutMode,
     * cutNum and discount, so swapping them still compiles and would go unnoticed.
     */
    public AddOrEditCutPricerRequest(String cutPriceActivityId, int cutMode, int cutNum, int discount, String goodsId, String instructions, int startCutAmounts, int validTimeLength) {
        this.cutPriceActivityId = cutPriceActivityId;
        this.cutMode = cutMode;
        this.cutNum = cutNum;
        this.discount = discount;
        this.goodsId = goodsId;
        this.instructions = instructions;
        this.startCutAmounts = startCutAmounts;
        this.validTimeLength = validTimeLength;
    }

    /**
     * The activity ID is a String, not a numeric type like the other counters.
     */
    public void setCutPriceActivityId(String cutPriceActivityId) {
        this.cutPriceActivityId = cutPriceActivityId;
    }

    public String getCutPriceActivityId() {
        return cutPriceActivityId;
    }

    public int getCutMode() {
        return cutMode;
    }

    public void setCutMode(int cutMode) {
        this.cutMode = cutMode;
    }

    public int getCutNum() {
        return cutNum;
    }

    public void setCutNum(int cutNum) {
        this.cutNum = cutNum;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * startCutAmounts and the other amounts are plain ints. Nothing here bounds them or checks
     * them against discount.
     */
    public int getStartCutAmounts() {
        return startCutAmounts;
    }

    public void setStartCutAmounts(int startCutAmounts) {
        this.startCutAmounts = startCutAmounts;
    }

    /**
     * The duration is a whole number of hours, so a fraction of an hour cannot be sent.
     */
    public int getValidTimeLength() {
        return validTimeLength;
    }

    public void setValidTimeLength(int validTimeLength) {
        this.validTimeLength = validTimeLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is String, int, int, int, String, String, int, int. For example,
        // goodsId is the fifth value and the second String.
        dest.writeString(this.cutPriceActivityId);
        dest.writeInt(this.cutMode);
        dest.writeInt(this.cutNum);
        dest.writeInt(this.discount);
        dest.writeString(this.goodsId);
        dest.writeString(this.instructions);
        dest.writeInt(this.startCutAmounts);
        dest.writeInt(this.validTimeLength);
    }

    /**
     * Mirrors writeToParcel step by step. One readInt swapped for readString would shift every
     * value that follows.
     */
    protected AddOrEditCutPricerRequest(Parcel in) {
        this.cutPriceActivityId = in.readString();
        this.cutMode = in.readInt();
        this.cutNum = in.readInt();
        this.discount = in.readInt();
        this.goodsId = in.readString();
        this.instructions = in.readString();
        this.startCutAmounts = in.readInt();
        this.validTimeLength = in.readInt();
    }

    /**
     * Android reads this static field by name to rebuild instances from a Parcel and to make typed
     * arrays.
     */
    public static final Parcelable.Creator<AddOrEditCutPricerRequest> CREATOR = new Parcelable.Creator<AddOrEditCutPricerRequest>() {
        @Override
        public AddOrEditCutPricerRequest createFromParcel(Parcel source) {
            return new AddOrEditCutPricerRequest(source);
        }

        @Override
        public AddOrEditCutPricerRequest[] newArray(int size) {
            return new AddOrEditCutPricerRequest[size];
        }
    };
}
