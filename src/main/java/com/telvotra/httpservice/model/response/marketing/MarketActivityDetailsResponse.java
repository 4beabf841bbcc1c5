/*
 * Holds one marketing activity's details in a single object. templateId decides whether it is a
 * bargain card or a discount card, and the same object also carries full-reduction fields (id,
 * threshold, amount, start time and end time). isDiscounts and isBargainActivity read templateId
 * to tell the two templates apart, while every other member only stores a value. writeToParcel
 * writes all eighteen instance fields, including a nested MerchandiseResponse, and the Parcel
 * constructor reads them back in the same order, so the two lists must be edited together.
 */
package com.telvotra.httpservice.model.response.marketing;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

/**
 * 营销活动详情返回
 */

public class MarketActivityDetailsResponse implements Parcelable {
    private int templateId;//模版ID	TEMPLATE_BARGAIN_ID = 1（议价卡）	TEMPLATE_DISCOUNTS_ID = 4（折扣卡）
    /**
     * Only these two template ids are named. Any other templateId, including the default 0 of a
     * new instance, makes both isDiscounts and isBargainActivity return false.
     */
    public static final int TEMPLATE_BARGAIN_ID = 1;
    public static final int TEMPLATE_DISCOUNTS_ID = 4;
    private int cutMode;//议价方式				1:单品    2:多品
    /**
     * Named values for cutMode. The class stores cutMode as given and does not check it against
     * these constants.
     */
    public static final int CUT_MODE_SINGLE = 1;
    public static final int CUT_MODE_ITME = 2;

    private int cutNum;//议价次数（限制议价次数，传-1则不限制）
    private String cutPriceActivityId;			//砍价ID
    private int discount;			//折扣
    private String goodsId;			//商品ID
    private String goodsName;			//商品名字
    private String goodsStatus;		//商品状态
    private String instructions;	//活动说明
    private int startCutAmounts;//开始议价金额
    private int status;//上下线：			1上线		2下线
    /**
     * Only the online value has a constant; the offline value given in the field comment has none
     * here.
     */
    public static final int STATUS_ON_LINE = 1;//上线

    private int validTimeLength;		//有效时长（秒），传0则不限制，-1则不限制
    private MerchandiseResponse goods;//商品Response信息

    private String fullDiscountId;//满减ID
    private int satisfy;//满足
    private int minus;//满减
    /**
     * startTime and endTime are stored and parceled as given. This class does not compare them
     * with each other or with validTimeLength.
     */
    private long startTime;//开始时间
    private long endTime;//结束时间

    public String getFullDiscountId() {
        return fullDiscountId;
    }

    public void setFullDiscountId(String fullDiscountId) {
        this.fullDiscountId = fullDiscountId;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public void setSatisfy(int satisfy) {
        this.satisfy = satisfy;
    }

    public int getMinus() {
        return minus;
    }

    public void setMinus(int minus) {
        this.minus = minus;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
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

    public String getCutPriceActivityId() {
        return cutPriceActivityId;
    }

    public void setCutPriceActivityId(String cutPriceActivityId) {
        this.cutPriceActivityId = cutPriceActivityId;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public int getStartCutAmounts() {
        return startCutAmounts;
    }

    public void setStartCutAmounts(int startCutAmounts) {
        this.startCutAmounts = startCutAmounts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getValidTimeLength() {
        return validTimeLength;
    }

    public void setValidTimeLength(int validTimeLength) {
        this.validTimeLength = validTimeLength;
    }

    public MerchandiseResponse getGoods() {
        return goods;
    }

    public void setGoods(MerchandiseResponse goods) {
        this.goods = goods;
    }

    //折扣卡
    public boolean isDiscounts() {
        // Reads templateId through getTemplateId, so a value of 4 gives true and a value of 1
        // gives false. This method and isBargainActivity can never both be true.
        return getTemplateId() == TEMPLATE_DISCOUNTS_ID;
    }

    //议价活动
    public boolean isBargainActivity() {
        // True only for templateId 1. For example, after setTemplateId(4) this returns false while
        // isDiscounts returns true.
        return getTemplateId() == TEMPLATE_BARGAIN_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the template and bargain ints first, then the id and text strings, the amounts
        // and limits, the nested goods, and last the full-reduction fields with the two time
        // longs.
        dest.writeInt(this.templateId);
        dest.writeInt(this.cutMode);
        dest.writeInt(this.cutNum);
        dest.writeString(this.cutPriceActivityId);
        dest.writeInt(this.discount);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsStatus);
        dest.writeString(this.instructions);
        dest.writeInt(this.startCutAmounts);
        dest.writeInt(this.status);
        dest.writeInt(this.validTimeLength);
        // The nested goods is written with its class name so the reader can recreate the right
        // type, and a null goods comes back as null.
        dest.writeParcelable(this.goods, flags);
        dest.writeString(this.fullDiscountId);
        dest.writeInt(this.satisfy);
        dest.writeInt(this.minus);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    public MarketActivityDetailsResponse() {
    }

    /**
     * Reads each value back in the same sequence as writeToParcel, with the nested goods as the
     * thirteenth read. An extra or missing read here shifts every field that follows.
     */
    protected MarketActivityDetailsResponse(Parcel in) {
        this.templateId = in.readInt();
        this.cutMode = in.readInt();
        this.cutNum = in.readInt();
        this.cutPriceActivityId = in.readString();
        this.discount = in.readInt();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.goodsStatus = in.readString();
        this.instructions = in.readString();
        this.startCutAmounts = in.readInt();
        this.status = in.readInt();
        this.validTimeLength = in.readInt();
        // The MerchandiseResponse class loader lets readParcelable find the nested type named in
        // the parcel.
        this.goods = in.readParcelable(MerchandiseResponse.class.getClassLoader());
        this.fullDiscountId = in.readString();
        this.satisfy = in.readInt();
        this.minus = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<MarketActivityDetailsResponse> CREATOR = new Parcelable.Creator<MarketActivityDetailsResponse>() {
        @Override
        public MarketActivityDetailsResponse createFromParcel(Parcel source) {
            return new MarketActivityDetailsResponse(source);
        }

        @Override
        public MarketActivityDetailsResponse[] newArray(int size) {
            return new MarketActivityDetailsResponse[size];
        }
    };
}
