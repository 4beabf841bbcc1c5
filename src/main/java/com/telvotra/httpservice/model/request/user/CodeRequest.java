/*
 * Holds a mobile number, a message business code, a code string and two boolean flags, and carries
 * them between Android components as a Parcelable. Callers fill it through the setters. The
 * writeToParcel method and the protected Parcel constructor must walk the fields in the same
 * order, and CREATOR is the hook Android calls to rebuild single instances or arrays from a
 * Parcel.
 */
package com.telvotra.httpservice.model.request.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeRequest implements Parcelable {

    /**
     * These are values meant for msgBizCode; nothing in this class checks that msgBizCode actually
     * holds one of them.
     */
    public static final String MERCHANT_REGISTER = "MERCHANT_REGISTER";
    public static final String SHOP_REGISTER     = "SHOP_REGISTER";

    private String mobile;
    private String msgBizCode;
    private boolean success;
    private String code;
    private boolean validMode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isValidMode() {
        return validMode;
    }

    public void setValidMode(boolean validMode) {
        this.validMode = validMode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMsgBizCode() {
        return msgBizCode;
    }

    public void setMsgBizCode(String msgBizCode) {
        this.msgBizCode = msgBizCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public CodeRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.msgBizCode);
        // Each boolean goes out as a single byte, 1 for true and 0 for false, because the reader
        // below treats any nonzero byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeByte(validMode ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes: string, string, byte, string, byte.
     * Reordering either side would shift every later field onto the wrong one.
     */
    protected CodeRequest(Parcel in) {
        this.mobile = in.readString();
        this.msgBizCode = in.readString();
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.validMode = in.readByte() != 0;
    }

    public static final Creator<CodeRequest> CREATOR = new Creator<CodeRequest>() {
        @Override
        public CodeRequest createFromParcel(Parcel source) {
            return new CodeRequest(source);
        }

        @Override
        public CodeRequest[] newArray(int size) {
            return new CodeRequest[size];
        }
    };
}
