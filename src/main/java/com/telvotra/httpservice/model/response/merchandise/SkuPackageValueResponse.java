/*
 * Describes one entry inside a SKU package value, with goods ids and name, count, order, price, a
 * nested CalcPriceMethodResponse, a cooking method string and an optional Long amount. It is
 * Parcelable, and MerchandiseSkuValueResponse carries it as a nested Parcelable. The parcel order
 * differs from the declaration order: activeSkuDesc and salesExtractAmount go last, and the Parcel
 * constructor reads them in that same position. equals and hashCode use every field except
 * salesExtractAmount, so two instances that differ only there are equal and share a hash.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuPackageValueResponse implements Parcelable{


    /**
     * chainGoodsId : string  一品商品ID
     * activeSkuId : string  激活的规格Id
     * activeSkuDesc : string 激活的规格描述
     * count : 0
     * goodsId : string
     * goodsName : string
     * order : 0
     * sellPrice : 0
     * calcPriceMethod : 计价方式
     * cookingMethod : string 制作方式
     */

    private String chainGoodsId;
    private String activeSkuId;
    private String activeSkuDesc;
    private int count;
    private String goodsId;
    private String goodsName;
    private int order;
    private int sellPrice;
    private CalcPriceMethodResponse calcPriceMethod;
    private String cookingMethod;

    /**
     * Returns the stored boxed value, which may be null. Unboxing it to long while it is unset
     * throws a NullPointerException.
     */
    public Long getSalesExtractAmount() {
        return salesExtractAmount;
    }

    public void setSalesExtractAmount(Long salesExtractAmount) {
        this.salesExtractAmount = salesExtractAmount;
    }

    /**
     * Boxed so it can be absent. It is null on a fresh instance and stays null through parcelling,
     * because writeValue and readValue carry null.
     */
    private Long  salesExtractAmount;

    public String getActiveSkuDesc() {
        return activeSkuDesc;
    }



    public String getChainGoodsId() {
        return chainGoodsId;
    }

    public void setChainGoodsId(String chainGoodsId) {
        this.chainGoodsId = chainGoodsId;
    }

    public void setActiveSkuDesc(String activeSkuDesc) {
        this.activeSkuDesc = activeSkuDesc;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getActiveSkuId() {
        return activeSkuId;
    }

    public void setActiveSkuId(String activeSkuId) {
        this.activeSkuId = activeSkuId;
    }

    public CalcPriceMethodResponse getCalcPriceMethod() {
        return calcPriceMethod;
    }

    public void setCalcPriceMethod(CalcPriceMethodResponse calcPriceMethod) {
        this.calcPriceMethod = calcPriceMethod;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCookingMethod() {
        return cookingMethod;
    }

    public void setCookingMethod(String cookingMethod) {
        this.cookingMethod = cookingMethod;
    }

    /**
     * Leaves the strings, calcPriceMethod and salesExtractAmount null and the ints at 0.
     */
    public SkuPackageValueResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in a fixed order that the Parcel constructor mirrors field by field. Any added field
     * must be placed at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chainGoodsId);
        dest.writeString(this.activeSkuId);
        dest.writeInt(this.count);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeInt(this.order);
        dest.writeInt(this.sellPrice);
        dest.writeParcelable(this.calcPriceMethod, flags);
        dest.writeString(this.cookingMethod);
        dest.writeString(this.activeSkuDesc);
        // writeValue tags the value with its type, so both a Long and a null survive the round
        // trip.
        dest.writeValue(this.salesExtractAmount);
    }

    protected SkuPackageValueResponse(Parcel in) {
        this.chainGoodsId = in.readString();
        this.activeSkuId = in.readString();
        this.count = in.readInt();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.order = in.readInt();
        this.sellPrice = in.readInt();
        // The nested object is resolved with its own class loader and comes back null if null was
        // written.
        this.calcPriceMethod = in.readParcelable(CalcPriceMethodResponse.class.getClassLoader());
        this.cookingMethod = in.readString();
        this.activeSkuDesc = in.readString();
        // The cast is needed because readValue returns Object. It holds because only a Long or
        // null is written at this position.
        this.salesExtractAmount = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR. It is reached, for example, when
     * MerchandiseSkuValueResponse reads its nested value with this class's loader.
     */
    public static final Creator<SkuPackageValueResponse> CREATOR = new Creator<SkuPackageValueResponse>() {
        @Override
        public SkuPackageValueResponse createFromParcel(Parcel source) {
            return new SkuPackageValueResponse(source);
        }

        @Override
        public SkuPackageValueResponse[] newArray(int size) {
            return new SkuPackageValueResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkuPackageValueResponse)) return false;

        SkuPackageValueResponse that = (SkuPackageValueResponse) o;

        // The int fields are compared directly. Each reference field is then compared with equals,
        // and a null counts as equal only to another null.
        if (getCount() != that.getCount()) return false;
        if (getOrder() != that.getOrder()) return false;
        if (getSellPrice() != that.getSellPrice()) return false;
        if (getChainGoodsId() != null ? !getChainGoodsId().equals(that.getChainGoodsId()) : that.getChainGoodsId() != null)
            return false;
        if (getActiveSkuId() != null ? !getActiveSkuId().equals(that.getActiveSkuId()) : that.getActiveSkuId() != null)
            return false;
        if (getGoodsId() != null ? !getGoodsId().equals(that.getGoodsId()) : that.getGoodsId() != null)
            return false;
        if (getGoodsName() != null ? !getGoodsName().equals(that.getGoodsName()) : that.getGoodsName() != null)
            return false;
        if (getCalcPriceMethod() != null ? !getCalcPriceMethod().equals(that.getCalcPriceMethod()) : that.getCalcPriceMethod() != null)
            return false;
        if (getCookingMethod() != null ? !getCookingMethod().equals(that.getCookingMethod()) : that.getCookingMethod() != null)
            return false;
        return getActiveSkuDesc() != null ? getActiveSkuDesc().equals(that.getActiveSkuDesc()) : that.getActiveSkuDesc() == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields in with a factor of 31, counting nulls as 0, and int arithmetic wraps
        // on overflow. For example, count 1 with everything else zero or null gives 31^7 =
        // 27512614111, which is stored as 1742810335.
        int result = getChainGoodsId() != null ? getChainGoodsId().hashCode() : 0;
        result = 31 * result + (getActiveSkuId() != null ? getActiveSkuId().hashCode() : 0);
        result = 31 * result + getCount();
        result = 31 * result + (getGoodsId() != null ? getGoodsId().hashCode() : 0);
        result = 31 * result + (getGoodsName() != null ? getGoodsName().hashCode() : 0);
        result = 31 * result + getOrder();
        result = 31 * result + getSellPrice();
        result = 31 * result + (getCalcPriceMethod() != null ? getCalcPriceMethod().hashCode() : 0);
        result = 31 * result + (getCookingMethod() != null ? getCookingMethod().hashCode() : 0);
        result = 31 * result + (getActiveSkuDesc() != null ? getActiveSkuDesc().hashCode() : 0);
        return result;
    }
}
