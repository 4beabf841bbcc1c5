/*
 * Bundles a list of chain goods ids, a delete type and a version for a delete call, and parcels
 * them in the fixed order ids, type, version. The one-argument constructor sets only deleteType,
 * so ids and version stay null until their setters run. The no-argument constructor leaves all
 * three null.
 */
package com.telvotra.httpservice.model.request.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 连锁商品删除参数类，商品相关
 */
public class ChainGoodsDeleteParam implements Parcelable {

    /**
     * 给接口传参使用列表，比如传一批id用
     */

    private List<String> chainGoodsIds;
    /**
     * 删除类型
     */
    private String deleteType;
    /**
     * Plain string with no constructor that sets it; it stays null unless setVersion is called,
     * and it is parcelled as is.
     */
    private String version;

    public ChainGoodsDeleteParam(String deleteType) {
        this.deleteType = deleteType;
    }


    @Override
    public String toString() {
        return "ChainGoodsDeleteParam{"
                + "chainGoodsIds=" + chainGoodsIds
                + ", deleteType='" + deleteType + '\''
                + ", version='" + version + '\''
                + '}';
    }


    public List<String> getChainGoodsIds() {
        return chainGoodsIds;
    }

    public void setChainGoodsIds(List<String> chainGoodsIds) {
        this.chainGoodsIds = chainGoodsIds;
    }

    public String getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(String deleteType) {
        this.deleteType = deleteType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a negative length, so createStringArrayList on the reading
        // side gives back null rather than an empty list.
        dest.writeStringList(this.chainGoodsIds);
        dest.writeString(this.deleteType);
        dest.writeString(this.version);
    }

    public ChainGoodsDeleteParam() {
    }

    /**
     * Must read the list, then deleteType, then version, mirroring writeToParcel; any change to
     * one method needs the same change in the other.
     */
    protected ChainGoodsDeleteParam(Parcel in) {
        this.chainGoodsIds = in.createStringArrayList();
        this.deleteType = in.readString();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<ChainGoodsDeleteParam> CREATOR = new Parcelable.Creator<ChainGoodsDeleteParam>() {
        @Override
        public ChainGoodsDeleteParam createFromParcel(Parcel source) {
            return new ChainGoodsDeleteParam(source);
        }

        @Override
        public ChainGoodsDeleteParam[] newArray(int size) {
            return new ChainGoodsDeleteParam[size];
        }
    };
}
