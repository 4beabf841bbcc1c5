/*
 * Holds one goods tag: its id, name, code, owning shop and the goods ids it marks. It adapts that
 * tag to IDataManageResponse, where only getFirstText carries data, the tag name, while getHeader
 * returns null and getHeadId returns 0. The same supertype supplies the Parcel methods below,
 * which write and read the five fields in one fixed order.
 */
package com.telvotra.httpservice.model.response.data;

import android.os.Parcel;

import java.util.List;

/**
 * 商品标签
 */
public class MerchandiseTagResponse implements IDataManageResponse {

    private String id;
    private String name;
    private String code;
    /**
     * shopId is a boxed Integer, unlike the String shop ids in the request classes, so it can be
     * null.
     */
    private Integer shopId;
    private List<String> goodsIds;

    public MerchandiseTagResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    @Override
    public String getHeader() {
        return null;
    }

    @Override
    public int getHeadId() {
        return 0;
    }

    @Override
    public String getFirstText() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        // writeValue tags the value with its type, so a null shopId survives the round trip.
        // readValue returns an Object, which is why the constructor casts the result.
        dest.writeValue(this.shopId);
        dest.writeStringList(this.goodsIds);
    }

    protected MerchandiseTagResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.shopId = (Integer) in.readValue(Integer.class.getClassLoader());
        // createStringArrayList returns null for a list written as null, so goodsIds keeps its
        // null-or-empty distinction.
        this.goodsIds = in.createStringArrayList();
    }

    public static final Creator<MerchandiseTagResponse> CREATOR = new Creator<MerchandiseTagResponse>() {
        @Override
        public MerchandiseTagResponse createFromParcel(Parcel source) {
            return new MerchandiseTagResponse(source);
        }

        @Override
        public MerchandiseTagResponse[] newArray(int size) {
            return new MerchandiseTagResponse[size];
        }
    };
}
