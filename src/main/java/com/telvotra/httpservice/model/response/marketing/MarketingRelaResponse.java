/*
 * Carries one setting record together with a list of its value records, and lets both be flattened
 * into and rebuilt from an Android Parcel. The outer writeToParcel writes its fourteen scalar
 * fields in a fixed order and then passes the list to writeTypedList, which calls each
 * ShopSettingValueVOsBean's own writeToParcel. The protected Parcel constructor reads the same
 * sequence back and rebuilds the list through the nested CREATOR. Outside of parceling, both
 * classes are plain mutable holders filled through setters after the no-argument constructor.
 */
package com.telvotra.httpservice.model.response.marketing;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Getters hand back the stored references, so the list returned by getShopSettingValueVOs is the
 * same object this instance holds, and later edits to it are what the next writeToParcel sees.
 */
public class MarketingRelaResponse  implements Parcelable{

    /**
     * The eight int fields default to 0 when never set, while the six String fields and the list
     * default to null.
     */
    private int bizType;
    private String multiSelectStatus;
    private int mutexGroup;
    private String openStatus;
    private int orderNo;
    private int settingCode;
    private String settingName;
    private int settingTemplateId;
    private int shopId;
    private int shopSettingId;
    private String tips;
    private String type;
    private int usedType;
    private String version;
    /**
     * May be null. writeTypedList records a null list as a length marker, and createTypedArrayList
     * turns that back into null rather than an empty list, so callers still need a null check
     * after a round trip.
     */
    private List<ShopSettingValueVOsBean> shopSettingValueVOs;

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getMultiSelectStatus() {
        return multiSelectStatus;
    }

    public void setMultiSelectStatus(String multiSelectStatus) {
        this.multiSelectStatus = multiSelectStatus;
    }

    public int getMutexGroup() {
        return mutexGroup;
    }

    public void setMutexGroup(int mutexGroup) {
        this.mutexGroup = mutexGroup;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getSettingCode() {
        return settingCode;
    }

    public void setSettingCode(int settingCode) {
        this.settingCode = settingCode;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public int getSettingTemplateId() {
        return settingTemplateId;
    }

    public void setSettingTemplateId(int settingTemplateId) {
        this.settingTemplateId = settingTemplateId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopSettingId() {
        return shopSettingId;
    }

    public void setShopSettingId(int shopSettingId) {
        this.shopSettingId = shopSettingId;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUsedType() {
        return usedType;
    }

    public void setUsedType(int usedType) {
        this.usedType = usedType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<ShopSettingValueVOsBean> getShopSettingValueVOs() {
        return shopSettingValueVOs;
    }

    public void setShopSettingValueVOs(List<ShopSettingValueVOsBean> shopSettingValueVOs) {
        this.shopSettingValueVOs = shopSettingValueVOs;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints, strings and nested Parcelables are written, and none of
        // them carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: the Parcel constructor must read these same fields with
        // matching int or string calls in the same sequence. Moving one line on a single side
        // shifts every later read, so for example readString would start consuming the bytes
        // written for an int.
        dest.writeInt(this.bizType);
        dest.writeString(this.multiSelectStatus);
        dest.writeInt(this.mutexGroup);
        dest.writeString(this.openStatus);
        dest.writeInt(this.orderNo);
        dest.writeInt(this.settingCode);
        dest.writeString(this.settingName);
        dest.writeInt(this.settingTemplateId);
        dest.writeInt(this.shopId);
        dest.writeInt(this.shopSettingId);
        dest.writeString(this.tips);
        dest.writeString(this.type);
        dest.writeInt(this.usedType);
        dest.writeString(this.version);
        // Written last. Each element goes through ShopSettingValueVOsBean.writeToParcel, so
        // changing the nested layout changes this stream as well.
        dest.writeTypedList(this.shopSettingValueVOs);
    }



    /**
     * Leaves every int at 0 and every reference null until setters run; the Parcel constructor is
     * protected and reached through CREATOR.
     */
    public MarketingRelaResponse() {
    }

    protected MarketingRelaResponse(Parcel in) {
        this.bizType = in.readInt();
        this.multiSelectStatus = in.readString();
        this.mutexGroup = in.readInt();
        this.openStatus = in.readString();
        this.orderNo = in.readInt();
        this.settingCode = in.readInt();
        this.settingName = in.readString();
        this.settingTemplateId = in.readInt();
        this.shopId = in.readInt();
        this.shopSettingId = in.readInt();
        this.tips = in.readString();
        this.type = in.readString();
        this.usedType = in.readInt();
        this.version = in.readString();
        // Must stay the final read and must use the nested CREATOR, because it undoes the
        // writeTypedList call that ends writeToParcel.
        this.shopSettingValueVOs = in.createTypedArrayList(ShopSettingValueVOsBean.CREATOR);
    }

    /**
     * Android looks this field up by name when rebuilding the object from a Parcel, so it has to
     * remain public, static and named CREATOR.
     */
    public static final Creator<MarketingRelaResponse> CREATOR = new Creator<MarketingRelaResponse>() {
        @Override
        public MarketingRelaResponse createFromParcel(Parcel source) {
            return new MarketingRelaResponse(source);
        }

        @Override
        public MarketingRelaResponse[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new MarketingRelaResponse[size];
        }
    };


    /**
     * Static nested type, so elements can be created and parceled without any outer instance; the
     * outer class reaches it only through its list field and CREATOR.
     */
    public static class ShopSettingValueVOsBean implements Parcelable {

        /**
         * Five String and five int fields; strings default to null and ints to 0 when never set.
         */
        private String defaultStatus;
        private String feeStatus;
        private int orderNo;
        private int settingCode;
        private int settingValueId;
        private int shopSettingId;
        private String value;
        private int valueCode;
        private String valueName;
        private String version;

        public String getDefaultStatus() {
            return defaultStatus;
        }

        public void setDefaultStatus(String defaultStatus) {
            this.defaultStatus = defaultStatus;
        }

        public String getFeeStatus() {
            return feeStatus;
        }

        public void setFeeStatus(String feeStatus) {
            this.feeStatus = feeStatus;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public int getSettingCode() {
            return settingCode;
        }

        public void setSettingCode(int settingCode) {
            this.settingCode = settingCode;
        }

        public int getSettingValueId() {
            return settingValueId;
        }

        public void setSettingValueId(int settingValueId) {
            this.settingValueId = settingValueId;
        }

        public int getShopSettingId() {
            return shopSettingId;
        }

        public void setShopSettingId(int shopSettingId) {
            this.shopSettingId = shopSettingId;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getValueCode() {
            return valueCode;
        }

        public void setValueCode(int valueCode) {
            this.valueCode = valueCode;
        }

        public String getValueName() {
            return valueName;
        }

        public void setValueName(String valueName) {
            this.valueName = valueName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same ordering contract as the outer class: these ten writes and the ten reads in the
            // protected constructor must line up one for one, in type as well as in position.
            dest.writeString(this.defaultStatus);
            dest.writeString(this.feeStatus);
            dest.writeInt(this.orderNo);
            dest.writeInt(this.settingCode);
            dest.writeInt(this.settingValueId);
            dest.writeInt(this.shopSettingId);
            dest.writeString(this.value);
            dest.writeInt(this.valueCode);
            dest.writeString(this.valueName);
            dest.writeString(this.version);
        }

        public ShopSettingValueVOsBean() {
        }

        protected ShopSettingValueVOsBean(Parcel in) {
            this.defaultStatus = in.readString();
            this.feeStatus = in.readString();
            this.orderNo = in.readInt();
            this.settingCode = in.readInt();
            this.settingValueId = in.readInt();
            this.shopSettingId = in.readInt();
            this.value = in.readString();
            this.valueCode = in.readInt();
            this.valueName = in.readString();
            this.version = in.readString();
        }

        /**
         * Used by the outer Parcel constructor's createTypedArrayList call to build each list
         * element.
         */
        public static final Creator<ShopSettingValueVOsBean> CREATOR = new Creator<ShopSettingValueVOsBean>() {
            @Override
            public ShopSettingValueVOsBean createFromParcel(Parcel source) {
                return new ShopSettingValueVOsBean(source);
            }

            @Override
            public ShopSettingValueVOsBean[] newArray(int size) {
                return new ShopSettingValueVOsBean[size];
            }
        };
    }
}
