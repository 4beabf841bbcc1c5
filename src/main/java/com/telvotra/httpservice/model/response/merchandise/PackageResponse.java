/*
 * Models one package entry of a merchandise response: scalar fields, a nested
 * CalcPriceMethodResponse, lists of ids and nested responses, and a local selection flag. The only
 * logic is in the Parcelable part. writeToParcel writes alias, calcPriceMethod and the remaining
 * scalars, then the lists, and the Parcel constructor reads them back in the same sequence. A new
 * field must therefore go in at the same position in both methods. The selection flag is not
 * written to the parcel.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Package:com.telvotra.httpservice.model.response.merchandise
 */

public class PackageResponse implements Parcelable{

    private String alias;
    private CalcPriceMethodResponse calcPriceMethod;
    private String chainGoodsId;
    private int costPrice;
    private String description;
    private String goodsName;
    private String goodsNumber;
    private String id;
    private int memberPrice;
    private int nums;
    private String packageType;
    private String removeStatus;
    private int sellPrice;
    private String sellState;
    private int sellVolume;
    private String shelveState;
    private int shopId;
    private String skuType;
    private int stock;
    private String version;

    /**
     * The list setters keep the caller's list object and the getters return that same object. A
     * change made through either side is visible to the other.
     */
    private List<CategoryResponse> categoryVOS;
    private List<CookingMethodResponse> cookingMethods;
    private List<Integer> joinedActivityIds;
    private List<String> joinedDoubleIds;
    private List<String> joinedPackageIds;
    private List<Integer> mediaIds;
    private List<MerchandiseSkuResponse> skuList;
    private List<SkuPropertyResponse> skuPropertyList;
    private List<SnackResponse> snackVOS;
    private List<MerchandiseTagResponse> tagVOS;

    /**
     * Selection state kept only in memory. writeToParcel does not write it, so a copy rebuilt from
     * a parcel always starts unselected.
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public CalcPriceMethodResponse getCalcPriceMethod() {
        return calcPriceMethod;
    }

    public void setCalcPriceMethod(CalcPriceMethodResponse calcPriceMethod) {
        this.calcPriceMethod = calcPriceMethod;
    }

    public String getChainGoodsId() {
        return chainGoodsId;
    }

    public void setChainGoodsId(String chainGoodsId) {
        this.chainGoodsId = chainGoodsId;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(int memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getRemoveStatus() {
        return removeStatus;
    }

    public void setRemoveStatus(String removeStatus) {
        this.removeStatus = removeStatus;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellState() {
        return sellState;
    }

    public void setSellState(String sellState) {
        this.sellState = sellState;
    }

    public int getSellVolume() {
        return sellVolume;
    }

    public void setSellVolume(int sellVolume) {
        this.sellVolume = sellVolume;
    }

    public String getShelveState() {
        return shelveState;
    }

    public void setShelveState(String shelveState) {
        this.shelveState = shelveState;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<CategoryResponse> getCategoryVOS() {
        return categoryVOS;
    }

    public void setCategoryVOS(List<CategoryResponse> categoryVOS) {
        this.categoryVOS = categoryVOS;
    }

    public List<CookingMethodResponse> getCookingMethods() {
        return cookingMethods;
    }

    public void setCookingMethods(List<CookingMethodResponse> cookingMethods) {
        this.cookingMethods = cookingMethods;
    }

    public List<Integer> getJoinedActivityIds() {
        return joinedActivityIds;
    }

    public void setJoinedActivityIds(List<Integer> joinedActivityIds) {
        this.joinedActivityIds = joinedActivityIds;
    }

    public List<String> getJoinedDoubleIds() {
        return joinedDoubleIds;
    }

    public void setJoinedDoubleIds(List<String> joinedDoubleIds) {
        this.joinedDoubleIds = joinedDoubleIds;
    }

    public List<String> getJoinedPackageIds() {
        return joinedPackageIds;
    }

    public void setJoinedPackageIds(List<String> joinedPackageIds) {
        this.joinedPackageIds = joinedPackageIds;
    }

    public List<Integer> getMediaIds() {
        return mediaIds;
    }

    public void setMediaIds(List<Integer> mediaIds) {
        this.mediaIds = mediaIds;
    }

    public List<MerchandiseSkuResponse> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<MerchandiseSkuResponse> skuList) {
        this.skuList = skuList;
    }

    public List<SkuPropertyResponse> getSkuPropertyList() {
        return skuPropertyList;
    }

    public void setSkuPropertyList(List<SkuPropertyResponse> skuPropertyList) {
        this.skuPropertyList = skuPropertyList;
    }

    public List<SnackResponse> getSnackVOS() {
        return snackVOS;
    }

    public void setSnackVOS(List<SnackResponse> snackVOS) {
        this.snackVOS = snackVOS;
    }

    public List<MerchandiseTagResponse> getTagVOS() {
        return tagVOS;
    }

    public void setTagVOS(List<MerchandiseTagResponse> tagVOS) {
        this.tagVOS = tagVOS;
    }

    /**
     * Leaves every list null and every int at 0, whereas an instance built from a parcel has empty
     * lists in place of most of the nulls.
     */
    public PackageResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alias);
        // The nested object is written through its own writeToParcel, after a marker that lets a
        // null value be read back as null.
        dest.writeParcelable(this.calcPriceMethod, flags);
        dest.writeString(this.chainGoodsId);
        dest.writeInt(this.costPrice);
        dest.writeString(this.description);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsNumber);
        dest.writeString(this.id);
        dest.writeInt(this.memberPrice);
        dest.writeInt(this.nums);
        dest.writeString(this.packageType);
        dest.writeString(this.removeStatus);
        dest.writeInt(this.sellPrice);
        dest.writeString(this.sellState);
        dest.writeInt(this.sellVolume);
        dest.writeString(this.shelveState);
        dest.writeInt(this.shopId);
        dest.writeString(this.skuType);
        dest.writeInt(this.stock);
        dest.writeString(this.version);
        // writeList tags each element with its type so that readList can rebuild it, and it writes
        // a null list as a length of -1.
        dest.writeList(this.categoryVOS);
        dest.writeList(this.cookingMethods);
        dest.writeList(this.joinedActivityIds);
        // These two string lists use writeStringList, so they must be read back with
        // createStringArrayList and not with readList.
        dest.writeStringList(this.joinedDoubleIds);
        dest.writeStringList(this.joinedPackageIds);
        dest.writeList(this.mediaIds);
        dest.writeList(this.skuList);
        dest.writeList(this.skuPropertyList);
        dest.writeList(this.snackVOS);
        dest.writeList(this.tagVOS);
    }

    /**
     * Rebuilds the object from a parcel produced by writeToParcel. Reading one value too many or
     * too few shifts every value after it.
     */
    protected PackageResponse(Parcel in) {
        this.alias = in.readString();
        this.calcPriceMethod = in.readParcelable(CalcPriceMethodResponse.class.getClassLoader());
        this.chainGoodsId = in.readString();
        this.costPrice = in.readInt();
        this.description = in.readString();
        this.goodsName = in.readString();
        this.goodsNumber = in.readString();
        this.id = in.readString();
        this.memberPrice = in.readInt();
        this.nums = in.readInt();
        this.packageType = in.readString();
        this.removeStatus = in.readString();
        this.sellPrice = in.readInt();
        this.sellState = in.readString();
        this.sellVolume = in.readInt();
        this.shelveState = in.readString();
        this.shopId = in.readInt();
        this.skuType = in.readString();
        this.stock = in.readInt();
        this.version = in.readString();
        // Each target list is created empty first because readList appends into an existing list.
        // When the written list was null, nothing is appended, so the field ends up as an empty
        // list rather than null.
        this.categoryVOS = new ArrayList<CategoryResponse>();
        in.readList(this.categoryVOS, CategoryResponse.class.getClassLoader());
        this.cookingMethods = new ArrayList<CookingMethodResponse>();
        in.readList(this.cookingMethods, CookingMethodResponse.class.getClassLoader());
        this.joinedActivityIds = new ArrayList<Integer>();
        in.readList(this.joinedActivityIds, Integer.class.getClassLoader());
        // Unlike the other lists, createStringArrayList returns null when a null list was written,
        // so joinedDoubleIds and joinedPackageIds can still be null after unparcelling.
        this.joinedDoubleIds = in.createStringArrayList();
        this.joinedPackageIds = in.createStringArrayList();
        this.mediaIds = new ArrayList<Integer>();
        in.readList(this.mediaIds, Integer.class.getClassLoader());
        this.skuList = new ArrayList<MerchandiseSkuResponse>();
        // The loader passed here is the one used to resolve the Parcelable element class, so it
        // must be able to load MerchandiseSkuResponse for the items of skuList.
        in.readList(this.skuList, MerchandiseSkuResponse.class.getClassLoader());
        this.skuPropertyList = new ArrayList<SkuPropertyResponse>();
        in.readList(this.skuPropertyList, SkuPropertyResponse.class.getClassLoader());
        this.snackVOS = new ArrayList<SnackResponse>();
        in.readList(this.snackVOS, SnackResponse.class.getClassLoader());
        this.tagVOS = new ArrayList<MerchandiseTagResponse>();
        in.readList(this.tagVOS, MerchandiseTagResponse.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR whenever a PackageResponse is read
     * from a parcel.
     */
    public static final Parcelable.Creator<PackageResponse> CREATOR = new Parcelable.Creator<PackageResponse>() {
        @Override
        public PackageResponse createFromParcel(Parcel source) {
            return new PackageResponse(source);
        }

        @Override
        public PackageResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the parcel reader then fills.
            return new PackageResponse[size];
        }
    };
}
