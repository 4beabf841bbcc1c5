/*
 * Holds one shop setting as a data object with its list of ShopSettingValue entries, and can be
 * written to and rebuilt from an Android Parcel. There are two ways to copy it. The copy
 * constructor copies every field but shares the same list object. clone() rebuilds the whole
 * object, list and entries included, through a JSON round trip in GsonUtil. writeToParcel and the
 * Parcel constructor are a pair that must handle fields in exactly the same order, ending with the
 * value list, whose elements are handled by ShopSettingValue itself. isOpen turns the openStatus
 * string into a boolean.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.framework.common.utils.GsonUtil;
import com.telvotra.httpservice.constant.EnumManager;

import java.util.List;

public class ShopSettingResponse implements Parcelable {
    private int agentId;
    private String bizType;
    private int merchantId;
    private String multiSelectStatus;
    private int mutexGroup;
    private String openStatus;
    private int orderNo;
    private int settingCode;
    private String settingName;
    private int settingTemplateId;
    private int shopId;
    private int shopSettingId;
    private String snNum;
    private int staffId;
    private String tips;
    private String type;
    private String usedType;
    private int userId;
    private String userType;
    private String version;
    /**
     * May be null. A null list survives the Parcel round trip as null, because writeTypedList
     * records the null case and createTypedArrayList restores it.
     */
    private List<ShopSettingValue> shopSettingValues;

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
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

    public String getUsedType() {
        return usedType;
    }

    public void setUsedType(String usedType) {
        this.usedType = usedType;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object and in any
     * copy made with the copy constructor.
     */
    public List<ShopSettingValue> getShopSettingValues() {
        return shopSettingValues;
    }

    public void setShopSettingValues(List<ShopSettingValue> shopSettingValues) {
        this.shopSettingValues = shopSettingValues;
    }


    /**
     * Copies each field through its getter. That is enough for ints and Strings, which are
     * immutable, but both objects end up holding the same shopSettingValues list, so adding,
     * removing or editing entries in one shows in the other. Use clone() when a separate list is
     * needed. Passing null throws a NullPointerException at the first getter call.
     */
    public ShopSettingResponse(ShopSettingResponse shopSettingResponse) {
        this.agentId = shopSettingResponse.getAgentId();
        this.bizType = shopSettingResponse.getBizType();
        this.merchantId = shopSettingResponse.getMerchantId();
        this.multiSelectStatus = shopSettingResponse.getMultiSelectStatus();
        this.mutexGroup = shopSettingResponse.getMutexGroup();
        this.openStatus = shopSettingResponse.getOpenStatus();
        this.orderNo = shopSettingResponse.getOrderNo();
        this.settingCode = shopSettingResponse.getSettingCode();
        this.settingName = shopSettingResponse.getSettingName();
        this.settingTemplateId = shopSettingResponse.getSettingTemplateId();
        this.shopId = shopSettingResponse.getShopId();
        this.shopSettingId = shopSettingResponse.getShopSettingId();
        this.snNum = shopSettingResponse.getSnNum();
        this.staffId = shopSettingResponse.getStaffId();
        this.tips = shopSettingResponse.getTips();
        this.type = shopSettingResponse.getType();
        this.usedType = shopSettingResponse.getUsedType();
        this.userId = shopSettingResponse.getUserId();
        this.userType = shopSettingResponse.getUserType();
        this.version = shopSettingResponse.getVersion();
        this.shopSettingValues = shopSettingResponse.getShopSettingValues();
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content bit mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. The Parcel constructor reads the same types in the
        // same order, so a new field must be added at the same position in both methods, or every
        // later read gets a misaligned value.
        dest.writeInt(this.agentId);
        dest.writeString(this.bizType);
        dest.writeInt(this.merchantId);
        dest.writeString(this.multiSelectStatus);
        dest.writeInt(this.mutexGroup);
        dest.writeString(this.openStatus);
        dest.writeInt(this.orderNo);
        dest.writeInt(this.settingCode);
        dest.writeString(this.settingName);
        dest.writeInt(this.settingTemplateId);
        dest.writeInt(this.shopId);
        dest.writeInt(this.shopSettingId);
        dest.writeString(this.snNum);
        dest.writeInt(this.staffId);
        dest.writeString(this.tips);
        dest.writeString(this.type);
        dest.writeString(this.usedType);
        dest.writeInt(this.userId);
        dest.writeString(this.userType);
        dest.writeString(this.version);
        // Written last. Each element goes through its own writeToParcel, so ShopSettingValue's
        // write and read order must stay in step as well.
        dest.writeTypedList(this.shopSettingValues);
    }

    /**
     * Declaring the other constructors removes the implicit no-argument one, so this keeps plain
     * construction followed by setters available.
     */
    public ShopSettingResponse() {
    }

    /**
     * Serializes this object to JSON and parses it back, so the result gets a new list and new
     * ShopSettingValue objects instead of shared ones. Its cost grows with the number of values.
     */
    @Override
    public ShopSettingResponse clone() {
        String json = GsonUtil.gson().toJson(this);
        return GsonUtil.gson().fromJson(json, ShopSettingResponse.class);
    }

    /**
     * Used by CREATOR. It reads values in the order writeToParcel wrote them, and a null string
     * written by writeString comes back as null.
     */
    protected ShopSettingResponse(Parcel in) {
        this.agentId = in.readInt();
        this.bizType = in.readString();
        this.merchantId = in.readInt();
        this.multiSelectStatus = in.readString();
        this.mutexGroup = in.readInt();
        this.openStatus = in.readString();
        this.orderNo = in.readInt();
        this.settingCode = in.readInt();
        this.settingName = in.readString();
        this.settingTemplateId = in.readInt();
        this.shopId = in.readInt();
        this.shopSettingId = in.readInt();
        this.snNum = in.readString();
        this.staffId = in.readInt();
        this.tips = in.readString();
        this.type = in.readString();
        this.usedType = in.readString();
        this.userId = in.readInt();
        this.userType = in.readString();
        this.version = in.readString();
        // Rebuilds the list through ShopSettingValue.CREATOR, or yields null if a null list was
        // written.
        this.shopSettingValues = in.createTypedArrayList(ShopSettingValue.CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<ShopSettingResponse> CREATOR = new Parcelable.Creator<ShopSettingResponse>() {
        @Override
        public ShopSettingResponse createFromParcel(Parcel source) {
            return new ShopSettingResponse(source);
        }

        @Override
        public ShopSettingResponse[] newArray(int size) {
            return new ShopSettingResponse[size];
        }
    };

    @Override
    public String toString() {
        // The list prints each entry through ShopSettingValue.toString. A null String field prints
        // as null inside its quotes.
        return "ShopSettingResponse{" +
                "agentId=" + agentId +
                ", bizType='" + bizType + '\'' +
                ", merchantId=" + merchantId +
                ", multiSelectStatus='" + multiSelectStatus + '\'' +
                ", mutexGroup=" + mutexGroup +
                ", openStatus='" + openStatus + '\'' +
                ", orderNo=" + orderNo +
                ", settingCode=" + settingCode +
                ", settingName='" + settingName + '\'' +
                ", settingTemplateId=" + settingTemplateId +
                ", shopId=" + shopId +
                ", shopSettingId=" + shopSettingId +
                ", snNum='" + snNum + '\'' +
                ", staffId=" + staffId +
                ", tips='" + tips + '\'' +
                ", type='" + type + '\'' +
                ", usedType='" + usedType + '\'' +
                ", userId=" + userId +
                ", userType='" + userType + '\'' +
                ", version='" + version + '\'' +
                ", shopSettingValues=" + shopSettingValues +
                '}';
    }

    public boolean isOpen() {
        // TextUtils.equals tolerates null, so a missing openStatus returns false instead of
        // throwing, as long as the OPEN status string is non-null. The match is exact and
        // case-sensitive.
        return TextUtils.equals(getOpenStatus(), EnumManager.OpenStatus.OPEN.getStatus());
    }
}
