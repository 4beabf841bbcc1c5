/*
 * Carries the prices, package type, sku type and sku property list used to request generated SKUs,
 * and it is Serializable rather than Parcelable. It can be built empty and filled by setters,
 * copied from a MerchandiseResponse, or built from a sku type plus properties. Fields that a
 * constructor does not set keep their defaults: the three prices are 0 and packageType is the NONE
 * value.
 */
package com.telvotra.httpservice.model.request.merchandise;

import com.telvotra.httpservice.constant.EnumMerchandise;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;
import com.telvotra.httpservice.model.response.merchandise.SkuPropertyResponse;

import java.io.Serializable;
import java.util.List;

/**
 * des : 生成sku请求参数对象
 */
public class GetSkuListRequest implements Serializable {

    private int costPrice;
    private int memberPrice;
    /**
     * Default used by the no-argument and two-argument constructors; the MerchandiseResponse
     * constructor overwrites it with whatever that response returns.
     */
    private String packageType = EnumMerchandise.MERCHANDISE_PACKAGE_TYPE.NONE.getPackageType();// 默认无包裹类型
    private int sellPrice;
    private String skuType;
    /**
     * For Java serialization to succeed, the list and each SkuPropertyResponse in it must also be
     * serializable.
     */
    private List<SkuPropertyResponse> skuProperties;

    public GetSkuListRequest() {
    }

    /**
     * Copies six fields by reference; the property list is the response's own list, so changes to
     * one are seen through the other. A null response throws NullPointerException at the first
     * getter.
     */
    public GetSkuListRequest(MerchandiseResponse merchandiseResponse) {
        this.costPrice = merchandiseResponse.getCostPrice();
        this.memberPrice = merchandiseResponse.getMemberPrice();
        this.packageType = merchandiseResponse.getPackageType();
        this.sellPrice = merchandiseResponse.getSellPrice();
        this.skuProperties = merchandiseResponse.getSkuPropertyList();
        this.skuType = merchandiseResponse.getSkuType();
    }

    /**
     * Sets only the sku type and properties; costPrice, memberPrice and sellPrice stay 0, and
     * packageType keeps the NONE default.
     */
    public GetSkuListRequest(String skuType, List<SkuPropertyResponse> skuProperties) {
        this.skuType = skuType;
        this.skuProperties = skuProperties;
    }

    @Override
    public String toString() {
        return "GetSkuListRequest{"
                + "costPrice=" + costPrice
                + ", memberPrice=" + memberPrice
                + ", packageType='" + packageType + '\''
                + ", sellPrice=" + sellPrice
                + ", skuType='" + skuType + '\''
                + ", skuProperties=" + skuProperties
                + '}';
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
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

    public int getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public List<SkuPropertyResponse> getSkuProperties() {
        return skuProperties;
    }

    public void setSkuProperties(List<SkuPropertyResponse> skuProperties) {
        this.skuProperties = skuProperties;
    }

}
