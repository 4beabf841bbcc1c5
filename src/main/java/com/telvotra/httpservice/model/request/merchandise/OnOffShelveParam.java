/*
 * Carries a list of goods ids and a shelve state for putting goods on or taking them off the
 * shelf. It parcels the ids and then the state, and the Parcel constructor reads them back in that
 * order.
 */
package com.telvotra.httpservice.model.request.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 上下架参数类，商品相关
 */
public class OnOffShelveParam implements Parcelable {
    private List<String> goodsIds;
    private String shelveState;

    @Override
    public String toString() {
        // The log text is labelled GoodsStateParam, so search logs for that label rather than for
        // the class name.
        return "GoodsStateParam{"
                + "goodsIds=" + goodsIds
                + ", shelveState='" + shelveState + '\''
                + '}';
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public String getShelveState() {
        return shelveState;
    }

    public void setShelveState(String shelveState) {
        this.shelveState = shelveState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.goodsIds);
        dest.writeString(this.shelveState);
    }

    public OnOffShelveParam() {
    }

    /**
     * A null goodsIds written by writeStringList comes back as null here, not as an empty list.
     */
    protected OnOffShelveParam(Parcel in) {
        this.goodsIds = in.createStringArrayList();
        this.shelveState = in.readString();
    }

    public static final Creator<OnOffShelveParam> CREATOR = new Creator<OnOffShelveParam>() {
        @Override
        public OnOffShelveParam createFromParcel(Parcel source) {
            return new OnOffShelveParam(source);
        }

        @Override
        public OnOffShelveParam[] newArray(int size) {
            return new OnOffShelveParam[size];
        }
    };
}
