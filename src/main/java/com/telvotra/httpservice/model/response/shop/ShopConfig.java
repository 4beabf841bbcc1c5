/*
 * Bundles a shop's configuration (common info, a list of setting entries, an H5 QR code object and
 * a menu template name) and makes it Parcelable. The nested objects are written with
 * writeParcelable and rebuilt with their own class loaders, and the settings list goes through
 * ShopSettingResponse.CREATOR. writeToParcel and the protected constructor must keep one shared
 * field order.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopConfig implements Parcelable {


    /**
     * shopSettings : [{"createTime":1534417723000,"description":"热销前几个?","key":"top_hot_count","sequence":5,"shopId":21,"shopSettingId":1000000000000117,"updateTime":1549697733000,"value":"5"}]
     * menuTemplate : "STYLE_1"
     */

    private String menuTemplate;

    public String getMenuTemplate() {
        return menuTemplate;
    }

    public void setMenuTemplate(String menuTemplate) {
        this.menuTemplate = menuTemplate;
    }

    private CommonInfoEntity commonInfo;
    /**
     * createTime : 1534417723000
     * description : 热销前几个?
     * key : top_hot_count
     * sequence : 5
     * shopId : 21
     * shopSettingId : 1000000000000117
     * updateTime : 1549697733000
     * value : 5
     */

    private List<ShopSettingResponse> shopSettings;

    private ShopUrlResponse h5QrCode;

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

    public ShopUrlResponse getH5QrCode() {
        return h5QrCode;
    }

    public void setH5QrCode(ShopUrlResponse h5QrCode) {
        this.h5QrCode = h5QrCode;
    }

    public ShopConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.commonInfo, flags);
        // writeTypedList records the list size first, or -1 for a null list, and
        // createTypedArrayList turns that -1 back into null, so an absent settings list stays null
        // instead of becoming empty.
        dest.writeTypedList(this.shopSettings);
        dest.writeParcelable(this.h5QrCode, flags);
        // menuTemplate is declared first but written last; the parcel order is set by these calls,
        // not by the order of the field declarations, and the constructor reads it last to match.
        dest.writeString(this.menuTemplate);
    }

    protected ShopConfig(Parcel in) {
        this.commonInfo = in.readParcelable(CommonInfoEntity.class.getClassLoader());
        this.shopSettings = in.createTypedArrayList(ShopSettingResponse.CREATOR);
        this.h5QrCode = in.readParcelable(ShopUrlResponse.class.getClassLoader());
        this.menuTemplate = in.readString();
    }

    public static final Creator<ShopConfig> CREATOR = new Creator<ShopConfig>() {
        @Override
        public ShopConfig createFromParcel(Parcel source) {
            return new ShopConfig(source);
        }

        @Override
        public ShopConfig[] newArray(int size) {
            return new ShopConfig[size];
        }
    };
}
