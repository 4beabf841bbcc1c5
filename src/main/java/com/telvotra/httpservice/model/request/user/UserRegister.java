/*
 * Gathers a merchant's registration details, including contacts, name, type, mobile, source,
 * registration type and a list of shop entries, into one Parcelable so they can move between
 * Android components. Setters fill it field by field. writeToParcel flattens the scalar fields in
 * declaration order and then the shop list as a typed list, and the protected Parcel constructor
 * reads them back in that same order. The shop entries are rebuilt through
 * ShopRegisterInfo.CREATOR, so that class must itself be Parcelable with a matching CREATOR.
 */
package com.telvotra.httpservice.model.request.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserRegister implements Parcelable {

    /**
     * The store-type values are Strings, but no field in this class stores a store type.
     */
    public static final String STORE_TYPE_MULTI = "1";
    public static final String STORE_TYPE_SINGLE = "0";

    /**
     * These merchant-type values are ints, while merchantType below is a String, so any comparison
     * between them has to convert one side.
     */
    public static final int MERCHANT_TYPE_COM = 1;
    public static final int MERCHANT_TYPE_SELF = 2;


    private String agentId;
    private String contacts;
    private String email;
    private String logoPicId;
    private String merchantName;
    private String merchantType; //商家类型
    private String mobile;
    /**
     * Each object built with the no-arg constructor starts with "20" here. An object rebuilt from
     * a Parcel takes whatever was written instead, and that can be null.
     */
    private String registSource = "20"; //注册来源
    private int registType; //注册类型
    private List<ShopRegisterInfo> shopList;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLogoPicId() {
        return logoPicId;
    }

    public void setLogoPicId(String logoPicId) {
        this.logoPicId = logoPicId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegistSource() {
        return registSource;
    }

    public void setRegistSource(String registSource) {
        this.registSource = registSource;
    }

    public int getRegistType() {
        return registType;
    }

    public void setRegistType(int registType) {
        this.registType = registType;
    }

    public List<ShopRegisterInfo> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopRegisterInfo> shopList) {
        this.shopList = shopList;
    }

    public UserRegister() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentId);
        dest.writeString(this.contacts);
        dest.writeString(this.email);
        dest.writeString(this.logoPicId);
        dest.writeString(this.merchantName);
        dest.writeString(this.merchantType);
        dest.writeString(this.mobile);
        dest.writeString(this.registSource);
        dest.writeInt(this.registType);
        // writeTypedList also accepts a null list and records it as absent, so the reader gets
        // null back rather than an empty list.
        dest.writeTypedList(this.shopList);
    }

    /**
     * The field order must match writeToParcel one for one: eight strings, one int, then the typed
     * list. A mismatch makes every later read land on the wrong data.
     */
    protected UserRegister(Parcel in) {
        this.agentId = in.readString();
        this.contacts = in.readString();
        this.email = in.readString();
        this.logoPicId = in.readString();
        this.merchantName = in.readString();
        this.merchantType = in.readString();
        this.mobile = in.readString();
        this.registSource = in.readString();
        this.registType = in.readInt();
        // createTypedArrayList asks ShopRegisterInfo.CREATOR to build each element and returns
        // null when a null list was written.
        this.shopList = in.createTypedArrayList(ShopRegisterInfo.CREATOR);
    }

    public static final Creator<UserRegister> CREATOR = new Creator<UserRegister>() {
        @Override
        public UserRegister createFromParcel(Parcel source) {
            return new UserRegister(source);
        }

        @Override
        public UserRegister[] newArray(int size) {
            return new UserRegister[size];
        }
    };
}
