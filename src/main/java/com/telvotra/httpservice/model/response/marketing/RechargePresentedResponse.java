/*
 * Carries an activity id with amount and rebate values, plus two local flags, through an Android
 * Parcel, and sorts by amount. The boxed fields may be null: the getters turn a missing amount or
 * rebate into 0, while parceling keeps the null itself.
 */
package com.telvotra.httpservice.model.response.marketing;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class RechargePresentedResponse implements Parcelable, Comparable<RechargePresentedResponse> {

    /**
     * isNew and tag are parceled along with the other fields, so they survive being passed between
     * components.
     */
    private boolean isNew = false;

    private int tag;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    private Integer activityId;
    private Long amount;
    private Long rebate;

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Long getAmount() {
        // Returns 0 instead of null, so callers can unbox without a null check; for example, an
        // unset amount reads as 0 and sorts before an amount of 500.
        return amount == null ? 0 : amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getRebate() {
        return rebate == null ? 0 : rebate;
    }

    public void setRebate(Long rebate) {
        this.rebate = rebate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type and records null explicitly, so a null
        // activityId, amount or rebate reads back as null rather than 0.
        dest.writeValue(this.activityId);
        dest.writeValue(this.amount);
        dest.writeValue(this.rebate);
        // The boolean goes as one byte, 1 for true; the reader treats any non-zero byte as true.
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeInt(this.tag);
    }

    public RechargePresentedResponse() {
    }

    protected RechargePresentedResponse(Parcel in) {
        this.activityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = (Long) in.readValue(Long.class.getClassLoader());
        this.rebate = (Long) in.readValue(Long.class.getClassLoader());
        this.isNew = in.readByte() != 0;
        this.tag = in.readInt();
    }

    public static final Parcelable.Creator<RechargePresentedResponse> CREATOR = new Parcelable.Creator<RechargePresentedResponse>() {
        @Override
        public RechargePresentedResponse createFromParcel(Parcel source) {
            return new RechargePresentedResponse(source);
        }

        @Override
        public RechargePresentedResponse[] newArray(int size) {
            return new RechargePresentedResponse[size];
        }
    };

    /**
     * 升序排列  从小到大
     */
    @Override
    public int compareTo(@NonNull RechargePresentedResponse o) {
        // Orders by amount ascending, so 500 against 1000 gives a negative result. The other side
        // is read through getAmount like this side, so a missing amount counts as 0.
        if (getAmount() != null && o.getAmount() != null){
           return Long.compare(getAmount(), o.getAmount());
        }else {
            return 0;
        }
    }
}
