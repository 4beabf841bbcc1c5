/*
 * Holds the details entered to register a shop: merchant id, shop name, contact person and mobile,
 * province, city and region, street address, and the ids of uploaded shop media. It implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR is what the framework calls to
 * rebuild an instance.
 */
package com.telvotra.httpservice.model.request.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 注册门店信息
 */
public class ShopRegisterInfo implements Parcelable {

    private String merchantId;
    private String shopName;
    private String contacts;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String regionName;
    private String address;
    private List<String> shopMediaIds;

    public ShopRegisterInfo() {
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getShopMediaIds() {
        return shopMediaIds;
    }

    public void setShopMediaIds(List<String> shopMediaIds) {
        this.shopMediaIds = shopMediaIds;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order with no names or tags. The Parcel constructor
        // must therefore read them back in exactly this order; adding a field on only one side
        // shifts every read that follows it.
        dest.writeString(this.merchantId);
        dest.writeString(this.shopName);
        dest.writeString(this.contacts);
        dest.writeString(this.mobile);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.regionName);
        dest.writeString(this.address);
        // writeStringList records a null list distinctly, so a null shopMediaIds is read back as
        // null, and an empty list is read back as empty.
        dest.writeStringList(this.shopMediaIds);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. It is protected, so outside
     * code creates instances through CREATOR.
     */
    protected ShopRegisterInfo(Parcel in) {
        this.merchantId = in.readString();
        this.shopName = in.readString();
        this.contacts = in.readString();
        this.mobile = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.regionName = in.readString();
        this.address = in.readString();
        this.shopMediaIds = in.createStringArrayList();
    }

    /**
     * Parcelable requires this static field. The framework uses it both to create single instances
     * and to allocate typed arrays, which newArray leaves filled with nulls.
     */
    public static final Creator<ShopRegisterInfo> CREATOR = new Creator<ShopRegisterInfo>() {
        @Override
        public ShopRegisterInfo createFromParcel(Parcel source) {
            return new ShopRegisterInfo(source);
        }

        @Override
        public ShopRegisterInfo[] newArray(int size) {
            return new ShopRegisterInfo[size];
        }
    };
}
