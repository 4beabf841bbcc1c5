/*
 * Describes a pricing unit for merchandise: its unit name, its pricing method, the shop that owns
 * it, the linked goods ids and a system-or-custom status. It serves three kinds of consumers:
 * display through IDataManageResponse, a picker through IPickerData and sorting through
 * Comparable. The pricing method drives both the head id and the header text, which come from
 * EnumMerchandise.CALCULATE_METHOD, so units can be grouped by their method. Gson fills
 * priceMethod from the JSON key priceMothed. The Parcel constructor mirrors the fixed order of
 * writeToParcel, including the goods id list.
 */
package com.telvotra.httpservice.model.response.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.framework.common.BaseApplication;
import com.framework.common.utils.CompatUtil;
import com.framework.view.widget.picker.IPickerData;
import com.google.gson.annotations.SerializedName;
import com.telvotra.httpservice.R;
import com.telvotra.httpservice.constant.EnumMerchandise;

import java.util.List;

/**
 * Description: 商品单位
 */

public class MerchandiseUnitResponse implements IDataManageResponse, Comparable, IPickerData {

    /**
     * These are int codes for the two pricing manners, while priceMethod itself is held as a
     * String.
     */
    public static final int PRICING_MANNER_COUNT = 1;

    public static final int PRICING_MANNER_WEIGHT = 2;

    /**
     * These are candidate values for customStatus; the class does not check that customStatus
     * holds one of them.
     */
    public static final String CUSTOM_STATUS_SYSTEM = "SYSTEM";

    public static final String CUSTOM_STATUS_CUSTOM = "CUSTOM";

    private String merchandiseUnitId;
    /**
     * The JSON key is spelled priceMothed, and Gson maps that key onto this field; changing the
     * annotation value would stop the field from being filled.
     */
    @SerializedName("priceMothed")
    private String priceMethod;
    private String priceUnit;
    private int shopId;
    private String version;

    private List<String> goodsIds;

    private String customStatus;

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getCustomStatus() {
        return customStatus;
    }

    public void setCustomStatus(String customStatus) {
        this.customStatus = customStatus;
    }

    public String getMerchandiseUnitId() {
        return merchandiseUnitId;
    }

    public void setMerchandiseUnitId(String merchandiseUnitId) {
        this.merchandiseUnitId = merchandiseUnitId;
    }

    public String getPriceMethod() {
        return priceMethod;
    }

    /**
     * Sets priceMethod, the same field that getPriceMethod reads and that Gson fills from
     * priceMothed.
     */
    public void setPriceethod(String priceMothed) {
        this.priceMethod = priceMothed;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public MerchandiseUnitResponse(String priceMethod, String priceUnit) {
        this.priceMethod = priceMethod;
        this.priceUnit = priceUnit;
    }

    public MerchandiseUnitResponse() {
    }

    @Override
    public int getHeadId() {
        // Delegates to EnumMerchandise.CALCULATE_METHOD, so units with the same priceMethod get
        // the same head id and can be grouped.
        return EnumMerchandise.CALCULATE_METHOD.getId(priceMethod);
    }

    @Override
    public String getHeader() {
        // Picks the weight or quantity label from string resources according to priceMethod and
        // appends the fixed suffix "单位"; this needs BaseApplication's instance to be available.
        return EnumMerchandise.CALCULATE_METHOD.isWeight(priceMethod) ?
                CompatUtil.getString(BaseApplication.getInstance(), R.string.data_unit_weight) + "单位":
                CompatUtil.getString(BaseApplication.getInstance(), R.string.data_unit_quantity) + "单位";
    }

    /***
     *
     * @return priceUnit
     */
    @Override
    public String getFirstText() {
        return priceUnit;
    }

    /**
     * 根据计价方式排序
     * @param another MerchandiseUnitResponse
     * @return a positive integer, zero, or a negative integer as this object is greater than, equal to, or less than another
     */
    @Override
    public int compareTo(@NonNull Object another) {
        // Orders units by the plain String order of priceMethod, so "1" sorts before "2". An
        // argument of any other type throws ClassCastException, and a null priceMethod on either
        // side throws NullPointerException.
        MerchandiseUnitResponse data = (MerchandiseUnitResponse)another;
        String source = priceMethod;
        String target = data.getPriceMethod();
        return source.compareTo(target);
    }

    @Override
    public String getShowItem() {
        // The picker shows the unit name, the same text that getFirstText returns.
        return getPriceUnit();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is four strings, ending with customStatus, then an int, the goods id
        // list and finally version; the Parcel constructor reads in the same order.
        dest.writeString(this.merchandiseUnitId);
        dest.writeString(this.priceMethod);
        dest.writeString(this.priceUnit);
        dest.writeString(this.customStatus);
        dest.writeInt(this.shopId);
        dest.writeStringList(this.goodsIds);
        dest.writeString(this.version);
    }

    protected MerchandiseUnitResponse(Parcel in) {
        this.merchandiseUnitId = in.readString();
        this.priceMethod = in.readString();
        this.priceUnit = in.readString();
        this.customStatus = in.readString();
        this.shopId = in.readInt();
        // Pairs with writeStringList and yields a new list, or null if a null list was written.
        this.goodsIds = in.createStringArrayList();
        this.version = in.readString();
    }

    public static final Creator<MerchandiseUnitResponse> CREATOR = new Creator<MerchandiseUnitResponse>() {
        @Override
        public MerchandiseUnitResponse createFromParcel(Parcel source) {
            return new MerchandiseUnitResponse(source);
        }

        @Override
        public MerchandiseUnitResponse[] newArray(int size) {
            return new MerchandiseUnitResponse[size];
        }
    };
}
