/*
 * Gives the placement of the desk text and the QR code inside a template image: the text colour,
 * size, box and x/y offset, the code's box and x/y offset, and the template's own width and
 * height. The width and height default to 1000 by 1334. Every position and size getter returns 0
 * in place of null, so callers can unbox them directly. The template width and height getters
 * return the raw field. A Parcel round trip keeps nulls in the fields, because each Integer is
 * written with writeValue and read back with readValue in one shared order of twelve values.
 */
package com.telvotra.httpservice.model.response.desk;

import android.os.Parcel;
import android.os.Parcelable;

public class QrcodeTemplSettingResponse implements Parcelable {
    private String deskTextColor;
    private Integer deskTextHeight;

    private Integer deskTextSize;
    private Integer deskTextWidth;
    private Integer deskTextX;
    private Integer deskTextY;

    private Integer qrcodeHeight;
    private Integer qrcodeWidth;

    private Integer qrcodeX;
    private Integer qrcodeY;
    /**
     * These initializers run in every constructor, but the Parcel constructor then overwrites both
     * values with whatever was written, including null, so the defaults only survive objects built
     * with the no-arg constructor and never given other values.
     */
    private Integer templateWidth = 1000;
    private Integer templateHeight = 1334;

    public QrcodeTemplSettingResponse() {
    }

    /**
     * Reads the twelve values in the same order writeToParcel writes them; a field that was null
     * comes back null, and the getters apply the zero fallback.
     */
    protected QrcodeTemplSettingResponse(Parcel in) {
        this.deskTextColor = in.readString();
        this.deskTextHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deskTextSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deskTextWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deskTextX = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deskTextY = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qrcodeHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qrcodeWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qrcodeX = (Integer) in.readValue(Integer.class.getClassLoader());
        this.qrcodeY = (Integer) in.readValue(Integer.class.getClassLoader());
        this.templateWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.templateHeight = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getDeskTextColor() {
        return deskTextColor;
    }

    public void setDeskTextColor(String deskTextColor) {
        this.deskTextColor = deskTextColor;
    }

    public Integer getDeskTextHeight() {
        // The same null-to-0 rule is used by each position and size getter below; for example, a
        // response without a text height yields 0 here, not a NullPointerException on unboxing.
        return deskTextHeight == null ? 0 : deskTextHeight;
    }

    public void setDeskTextHeight(Integer deskTextHeight) {
        this.deskTextHeight = deskTextHeight;
    }

    public Integer getDeskTextSize() {
        return deskTextSize == null ? 0 : deskTextSize;
    }

    public void setDeskTextSize(Integer deskTextSize) {
        this.deskTextSize = deskTextSize;
    }

    public Integer getDeskTextWidth() {
        return deskTextWidth == null ? 0 : deskTextWidth;
    }

    public void setDeskTextWidth(Integer deskTextWidth) {
        this.deskTextWidth = deskTextWidth;
    }

    public Integer getDeskTextX() {
        return deskTextX == null ? 0 : deskTextX;
    }

    public void setDeskTextX(Integer deskTextX) {
        this.deskTextX = deskTextX;
    }

    public Integer getDeskTextY() {
        return deskTextY == null ? 0 : deskTextY;
    }

    public void setDeskTextY(Integer deskTextY) {
        this.deskTextY = deskTextY;
    }

    public Integer getQrcodeHeight() {
        return qrcodeHeight == null ? 0 : qrcodeHeight;
    }

    public void setQrcodeHeight(Integer qrcodeHeight) {
        this.qrcodeHeight = qrcodeHeight;
    }

    public Integer getQrcodeWidth() {
        return qrcodeWidth == null ? 0 : qrcodeWidth;
    }

    public void setQrcodeWidth(Integer qrcodeWidth) {
        this.qrcodeWidth = qrcodeWidth;
    }

    public Integer getQrcodeX() {
        return qrcodeX == null ? 0 : qrcodeX;
    }

    public void setQrcodeX(Integer qrcodeX) {
        this.qrcodeX = qrcodeX;
    }

    public Integer getQrcodeY() {
        return qrcodeY == null ? 0 : qrcodeY;
    }

    public void setQrcodeY(Integer qrcodeY) {
        this.qrcodeY = qrcodeY;
    }

    /**
     * Unlike the getters above, there is no null fallback: this returns 1000 unless the value was
     * changed, and a null set here or restored from a parcel would throw if a caller unboxes it.
     */
    public Integer getTemplateWidth() {
        return templateWidth;
    }

    public void setTemplateWidth(Integer templateWidth) {
        this.templateWidth = templateWidth;
    }

    public Integer getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(Integer templateHeight) {
        this.templateHeight = templateHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence below defines the parcel layout; adding or reordering a field means
        // changing the Parcel constructor in the same way.
        dest.writeString(this.deskTextColor);
        dest.writeValue(this.deskTextHeight);
        dest.writeValue(this.deskTextSize);
        dest.writeValue(this.deskTextWidth);
        dest.writeValue(this.deskTextX);
        dest.writeValue(this.deskTextY);
        dest.writeValue(this.qrcodeHeight);
        dest.writeValue(this.qrcodeWidth);
        dest.writeValue(this.qrcodeX);
        dest.writeValue(this.qrcodeY);
        dest.writeValue(this.templateWidth);
        dest.writeValue(this.templateHeight);
    }

    public static final Creator<QrcodeTemplSettingResponse> CREATOR = new Creator<QrcodeTemplSettingResponse>() {
        @Override
        public QrcodeTemplSettingResponse createFromParcel(Parcel source) {
            return new QrcodeTemplSettingResponse(source);
        }

        @Override
        public QrcodeTemplSettingResponse[] newArray(int size) {
            return new QrcodeTemplSettingResponse[size];
        }
    };
}
