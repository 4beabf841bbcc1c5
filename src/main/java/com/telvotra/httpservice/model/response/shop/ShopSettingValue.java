/*
 * Holds one value of a shop setting, with ten int and eight String fields, and can be written to
 * and rebuilt from an Android Parcel. ShopSettingResponse keeps a list of these and parcels it
 * through this class's writeToParcel and CREATOR, so the write and read order here is part of that
 * list's format. equals and hashCode cover all eighteen fields. Two entries are therefore equal
 * only when every id, code and string matches, and list lookups such as contains or indexOf
 * compare by content, not identity.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopSettingValue implements Parcelable {

    public static final String FEEMODE_PEOPLE_MODE = "PEOPLE_MODE";


    public static final String DEFAULT_STATUS_DEFAULT = "DEFAULT";
    public static final String DEFAULT_STATUS_UN_DEFAULT = "UN_DEFAULT";

    private int agentId;
    private String defaultStatus;
    private String feeMode;
    private String feeStatus;
    private int merchantId;
    private int orderNo;
    private int settingCode;
    private int settingValueId;
    private int shopId;
    private int shopSettingId;
    private String snNum;
    private int staffId;
    private int userId;
    private String userType;
    private String value;
    private int valueCode;
    private String valueName;
    private String version;

    /**
     * Strings print inside single quotes and ints print bare. A null String prints as the text
     * null inside the quotes, so it looks the same as a field holding the literal word null.
     */
    @Override
    public String toString() {
        return "ShopSettingValue{" +
                "agentId=" + agentId +
                ", defaultStatus='" + defaultStatus + '\'' +
                ", feeMode='" + feeMode + '\'' +
                ", feeStatus='" + feeStatus + '\'' +
                ", merchantId=" + merchantId +
                ", orderNo=" + orderNo +
                ", settingCode=" + settingCode +
                ", settingValueId=" + settingValueId +
                ", shopId=" + shopId +
                ", shopSettingId=" + shopSettingId +
                ", snNum='" + snNum + '\'' +
                ", staffId=" + staffId +
                ", userId=" + userId +
                ", userType='" + userType + '\'' +
                ", value='" + value + '\'' +
                ", valueCode=" + valueCode +
                ", valueName='" + valueName + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(String defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public String getFeeMode() {
        return feeMode;
    }

    public void setFeeMode(String feeMode) {
        this.feeMode = feeMode;
    }

    public String getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(String feeStatus) {
        this.feeStatus = feeStatus;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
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

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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
        // Nothing here holds a file descriptor, so the content bit mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the wire order for one entry, and the Parcel constructor reads the same eighteen
        // values in the same sequence. ShopSettingResponse writes the entries of its list back to
        // back, so a mismatch here misaligns this entry and every entry after it.
        dest.writeInt(this.agentId);
        dest.writeString(this.defaultStatus);
        dest.writeString(this.feeMode);
        dest.writeString(this.feeStatus);
        dest.writeInt(this.merchantId);
        dest.writeInt(this.orderNo);
        dest.writeInt(this.settingCode);
        dest.writeInt(this.settingValueId);
        dest.writeInt(this.shopId);
        dest.writeInt(this.shopSettingId);
        dest.writeString(this.snNum);
        dest.writeInt(this.staffId);
        dest.writeInt(this.userId);
        dest.writeString(this.userType);
        dest.writeString(this.value);
        dest.writeInt(this.valueCode);
        dest.writeString(this.valueName);
        dest.writeString(this.version);
    }

    /**
     * Kept explicit because declaring the Parcel constructor removes the implicit no-argument
     * constructor.
     */
    public ShopSettingValue() {
    }

    /**
     * Mirrors writeToParcel read for read. Each readInt or readString must line up with the write
     * at the same position, or the ints and strings that follow are read from the wrong bytes.
     */
    protected ShopSettingValue(Parcel in) {
        this.agentId = in.readInt();
        this.defaultStatus = in.readString();
        this.feeMode = in.readString();
        this.feeStatus = in.readString();
        this.merchantId = in.readInt();
        this.orderNo = in.readInt();
        this.settingCode = in.readInt();
        this.settingValueId = in.readInt();
        this.shopId = in.readInt();
        this.shopSettingId = in.readInt();
        this.snNum = in.readString();
        this.staffId = in.readInt();
        this.userId = in.readInt();
        this.userType = in.readString();
        this.value = in.readString();
        this.valueCode = in.readInt();
        this.valueName = in.readString();
        this.version = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof ShopSettingValue) {
            ShopSettingValue that = (ShopSettingValue) o;
            return this.agentId == that.agentId &&
                    this.merchantId == that.merchantId &&
                    this.orderNo == that.orderNo &&
                    this.settingCode == that.settingCode &&
                    this.settingValueId == that.settingValueId &&
                    this.shopId == that.shopId &&
                    this.shopSettingId == that.shopSettingId &&
                    this.staffId == that.staffId &&
                    this.userId == that.userId &&
                    this.valueCode == that.valueCode &&
                    (this.defaultStatus != null ? this.defaultStatus.equals(that.defaultStatus) : that.defaultStatus == null) &&
                    (this.feeMode != null ? this.feeMode.equals(that.feeMode) : that.feeMode == null) &&
                    (this.feeStatus != null ? this.feeStatus.equals(that.feeStatus) : that.feeStatus == null) &&
                    (this.snNum != null ? this.snNum.equals(that.snNum) : that.snNum == null) &&
                    (this.userType != null ? this.userType.equals(that.userType) : that.userType == null) &&
                    (this.value != null ? this.value.equals(that.value) : that.value == null) &&
                    (this.valueName != null ? this.valueName.equals(that.valueName) : that.valueName == null) &&
                    (this.version != null ? this.version.equals(that.version) : that.version == null);
        } else {
            // Reached for any other type and for null, since instanceof is false for null.
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same eighteen fields as equals, in declaration order, so equal entries always
        // hash alike. Each step multiplies the running total by 31 and adds the next field. A null
        // String adds 0, and int overflow wraps without error. Example: an entry whose fields are
        // all 0 or null except version hashes to version.hashCode(), because every earlier step
        // keeps the total at 0.
        int result = this.agentId;
        result = 31 * result + (this.defaultStatus != null ? this.defaultStatus.hashCode() : 0);
        result = 31 * result + (this.feeMode != null ? this.feeMode.hashCode() : 0);
        result = 31 * result + (this.feeStatus != null ? this.feeStatus.hashCode() : 0);
        result = 31 * result + this.merchantId;
        result = 31 * result + this.orderNo;
        result = 31 * result + this.settingCode;
        result = 31 * result + this.settingValueId;
        result = 31 * result + this.shopId;
        result = 31 * result + this.shopSettingId;
        result = 31 * result + (this.snNum != null ? this.snNum.hashCode() : 0);
        result = 31 * result + this.staffId;
        result = 31 * result + this.userId;
        result = 31 * result + (this.userType != null ? this.userType.hashCode() : 0);
        result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
        result = 31 * result + this.valueCode;
        result = 31 * result + (this.valueName != null ? this.valueName.hashCode() : 0);
        result = 31 * result + (this.version != null ? this.version.hashCode() : 0);
        return result;
    }

    /**
     * ShopSettingResponse's Parcel constructor passes this to createTypedArrayList, which calls
     * createFromParcel for each non-null element it reads back.
     */
    public static final Parcelable.Creator<ShopSettingValue> CREATOR = new Parcelable.Creator<ShopSettingValue>() {
        @Override
        public ShopSettingValue createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which this nested anonymous class can
            // call because it is declared inside the same class.
            return new ShopSettingValue(source);
        }

        @Override
        public ShopSettingValue[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for callers that fill
            // it themselves.
            return new ShopSettingValue[size];
        }
    };
}
