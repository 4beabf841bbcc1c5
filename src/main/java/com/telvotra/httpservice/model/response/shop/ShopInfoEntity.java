/*
 * Groups a shop's common info with four lists of setting entries (shop, marketing, member and
 * merchandise) and makes the bundle Parcelable. All four lists share the ShopSettingResponse type
 * and go through the same typed-list calls, so only their position in the parcel tells them apart.
 * CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopInfoEntity implements Parcelable {

    private CommonInfoEntity commonInfo;

    private List<ShopSettingResponse> shopSettings;

    private List<ShopSettingResponse> marketingSettings;

    private List<ShopSettingResponse> memberSettings;

    private List<ShopSettingResponse> merchandiseSettings;

    public CommonInfoEntity getCommonInfo() {
        return commonInfo;
    }

    public void setCommonInfo(CommonInfoEntity commonInfo) {
        this.commonInfo = commonInfo;
    }

    public List<ShopSettingResponse> getShopSettings() {
        return shopSettings;
    }

    public void setShopSettings(List<ShopSettingResponse> shopSettings) {
        this.shopSettings = shopSettings;
    }

    public List<ShopSettingResponse> getMarketingSettings() {
        return marketingSettings;
    }

    public void setMarketingSettings(List<ShopSettingResponse> marketingSettings) {
        this.marketingSettings = marketingSettings;
    }

    public List<ShopSettingResponse> getMemberSettings() {
        return memberSettings;
    }

    public void setMemberSettings(List<ShopSettingResponse> memberSettings) {
        this.memberSettings = memberSettings;
    }

    public List<ShopSettingResponse> getMerchandiseSettings() {
        return merchandiseSettings;
    }

    public void setMerchandiseSettings(List<ShopSettingResponse> merchandiseSettings) {
        this.merchandiseSettings = merchandiseSettings;
    }

    public ShopInfoEntity() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.commonInfo, flags);
        // The four lists are written back to back in this order. Because they share an element
        // type, swapping two lines here or in the constructor would not fail but would quietly
        // exchange their contents, so marketing entries would land in memberSettings, for example.
        dest.writeTypedList(this.shopSettings);
        dest.writeTypedList(this.marketingSettings);
        dest.writeTypedList(this.memberSettings);
        dest.writeTypedList(this.merchandiseSettings);
    }

    protected ShopInfoEntity(Parcel in) {
        this.commonInfo = in.readParcelable(CommonInfoEntity.class.getClassLoader());
        // Each createTypedArrayList call consumes one size prefix and that many entries. It
        // returns null where a null list was written and an empty list where an empty one was
        // written.
        this.shopSettings = in.createTypedArrayList(ShopSettingResponse.CREATOR);
        this.marketingSettings = in.createTypedArrayList(ShopSettingResponse.CREATOR);
        this.memberSettings = in.createTypedArrayList(ShopSettingResponse.CREATOR);
        this.merchandiseSettings = in.createTypedArrayList(ShopSettingResponse.CREATOR);
    }

    public static final Parcelable.Creator<ShopInfoEntity> CREATOR = new Parcelable.Creator<ShopInfoEntity>() {
        @Override
        public ShopInfoEntity createFromParcel(Parcel source) {
            return new ShopInfoEntity(source);
        }

        @Override
        public ShopInfoEntity[] newArray(int size) {
            return new ShopInfoEntity[size];
        }
    };
}
