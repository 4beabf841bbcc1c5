/*
 * Holds one merchandise item from the service and lets it be passed between Android components as
 * a Parcelable. Most members are plain accessors. The logic lies in id-based membership checks
 * against lists, SKU-type and status tests built on EnumMerchandise values, ordering by the
 * nullable order field, and min/max price lookups over the SKUs. Those lookups cache prices in
 * priceList and memberPriceList. The parcel constructor and writeToParcel must keep the same field
 * order, because values are read back by position. Both price caches travel in the parcel too.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.BaseCompile;
import com.telvotra.httpservice.model.response.data.MerchandiseTagResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 商品信息
 */
public class MerchandiseResponse extends BaseCompile implements Parcelable, Comparable<MerchandiseResponse> {

    /**
     * Values for the mark argument of getMinOrMaxPrice and getMinOrMaxMemberPrice. Only PRICE_MAX
     * is tested, so PRICE_MIN or any other int selects the minimum.
     */
    public static final int PRICE_MAX = 0;
    public static final int PRICE_MIN = 1;

    private String alias;                                 // 商品别名
    private String chainGoodsId;                         // 连锁商品ID
    private int costPrice;                               // 成本价
    private String description;                          // 简介
    private String goodsName;                            // 商品名称
    private String goodsNumber;                          // 商品条码
    private String id;                                   // 商品ID
    private int memberPrice;                             // 会员价
    /**
     * Defaults here, and on sellState, shelveState and skuType, apply only to the no-argument
     * constructor. The parcel constructor overwrites them with whatever string was written,
     * including null.
     */
    private String packageType = EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.NONE.getPackageType();       // 商品组合标识
    private String removeStatus; //回收站的商品
    private int sellPrice;                               // 销售价
    private String sellState = EnumMerchandise.MERCHANDISE_SELL_STATE.AVAILABLE.getStatus();          // 销售状态
    private int sellVolume;                              // 销量
    private String shelveState = EnumMerchandise.MERCHANDISE_SHELVE_STATE.ON_LINE.getStatus(); // 上下架状态
    private int shopId;                                  // 店铺ID
    /**
     * With this NONE default, a freshly built item answers true to isNormalCate and false to
     * isMultiCate.
     */
    private String skuType = EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType();            // sku类型
    private int stock;                                   // 库存
    private String version;                              // 版本
    private List<CookingMethodResponse> cookingMethods;           // 菜品制作方法
    private List<MerchandiseJoinedResponse> joinedActivityIds;            // 参与的营销活动
    private List<String> joinedDoubleIds;                // 参与的买一送一活动
    private List<String> joinedPackageIds;               // 参与的套餐活动
    private List<Long> mediaIds;                         // 美图ID
    private CalcPriceMethodResponse calcPriceMethod;              // 计价方式
    private List<CategoryResponse> categories;                 // 分类
    private List<MerchandiseSkuResponse> skuList;                 // sku列表
    private List<SkuPropertyResponse> skuPropertyList;            // sku属性定义
    private List<SnackResponse> snacks;                     // 小食
    private List<MerchandiseTagResponse> tags;                     // 标签
    /**
     * Sort key for compareTo. It is a boxed Integer so that an absent value stays null; it is
     * parcelled with writeValue/readValue to keep that null.
     */
    private Integer order;

    //是否可点击
    private boolean clickable = true;

    //辣度
    private String scoville;

    //商品日程改价
    private List<GoodsAdjustPriceEntity> scheduleDiscounts;

    //是否是虚拟商品
    private String virtual;
    //是否是打印不分单
    private boolean donotPrint;
    //销售拆账金额
    private Long salesExtractAmount;
    //是否企业可售
    private boolean enterpriseSellEnabled=false;
    //是否分店可售
    private boolean shopSellEnabled=true;

    /**
     * Caches filled lazily from skuList by getMinOrMaxPrice and getMinOrMaxMemberPrice. Once
     * filled, they are not rebuilt when skuList changes.
     */
    private List<Integer> priceList;
    private List<Integer> memberPriceList;

    public boolean isEnterpriseSellEnabled() {
        return enterpriseSellEnabled;
    }

    public void setEnterpriseSellEnabled(boolean enterpriseSellEnabled) {
        this.enterpriseSellEnabled = enterpriseSellEnabled;
    }

    public boolean isShopSellEnabled() {
        return shopSellEnabled;
    }

    public void setShopSellEnabled(boolean shopSellEnabled) {
        this.shopSellEnabled = shopSellEnabled;
    }

    /**
     * Never returns null: an unset amount reads as 0. The field itself stays null, and
     * writeToParcel sends that null, not the 0.
     */
    public Long getSalesExtractAmount() {
        return salesExtractAmount == null ? 0 : salesExtractAmount;
    }

    public void setSalesExtractAmount(Long salesExtractAmount) {
        this.salesExtractAmount = salesExtractAmount;
    }

    public boolean isDonotPrint() {
        return donotPrint;
    }

    public void setDonotPrint(boolean donotPrint) {
        this.donotPrint = donotPrint;
    }

    /**
     * The item's identity for BaseCompile is its id, so two instances with the same id share one
     * UDID.
     */
    @Override
    public String getUDID() {
        return id;
    }

    public String getVirtual() {
        return virtual;
    }

    public void setVirtual(String virtual) {
        this.virtual = virtual;
    }

    public List<GoodsAdjustPriceEntity> getScheduleDiscounts() {
        return scheduleDiscounts;
    }

    public void setScheduleDiscounts(List<GoodsAdjustPriceEntity> scheduleDiscounts) {
        this.scheduleDiscounts = scheduleDiscounts;
    }

    /**
     * Returns the cache itself, not a copy. Passing null or an empty list to setPriceList makes
     * the next getMinOrMaxPrice rebuild it from skuList. A non-empty list is used as-is in place
     * of SKU prices.
     */
    public List<Integer> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<Integer> priceList) {
        this.priceList = priceList;
    }

    /**
     * Same cache rules as the price list, but for member prices read by getMinOrMaxMemberPrice.
     */
    public List<Integer> getMemberPriceList() {
        return memberPriceList;
    }

    public void setMemberPriceList(List<Integer> memberPriceList) {
        this.memberPriceList = memberPriceList;
    }

    /**
     * A null or empty value reads as "NONE". The stored field is left unchanged, and the parcel
     * carries the raw value.
     */
    public String getScoville() {
        return TextUtils.isEmpty(scoville) ? "NONE" : scoville;
    }

    public void setScoville(String scoville) {
        this.scoville = scoville;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public MerchandiseResponse() {
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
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

    public List<CookingMethodResponse> getCookingMethods() {
        return cookingMethods;
    }

    public void setCookingMethods(List<CookingMethodResponse> cookingMethods) {
        this.cookingMethods = cookingMethods;
    }

    public List<MerchandiseJoinedResponse> getJoinedActivityIds() {
        return joinedActivityIds;
    }

    public void setJoinedActivityIds(List<MerchandiseJoinedResponse> joinedActivityIds) {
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

    public List<Long> getMediaIds() {
        return mediaIds;
    }

    public void setMediaIds(List<Long> mediaIds) {
        this.mediaIds = mediaIds;
    }

    public CalcPriceMethodResponse getCalcPriceMethod() {
        return calcPriceMethod;
    }

    public void setCalcPriceMethod(CalcPriceMethodResponse calcPriceMethod) {
        this.calcPriceMethod = calcPriceMethod;
    }

    public List<CategoryResponse> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryResponse> categories) {
        this.categories = categories;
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

    public List<SnackResponse> getSnacks() {
        return snacks;
    }

    public void setSnacks(List<SnackResponse> snacks) {
        this.snacks = snacks;
    }

    public List<MerchandiseTagResponse> getTags() {
        return tags;
    }

    public void setTags(List<MerchandiseTagResponse> tags) {
        this.tags = tags;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Linear scan that stops at the first element whose id equals this item's id. A null or empty
     * list gives false. TextUtils.equals treats two nulls as equal, so an item with a null id
     * matches an element that also has a null id.
     */
    public boolean isContainsOfList(List<MerchandiseResponse> merchandiseResponses) {

        boolean isContains = false;

        if (merchandiseResponses != null && !merchandiseResponses.isEmpty()) {

            for (MerchandiseResponse merchandiseResponse : merchandiseResponses) {

                if (TextUtils.equals(merchandiseResponse.getId(), id)) {

                    isContains = true;

                    break;
                }
            }
        }

        return isContains;
    }

    /**
     * Same scan as isContainsOfList, but over bare id strings. Example: id "a7" against
     * ["b1","a7"] returns true on the second element.
     */
    public boolean isContainsOfIdList(List<String> merchandiseResponseIds) {

        boolean isContains = false;

        if (merchandiseResponseIds != null && !merchandiseResponseIds.isEmpty()) {

            for (String merchandiseResponseId : merchandiseResponseIds) {

                if (TextUtils.equals(merchandiseResponseId, id)) {

                    isContains = true;

                    break;
                }
            }
        }

        return isContains;
    }

    /**
     * Matches when the goods id inside an entry's SKU package value equals this item's id. Each
     * entry is expected to carry a package value. A null or empty list gives false.
     */
    public boolean isContainsOfValueList(List<MerchandiseSkuValueResponse> merchandiseSkuValueResponses) {

        boolean isContains = false;

        if (merchandiseSkuValueResponses != null && !merchandiseSkuValueResponses.isEmpty()) {

            for (MerchandiseSkuValueResponse merchandiseSkuValueResponse : merchandiseSkuValueResponses) {

                if (TextUtils.equals(merchandiseSkuValueResponse.getSkuPackageValue().getGoodsId(), id)) {

                    isContains = true;

                    break;
                }
            }
        }

        return isContains;
    }

    /**
     * Returns the first entry of the argument whose id matches one of this item's own categories.
     * The argument's instance is returned, not this item's. The outer loop walks this item's
     * categories. Example: own [A,B], argument [B,A] checks A first and returns the argument's A.
     * The argument must be non-null. An empty argument or an empty or null own list returns null.
     */
    public CategoryResponse isContainsOfCategor(List<CategoryResponse> categories) {
        if (getCategories() != null && !getCategories().isEmpty() && !categories.isEmpty()) {
            for (CategoryResponse categoryResponse : getCategories()) {
                for (CategoryResponse categoryResponse1 : categories) {
                    if (TextUtils.equals(categoryResponse.getId(), categoryResponse1.getId())) {
                        return categoryResponse1;
                    }
                }
            }
        }
        return null;
    }

    /**
     * On the first call the cache is built from the sell price of each SKU. After that it is
     * reused, so later changes to skuList are not seen until setPriceList(null). skuList must be
     * non-null when the cache is built, and must not be empty, or Collections.max/min
     * throws. Example: SKU prices 1200, 800, 1500 give 1500 for PRICE_MAX and 800 otherwise.
     */
    public int getMinOrMaxPrice(int mark) {

        if (priceList == null || priceList.isEmpty()) {
            priceList = new ArrayList<>();
            // Building the cache reads skuList, so it needs a non-null, non-empty SKU list at that
            // moment.
            for (MerchandiseSkuResponse merchandiseSkuResponse : skuList) {
                priceList.add(merchandiseSkuResponse.getSellPrice());
            }
        }

        return mark == PRICE_MAX ? Collections.max(priceList) : Collections.min(priceList);
    }

    /**
     * Works like getMinOrMaxPrice, but over each SKU's member price and with its own cache. The
     * same preconditions apply to skuList. Example: member prices 900, 700 give 900 for PRICE_MAX
     * and 700 for any other mark.
     */
    public int getMinOrMaxMemberPrice(int mark) {
        if (memberPriceList == null || memberPriceList.isEmpty()) {
            memberPriceList = new ArrayList<>();
            for (MerchandiseSkuResponse merchandiseSkuResponse : skuList) {
                memberPriceList.add(merchandiseSkuResponse.getMemberPrice());
            }
        }
        return mark == PRICE_MAX ? Collections.max(memberPriceList) : Collections.min(memberPriceList);
    }

    /**
     * False when no pricing method is set. Otherwise the pricing method decides whether the item
     * is sold by weight.
     */
    public boolean isWeightCate() {

        return getCalcPriceMethod() != null && getCalcPriceMethod().isMethodWeight();
    }

    /**
     * True for both SINGLE and COMPOSE SKU types. An item of type NONE is neither multi nor single
     * and is reported by isNormalCate instead.
     */
    public boolean isMultiCate() {

        return isSingleCate() || isComposeCate();
    }

    public boolean isSingleCate() {

        return TextUtils.equals(getSkuType(), EnumMerchandise.MERCHANDISE_SKU_TYPE.SINGLE.getSkuType());
    }

    public boolean isComposeCate() {

        return TextUtils.equals(getSkuType(), EnumMerchandise.MERCHANDISE_SKU_TYPE.COMPOSE.getSkuType());
    }

    public boolean isNormalCate() {

        return TextUtils.equals(getSkuType(), EnumMerchandise.MERCHANDISE_SKU_TYPE.NONE.getSkuType());
    }

    /**
     * Compares the remove status with the RECYCLE value. A null removeStatus does not match it.
     */
    public boolean isRecycle() {
        return TextUtils.equals(EnumMerchandise.CATE_REMOVE_STATUS.RECYCLE.getRemoveStatus(), getRemoveStatus());
    }

    /**
     * Ascending by order. Example: orders 3 and 5 give 3 - 5 = -2, so order 3 sorts first. If
     * either side has a null order, the two compare as equal.
     */
    @Override
    public int compareTo(@NonNull MerchandiseResponse o) {

        return o.getOrder() != null && getOrder() != null ? getOrder() - o.getOrder() : 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field means
     * changing both methods at the same position, or every later value is read into the wrong
     * field. Booleans travel as one byte, with non-zero meaning true.
     */
    protected MerchandiseResponse(Parcel in) {
        alias = in.readString();
        chainGoodsId = in.readString();
        costPrice = in.readInt();
        description = in.readString();
        goodsName = in.readString();
        goodsNumber = in.readString();
        id = in.readString();
        memberPrice = in.readInt();
        packageType = in.readString();
        removeStatus = in.readString();
        sellPrice = in.readInt();
        sellState = in.readString();
        sellVolume = in.readInt();
        shelveState = in.readString();
        shopId = in.readInt();
        skuType = in.readString();
        stock = in.readInt();
        version = in.readString();
        cookingMethods = in.createTypedArrayList(CookingMethodResponse.CREATOR);
        joinedActivityIds = in.createTypedArrayList(MerchandiseJoinedResponse.CREATOR);
        joinedDoubleIds = in.createStringArrayList();
        joinedPackageIds = in.createStringArrayList();
        // readList fills an existing list, so a fresh list is created first. mediaIds is therefore
        // never null after unparceling, even if it was null when written.
        mediaIds = new ArrayList<Long>();
        in.readList(mediaIds, Long.class.getClassLoader());
        calcPriceMethod = in.readParcelable(CalcPriceMethodResponse.class.getClassLoader());
        categories = in.createTypedArrayList(CategoryResponse.CREATOR);
        skuList = in.createTypedArrayList(MerchandiseSkuResponse.CREATOR);
        skuPropertyList = in.createTypedArrayList(SkuPropertyResponse.CREATOR);
        snacks = in.createTypedArrayList(SnackResponse.CREATOR);
        tags = in.createTypedArrayList(MerchandiseTagResponse.CREATOR);
        // readValue keeps a written null as null; a plain readInt could not carry the absence of
        // an order.
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        clickable = in.readByte() != 0;
        scoville = in.readString();
        scheduleDiscounts = in.createTypedArrayList(GoodsAdjustPriceEntity.CREATOR);
        virtual = in.readString();
        donotPrint = in.readByte() != 0;
        salesExtractAmount = (Long) in.readValue(Long.class.getClassLoader());
        enterpriseSellEnabled = in.readByte() != 0;
        shopSellEnabled = in.readByte() != 0;
        // After unparceling, these caches are never null, even if they were null when written.
        // getMinOrMaxPrice then uses carried values, and rebuilds an empty cache from skuList.
        priceList = new ArrayList<>();
        in.readList(priceList, Integer.class.getClassLoader());
        memberPriceList = new ArrayList<>();
        in.readList(memberPriceList, Integer.class.getClassLoader());
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirror of the parcel constructor's read order. Both price caches are written at the end, so
     * a rebuilt object keeps any cached prices.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeString(chainGoodsId);
        dest.writeInt(costPrice);
        dest.writeString(description);
        dest.writeString(goodsName);
        dest.writeString(goodsNumber);
        dest.writeString(id);
        dest.writeInt(memberPrice);
        dest.writeString(packageType);
        dest.writeString(removeStatus);
        dest.writeInt(sellPrice);
        dest.writeString(sellState);
        dest.writeInt(sellVolume);
        dest.writeString(shelveState);
        dest.writeInt(shopId);
        dest.writeString(skuType);
        dest.writeInt(stock);
        dest.writeString(version);
        dest.writeTypedList(cookingMethods);
        dest.writeTypedList(joinedActivityIds);
        dest.writeStringList(joinedDoubleIds);
        dest.writeStringList(joinedPackageIds);
        dest.writeList(mediaIds);
        dest.writeParcelable(calcPriceMethod, flags);
        dest.writeTypedList(categories);
        dest.writeTypedList(skuList);
        dest.writeTypedList(skuPropertyList);
        dest.writeTypedList(snacks);
        dest.writeTypedList(tags);
        dest.writeValue(order);
        dest.writeByte((byte) (clickable ? 1 : 0));
        dest.writeString(scoville);
        dest.writeTypedList(scheduleDiscounts);
        dest.writeString(virtual);
        dest.writeByte((byte) (donotPrint ? 1 : 0));
        dest.writeValue(salesExtractAmount);
        dest.writeByte((byte) (enterpriseSellEnabled ? 1 : 0));
        dest.writeByte((byte) (shopSellEnabled ? 1 : 0));
        dest.writeList(priceList);
        dest.writeList(memberPriceList);
    }

    /**
     * Used by Parcel.createTypedArrayList and readParcelable elsewhere to rebuild instances
     * through the protected parcel constructor.
     */
    public static final Creator<MerchandiseResponse> CREATOR = new Creator<MerchandiseResponse>() {
        @Override
        public MerchandiseResponse createFromParcel(Parcel in) {
            return new MerchandiseResponse(in);
        }

        @Override
        public MerchandiseResponse[] newArray(int size) {
            return new MerchandiseResponse[size];
        }
    };
}
