/*
 * Holds one timed discount rule received from the service. It carries a discount value, start and
 * end times as ints, a weeks string, and the categories and merchandise the rule covers. The copy
 * constructor builds the categoryIds and goodsIds lists from the copied object lists, so the two
 * kinds of list match only at copy time. The flag helpers read the int codes status, type and
 * mode. The two transform getters pass the raw times to DateUtil.change. The Parcelable methods
 * write and read every field in one fixed order so the object can be passed between Android
 * components.
 */
package com.telvotra.httpservice.model.response.periodreduced;

import android.os.Parcel;
import android.os.Parcelable;

import com.framework.common.utils.DateUtil;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;
import com.telvotra.httpservice.model.response.merchandise.MerchandiseResponse;

import java.util.ArrayList;
import java.util.List;

public class PeriodReducedResponse implements Parcelable {

    private double discount;
    private int endTime;
    private int mode;
    private int startTime;
    private int status;
    private String timeDiscountId;
    private int type;
    private List<CategoryResponse> categoryList;
    private List<MerchandiseResponse> goodsList;
    /**
     * These id lists run alongside categoryList and goodsList, but only the copy constructor fills
     * them from those lists; the separate setters can make them diverge.
     */
    private List<String> categoryIds;
    private List<String> goodsIds;
    private String weeks;

    /**
     * isByPayTime tests mode against the same value 1 as MODE_PAY.
     */
    public static final int MODE_PAY = 1;
    public static final int MODE_ORDER = 2;

    /**
     * Scalars and weeks are copied, but categoryList and goodsList are the same list instances as
     * the source's, so changes to their contents show through both objects. The source's own id
     * lists are ignored and rebuilt from the objects. Example: a source with two categories yields
     * categoryIds holding their two ids in list order. A null or empty list yields an empty, never
     * null, id list.
     */
    public PeriodReducedResponse(PeriodReducedResponse periodReducedResponse) {
        this.discount = periodReducedResponse.getDiscount();
        this.endTime = periodReducedResponse.getEndTime();
        this.mode = periodReducedResponse.getMode();
        this.startTime = periodReducedResponse.getStartTime();
        this.status = periodReducedResponse.getStatus();
        this.timeDiscountId = periodReducedResponse.getTimeDiscountId();
        this.type = periodReducedResponse.getType();
        this.categoryList = periodReducedResponse.getCategoryList();
        this.goodsList = periodReducedResponse.getGoodsList();
        this.categoryIds = new ArrayList<>();
        this.goodsIds = new ArrayList<>();
        this.weeks = periodReducedResponse.getWeeks();
        if (categoryList != null && !categoryList.isEmpty()) {
            for (CategoryResponse category : categoryList) {
                categoryIds.add(category.getId());
            }
        }
        if (goodsList != null && !goodsList.isEmpty()) {
            for (MerchandiseResponse goods : goodsList) {
                goodsIds.add(goods.getId());
            }
        }

    }

    /**
     * True only when status is exactly 1; the default 0 and every other code give false.
     */
    public boolean isOpen() {
        return status == 1;
    }

    /**
     * True only for type 1; an unset 0 gives false.
     */
    public boolean joinDiscounts() {
        return type == 1;
    }

    public boolean isByPayTime() {
        return mode == 1;
    }

    public String getWeeks() {
        return weeks;
    }

    public void setWeeks(String weeks) {
        this.weeks = weeks;
    }

    /**
     * Converts on each call and leaves the stored int unchanged, so the plain getters and setters
     * still work in raw ints.
     */
    public String getTransformStartTime(){
        return DateUtil.change(startTime);
    }

    public String getTransformEndTime(){
        return DateUtil.change(endTime);
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public List<MerchandiseResponse> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MerchandiseResponse> goodsList) {
        this.goodsList = goodsList;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTimeDiscountId() {
        return timeDiscountId;
    }

    public void setTimeDiscountId(String timeDiscountId) {
        this.timeDiscountId = timeDiscountId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CategoryResponse> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryResponse> categoryList) {
        this.categoryList = categoryList;
    }

    public PeriodReducedResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field by field. The id lists sit between
        // categoryList and goodsList here, and moving any write without its matching read shifts
        // every later value.
        dest.writeDouble(this.discount);
        dest.writeInt(this.endTime);
        dest.writeInt(this.mode);
        dest.writeInt(this.startTime);
        dest.writeInt(this.status);
        dest.writeString(this.timeDiscountId);
        dest.writeInt(this.type);
        // A null list is written as a marker and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.categoryList);
        dest.writeStringList(this.categoryIds);
        dest.writeStringList(this.goodsIds);
        dest.writeTypedList(this.goodsList);
        dest.writeString(this.weeks);
    }

    protected PeriodReducedResponse(Parcel in) {
        this.discount = in.readDouble();
        this.endTime = in.readInt();
        this.mode = in.readInt();
        this.startTime = in.readInt();
        this.status = in.readInt();
        this.timeDiscountId = in.readString();
        this.type = in.readInt();
        this.categoryList = in.createTypedArrayList(CategoryResponse.CREATOR);
        this.categoryIds = in.createStringArrayList();
        this.goodsIds = in.createStringArrayList();
        this.goodsList = in.createTypedArrayList(MerchandiseResponse.CREATOR);
        this.weeks = in.readString();
    }

    public static final Creator<PeriodReducedResponse> CREATOR = new Creator<PeriodReducedResponse>() {
        @Override
        public PeriodReducedResponse createFromParcel(Parcel source) {
            return new PeriodReducedResponse(source);
        }

        @Override
        public PeriodReducedResponse[] newArray(int size) {
            return new PeriodReducedResponse[size];
        }
    };
}
