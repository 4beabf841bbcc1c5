/*
 * Records one marketing activity that a goods item takes part in, as an activity id plus a
 * template id, and makes that pair Parcelable. Both values are plain Strings written and read in
 * the same order, activity first. Changing the order on only one side would swap them silently.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品参与的营销活动
 */
public class MerchandiseJoinedResponse implements Parcelable {

    private String activityId;
    private String templateId;

    public MerchandiseJoinedResponse() {
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityId);
        dest.writeString(this.templateId);
    }

    protected MerchandiseJoinedResponse(Parcel in) {
        this.activityId = in.readString();
        this.templateId = in.readString();
    }

    /**
     * CREATOR is the static hook Android uses to rebuild the object from a Parcel or to allocate
     * an array of them.
     */
    public static final Creator<MerchandiseJoinedResponse> CREATOR = new Creator<MerchandiseJoinedResponse>() {
        @Override
        public MerchandiseJoinedResponse createFromParcel(Parcel source) {
            return new MerchandiseJoinedResponse(source);
        }

        @Override
        public MerchandiseJoinedResponse[] newArray(int size) {
            return new MerchandiseJoinedResponse[size];
        }
    };
}
