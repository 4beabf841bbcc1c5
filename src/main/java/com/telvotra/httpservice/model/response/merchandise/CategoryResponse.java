/*
 * Represents one merchandise category with its type, code, id, display name, order string, shop,
 * version, goods ids, nested SKU lists and two extra strings. It plugs into a picker by supplying
 * id as the identifier and name as the shown text, and it sorts by its numeric order. It crosses
 * Android component boundaries as a Parcelable whose write and read sequences must stay aligned
 * field by field.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.framework.view.widget.picker.IPickerData;
import com.telvotra.httpservice.model.response.BaseCompile;

import java.util.List;

/**
 * 商品类目单个实体
 */

public class CategoryResponse extends BaseCompile implements Parcelable, IPickerData, Comparable<CategoryResponse> {

    /**
     * 会员价商品
     */
    public final static String CATEGORY_CODE_MEMBER_PRICE = "MEMBER_PRICE";

    /**
     * 快销商品
     */
    public final static String CATEGORY_CODE_QUICK_MENU = "QUICK_MENU";

    /**
     * 自定义商品类目
     */
    public final static String CATEGORY_CODE_CUSTOM_CATEGORY = "CUSTOM_CATEGORY";

    /**
     * 连锁老板模式
     */
    public final static String CATEGORY_TYPE_CHAIN = "CHAIN";

    /**
     * {@link #relativeShop}
     * 门店商家-门店老板
     */
    public final static String CATEGORY_TYPE_BRANCH_SELF = "BRANCH_SELF";
    /**
     * categoryType : CHAIN
     * code : MEMBER_PRICE
     * id : 20180925111347583P2J1TZQ
     * name : 自定义商品类目
     * order : 1
     * shopId : 20180925101914343VPMC3VA
     * version : 20180830181120806VTF7TAAU
     */

    private String categoryType;

    /**
     * Checked by isCustomCategory against CATEGORY_CODE_CUSTOM_CATEGORY; the other code constants
     * are not consulted anywhere in this class.
     */
    private String code;

    private String id;

    private String name;

    /**
     * Kept as a string but parsed as an integer by compareTo.
     */
    private String order;

    private String shopId;

    private String version;

    private List<String> goodsIds;


    private List<GetCateBySellStateResponse> cateSkuList;


    public String getRelativeShop() {
        return relativeShop;
    }

    public void setRelativeShop(String relativeShop) {
        this.relativeShop = relativeShop;
    }

    private String relativeShop;

    public CategoryResponse(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 是否是自定义的
     *
     * @return true:自定义类目
     */
    public boolean isCustomCategory(){
        // TextUtils.equals is null-safe, so a category with no code is simply not custom.
        return TextUtils.equals(CATEGORY_CODE_CUSTOM_CATEGORY,code);
    }

    /**
     * Hands the category id to the picker as its identifier; a null id is returned as is.
     */
    @Override
    public String getUDID() {
        return id;
    }

    private String virtual;

    public String getVirtual() {
        return virtual;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public List<GetCateBySellStateResponse> getCateSkuList() {
        return cateSkuList;
    }

    public void setCateSkuList(List<GetCateBySellStateResponse> cateSkuList) {
        this.cateSkuList = cateSkuList;
    }



    public CategoryResponse() {


    }

    /**
     * The picker shows name as the entry text.
     */
    @Override
    public String getShowItem() {
        return name;
    }

    /**
     * Copies every field except relativeShop and virtual, which stay null in the copy. goodsIds
     * and cateSkuList are assigned by reference, so both objects share the same list instances and
     * a change made through one is seen by the other.
     */
    public CategoryResponse(CategoryResponse categoryResponse) {
        this.categoryType = categoryResponse.categoryType;

        this.code = categoryResponse.code;

        this.id = categoryResponse.id;

        this.name = categoryResponse.name;

        this.order = categoryResponse.order;

        this.shopId = categoryResponse.shopId;

        this.version = categoryResponse.version;

        this.goodsIds = categoryResponse.goodsIds;
        this.cateSkuList = categoryResponse.cateSkuList;
    }

    /**
     * Sets everything except cateSkuList, which remains null.
     */
    public CategoryResponse(String categoryType, String code, String id, String name, String order, String shopId, String version, List<String> goodsIds, String relativeShop, String virtual) {
        this.categoryType = categoryType;
        this.code = code;
        this.id = id;
        this.name = name;
        this.order = order;
        this.shopId = shopId;
        this.version = version;
        this.goodsIds = goodsIds;
        this.relativeShop = relativeShop;
        this.virtual = virtual;
    }

    @Override
    public int compareTo(@NonNull CategoryResponse o) {
        // Both orders must be non-empty to compare; if either is null or empty, the result is 0
        // and the pair counts as equal. Otherwise the strings are parsed and subtracted: "3"
        // against "10" gives -7, so "3" sorts first, where a string comparison would put "10"
        // first. A non-numeric order makes Integer.valueOf throw NumberFormatException.
        return !TextUtils.isEmpty(this.getOrder()) && !TextUtils.isEmpty(o.getOrder()) ? Integer.valueOf(this.getOrder()) - Integer.valueOf(o.getOrder()) : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten fields are written before cateSkuList, with goodsIds as a string list. The Parcel
        // constructor reads the same eleven values in the same sequence, so any field added here
        // must be added there at the same position.
        dest.writeString(this.categoryType);
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.order);
        dest.writeString(this.shopId);
        dest.writeString(this.version);
        dest.writeStringList(this.goodsIds);
        dest.writeString(this.relativeShop);
        dest.writeString(this.virtual);
        dest.writeTypedList(this.cateSkuList);
    }

    protected CategoryResponse(Parcel in) {
        this.categoryType = in.readString();
        this.code = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.order = in.readString();
        this.shopId = in.readString();
        this.version = in.readString();
        this.goodsIds = in.createStringArrayList();
        this.relativeShop = in.readString();
        this.virtual = in.readString();
        // Each nested element is rebuilt through GetCateBySellStateResponse.CREATOR, and a list
        // written as null comes back null.
        this.cateSkuList = in.createTypedArrayList(GetCateBySellStateResponse.CREATOR);
    }

    public static final Creator<CategoryResponse> CREATOR = new Creator<CategoryResponse>() {
        @Override
        public CategoryResponse createFromParcel(Parcel source) {
            return new CategoryResponse(source);
        }

        @Override
        public CategoryResponse[] newArray(int size) {
            return new CategoryResponse[size];
        }
    };
}
