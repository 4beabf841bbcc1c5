/*
 * Holds four strings, a merchant account and password and a shop account and password, with
 * getters and setters. It is Parcelable, so the object can be passed between Android components;
 * writeToParcel and the Parcel constructor move the four strings in the same fixed order.
 */
package com.telvotra.httpservice.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册结果 (商户与门店管理员账号)
 */
public class RegisterResponse implements Parcelable {

    private String merchantAccount;
    private String merchantPwd;
    private String shopAccount;
    private String shopPwd;

    /**
     * Leaves every field null until it is set.
     */
    public RegisterResponse() {
    }

    public String getMerchantAccount() {
        return merchantAccount;
    }

    public void setMerchantAccount(String merchantAccount) {
        this.merchantAccount = merchantAccount;
    }

    public String getMerchantPwd() {
        return merchantPwd;
    }

    public void setMerchantPwd(String merchantPwd) {
        this.merchantPwd = merchantPwd;
    }

    public String getShopAccount() {
        return shopAccount;
    }

    public void setShopAccount(String shopAccount) {
        this.shopAccount = shopAccount;
    }

    public String getShopPwd() {
        return shopPwd;
    }

    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order merchantAccount, merchantPwd, shopAccount, shopPwd must match the reads below.
        // Since all four are strings, a mismatch on one side would hand a password to an account
        // field without any error.
        dest.writeString(this.merchantAccount);
        dest.writeString(this.merchantPwd);
        dest.writeString(this.shopAccount);
        dest.writeString(this.shopPwd);
    }

    protected RegisterResponse(Parcel in) {
        this.merchantAccount = in.readString();
        this.merchantPwd = in.readString();
        this.shopAccount = in.readString();
        this.shopPwd = in.readString();
    }

    public static final Creator<RegisterResponse> CREATOR = new Creator<RegisterResponse>() {
        @Override
        public RegisterResponse createFromParcel(Parcel source) {
            return new RegisterResponse(source);
        }

        @Override
        public RegisterResponse[] newArray(int size) {
            return new RegisterResponse[size];
        }
    };
}
