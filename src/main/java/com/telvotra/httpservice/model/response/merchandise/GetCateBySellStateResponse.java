/*
 * Models one goods record from a lookup by shop and selling state: its id, name, pricing method,
 * sku, category ids and sku type. getSkuValueName and getUDID derive a display label and an
 * identifier from the nested sku. The Parcelable methods let the record travel between Android
 * components by writing and reading this class's six fields in one fixed order.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.framework.common.utils.TextViewUtil;
import com.telvotra.httpservice.model.response.BaseCompile;

import java.util.List;

/**
 * <p>用途：根据店铺id 和 查询停售和在售的参数 获取商品</p>
 */
public class GetCateBySellStateResponse extends BaseCompile implements Parcelable {

    private String id;//商品id
    private String goodsName;//商品名
    private CalcPriceMethodResponse calcPriceMethod;//计价方式

    private MerchandiseSkuResponse sku;  //商品规格
    private List<String>  categoryIds;  //分类id
    private String skuType;//  商品规格类型
    /**
     * 获取sku 名字，多个规格值之间以 "|" 分隔
     */
    public String getSkuValueName() {
        // Returns an empty string rather than null when there is no sku or it has no values, so
        // callers can show the result directly.
        StringBuffer sb = new StringBuffer("");
        if (sku == null || sku.getSkuValues() == null || sku.getSkuValues().isEmpty()) {
            return sb.toString();
        }
        // Joins the values in list order, so the values "Red" and "L" give "Red|L", with no
        // separator after the last value.
        for (int i = 0; i < sku.getSkuValues().size(); i++) {
            sb.append(TextViewUtil.valueOf(sku.getSkuValues().get(i).getValue()));
            // No separator is added after the last value or after a null or empty value.
            if (i + 1 == sku.getSkuValues().size()) {
            } else if (TextUtils.isEmpty(sku.getSkuValues().get(i).getValue())) {
            } else {
                sb.append("|");
            }
        }
        return sb.toString();
    }

    /**
     * 获取sku id，无sku时返回空串
     */
    @Override
    public String getUDID() {
        // Overrides the base identifier with the sku id, so a goods item without a sku yields an
        // empty string.
        return sku == null ? "" : sku.getSkuId();
    }

    @Override
    public String toString() {
        // Puts the base class's own text before this class's fields.
        return "GetCateBySellStateResponse{" + super.toString() +
                ",id='" + id + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", calcPriceMethod=" + calcPriceMethod +
                ", sku=" + sku +
                ", categoryIds=" + categoryIds +
                ", skuType='" + skuType + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public CalcPriceMethodResponse getCalcPriceMethod() {
        return calcPriceMethod;
    }

    public void setCalcPriceMethod(CalcPriceMethodResponse calcPriceMethod) {
        this.calcPriceMethod = calcPriceMethod;
    }

    public MerchandiseSkuResponse getSku() {
        return sku;
    }

    public void setSku(MerchandiseSkuResponse sku) {
        this.sku = sku;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public GetCateBySellStateResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, so a new field has
        // to be added to both in the same position.
        dest.writeString(this.id);
        dest.writeString(this.goodsName);
        dest.writeParcelable(this.calcPriceMethod, flags);
        dest.writeParcelable(this.sku, flags);
        dest.writeStringList(this.categoryIds);
        dest.writeString(this.skuType);
    }

    protected GetCateBySellStateResponse(Parcel in) {
        this.id = in.readString();
        this.goodsName = in.readString();
        // Nested parcelables are read with their own class loaders, and a null written by
        // writeParcelable comes back as null.
        this.calcPriceMethod = in.readParcelable(CalcPriceMethodResponse.class.getClassLoader());
        this.sku = in.readParcelable(MerchandiseSkuResponse.class.getClassLoader());
        this.categoryIds = in.createStringArrayList();
        this.skuType = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor when a bundle or intent is
     * unpacked.
     */
    public static final Creator<GetCateBySellStateResponse> CREATOR = new Creator<GetCateBySellStateResponse>() {
        @Override
        public GetCateBySellStateResponse createFromParcel(Parcel source) {
            return new GetCateBySellStateResponse(source);
        }

        @Override
        public GetCateBySellStateResponse[] newArray(int size) {
            return new GetCateBySellStateResponse[size];
        }
    };
}
