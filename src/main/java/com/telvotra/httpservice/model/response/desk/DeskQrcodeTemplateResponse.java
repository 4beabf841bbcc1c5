/*
 * Carries one desk QR-code template entry: two nullable ids, a display name and a nested layout
 * object, and moves it between Android components as a Parcelable. writeToParcel and the protected
 * Parcel constructor must handle the four fields in the same order: the two ids, then the name,
 * then the layout. CREATOR rebuilds instances through that constructor.
 */
package com.telvotra.httpservice.model.response.desk;

import android.os.Parcel;
import android.os.Parcelable;

public class DeskQrcodeTemplateResponse implements Parcelable {
    private Integer deskQrcodeTemplateId;
    private Integer qrcodeTemplatePicId;
    private String templateName;
    private QrcodeTemplSettingResponse qrcodeTemplateLocation;

    public QrcodeTemplSettingResponse getQrcodeTemplateLocation() {
        return qrcodeTemplateLocation;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setQrcodeTemplateLocation(QrcodeTemplSettingResponse qrcodeTemplateLocation) {
        this.qrcodeTemplateLocation = qrcodeTemplateLocation;
    }

    public Integer getDeskQrcodeTemplateId() {
        return deskQrcodeTemplateId;
    }

    public void setDeskQrcodeTemplateId(Integer deskQrcodeTemplateId) {
        this.deskQrcodeTemplateId = deskQrcodeTemplateId;
    }

    public Integer getQrcodeTemplatePicId() {
        return qrcodeTemplatePicId;
    }

    public void setQrcodeTemplatePicId(Integer qrcodeTemplatePicId) {
        this.qrcodeTemplatePicId = qrcodeTemplatePicId;
    }

    public DeskQrcodeTemplateResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, so a null id is written as null and not as
        // 0; the constructor reads it back with readValue and a cast.
        dest.writeValue(this.deskQrcodeTemplateId);
        dest.writeValue(this.qrcodeTemplatePicId);
        dest.writeString(this.templateName);
        // writeParcelable stores the nested object's class name before its fields, so a null
        // layout round-trips as null and readParcelable can find the class.
        dest.writeParcelable(this.qrcodeTemplateLocation, flags);
    }

    protected DeskQrcodeTemplateResponse(Parcel in) {
        // Must read in exactly the order writeToParcel wrote; a mismatch would silently assign one
        // id to the other or fail on the nested layout.
        this.deskQrcodeTemplateId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qrcodeTemplatePicId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.templateName = in.readString();
        this.qrcodeTemplateLocation = in.readParcelable(QrcodeTemplSettingResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeskQrcodeTemplateResponse> CREATOR = new Parcelable.Creator<DeskQrcodeTemplateResponse>() {
        @Override
        public DeskQrcodeTemplateResponse createFromParcel(Parcel source) {
            return new DeskQrcodeTemplateResponse(source);
        }

        @Override
        public DeskQrcodeTemplateResponse[] newArray(int size) {
            return new DeskQrcodeTemplateResponse[size];
        }
    };
}
