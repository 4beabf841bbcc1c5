/*
 * Holds four strings describing an available app version, its path, a remark and a type, and makes
 * them Parcelable so they can travel in an Intent or Bundle. The type is kept as a String, so any
 * check of it compares text such as "0", not the int 0.
 */
package com.telvotra.httpservice.model.response.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新版本信息 (type 为 "0" 时强制更新)
 */
public class PushAppUpdateContext implements Parcelable {

    private String version;
    private String versionPath;
    private String remark;
    private String type;

    public PushAppUpdateContext() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order version, versionPath, remark, type is mirrored by the Parcel
        // constructor. Since all four are strings, reordering one side only would not fail but
        // would hand values to the wrong fields.
        dest.writeString(this.version);
        dest.writeString(this.versionPath);
        dest.writeString(this.remark);
        dest.writeString(this.type);
    }

    protected PushAppUpdateContext(Parcel in) {
        this.version = in.readString();
        this.versionPath = in.readString();
        this.remark = in.readString();
        this.type = in.readString();
    }

    public static final Creator<PushAppUpdateContext> CREATOR = new Creator<PushAppUpdateContext>() {
        @Override
        public PushAppUpdateContext createFromParcel(Parcel source) {
            return new PushAppUpdateContext(source);
        }

        @Override
        public PushAppUpdateContext[] newArray(int size) {
            return new PushAppUpdateContext[size];
        }
    };
}
