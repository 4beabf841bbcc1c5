/*
 * Carries one entry of a refund's item list (a goods name, a problem text and an item id) and
 * parcels it. This lets the list in RefundReasonInfoEntity be written and then rebuilt through
 * this class's CREATOR.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundReasonItemEntity implements Parcelable {

  private String goodsName;
  private String orderGoodsProblem;
  private String orderRefundItemId;

  @Override
  public String toString() {
    // Output is labelled OrderRefundReasonItemEntity, and this text is what appears for each
    // element when the containing list is printed.
    return "OrderRefundReasonItemEntity{"
            +
            "goodsName='" + goodsName + '\''
            +
            ", orderGoodsProblem='" + orderGoodsProblem + '\''
            +
            ", orderRefundItemId='" + orderRefundItemId + '\''
            +
            '}';
  }

  public String getGoodsName() {
    return goodsName;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public String getOrderGoodsProblem() {
    return orderGoodsProblem;
  }

  public void setOrderGoodsProblem(String orderGoodsProblem) {
    this.orderGoodsProblem = orderGoodsProblem;
  }

  public String getOrderRefundItemId() {
    return orderRefundItemId;
  }

  public void setOrderRefundItemId(String orderRefundItemId) {
    this.orderRefundItemId = orderRefundItemId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The three strings are written in the same order the Parcel constructor reads them; changing
    // one side alone swaps values between fields.
    dest.writeString(this.goodsName);
    dest.writeString(this.orderGoodsProblem);
    dest.writeString(this.orderRefundItemId);
  }

  public RefundReasonItemEntity() {
  }

  protected RefundReasonItemEntity(Parcel in) {
    this.goodsName = in.readString();
    this.orderGoodsProblem = in.readString();
    this.orderRefundItemId = in.readString();
  }

  /**
   * Passed to createTypedArrayList by RefundReasonInfoEntity, which rebuilds each list element
   * through it.
   */
  public static final Parcelable.Creator<RefundReasonItemEntity> CREATOR =
      new Parcelable.Creator<RefundReasonItemEntity>() {
        @Override
        public RefundReasonItemEntity createFromParcel(Parcel source) {
          return new RefundReasonItemEntity(source);
        }

        @Override
        public RefundReasonItemEntity[] newArray(int size) {
          return new RefundReasonItemEntity[size];
        }
      };
}
