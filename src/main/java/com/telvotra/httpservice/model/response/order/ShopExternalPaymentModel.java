/*
 * Describes one external payment method set up for a shop, with its method code and name, a
 * merchant id, a front-end marker, a remark and the shop id. Two static helpers parse a JSON
 * string into a temporary instance and return just one field. They give null for empty input or
 * when parsing fails. The class can be copied with clone and parceled; writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.telvotra.httpservice.model.response.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.framework.common.utils.GsonUtil;

public class ShopExternalPaymentModel implements Parcelable, Cloneable {

  private String css; // 前端标识

  private String id;

  private String merchantId; // 商户标识

  private String methodCode; // 支付平台标识

  private String methodName; // 支付平台名称

  private String remark; // 备注

  private String shopId; // 店铺id

  /**
   * Returns methodName from a JSON object, or null in three cases: json is null or empty, parsing
   * or reading throws (the exception is printed and swallowed), or the object has no methodName.
   * For example {"methodName":"A"} yields "A", and "" yields null without parsing.
   */
  public static String getMethodNameToJson(String json) {
    String str = null;
    if (!TextUtils.isEmpty(json)) {
      try {
        ShopExternalPaymentModel temp =
            GsonUtil.gson().fromJson(json, ShopExternalPaymentModel.class);
        str = temp.getMethodName();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return str;
  }

  /**
   * Follows the same steps as getMethodNameToJson but returns remark. Each call parses the whole
   * string again, so reading both fields from one string costs two parses.
   */
  public static String getRemarkToJson(String json) {
    String str = null;
    if (!TextUtils.isEmpty(json)) {
      try {
        ShopExternalPaymentModel temp =
            GsonUtil.gson().fromJson(json, ShopExternalPaymentModel.class);
        str = temp.getRemark();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return str;
  }

  /**
   * Makes a shallow field-by-field copy with Object.clone. Every field is a String, so the copy
   * shares the same string instances, but a setter on one object never affects the other. Because
   * the class implements Cloneable, the catch branch does not run and the result is not null.
   */
  @Override
  public ShopExternalPaymentModel clone() {
    ShopExternalPaymentModel o = null;
    try {
      o = (ShopExternalPaymentModel) super.clone();
    }
    catch (CloneNotSupportedException e) {
      e.printStackTrace();

    }
     return o;
  }

  public String getCss() {
    return css;
  }

  public void setCss(String css) {
    this.css = css;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }

  public String getMethodCode() {
    return methodCode;
  }

  public void setMethodCode(String methodCode) {
    this.methodCode = methodCode;
  }

  public String getMethodName() {
    return methodName;
  }

  public void setMethodName(String methodName) {
    this.methodName = methodName;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getShopId() {
    return shopId;
  }

  public void setShopId(String shopId) {
    this.shopId = shopId;
  }

  @Override
  public String toString() {
    return "ShopExternalPaymentModel{"
            +
            "css='" + css + '\''
            +
            ", id='" + id + '\''
            +
            ", merchantId='" + merchantId + '\''
            +
            ", methodCode='" + methodCode + '\''
            +
            ", methodName='" + methodName + '\''
            +
            ", remark='" + remark + '\''
            +
            ", shopId='" + shopId + '\''
            +
            '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.css);
    dest.writeString(this.id);
    dest.writeString(this.merchantId);
    dest.writeString(this.methodCode);
    dest.writeString(this.methodName);
    dest.writeString(this.remark);
    dest.writeString(this.shopId);
  }

  public ShopExternalPaymentModel() {
  }

  protected ShopExternalPaymentModel(Parcel in) {
    this.css = in.readString();
    this.id = in.readString();
    this.merchantId = in.readString();
    this.methodCode = in.readString();
    this.methodName = in.readString();
    this.remark = in.readString();
    this.shopId = in.readString();
  }

  public static final Creator<ShopExternalPaymentModel> CREATOR =
      new Creator<ShopExternalPaymentModel>() {
        @Override
        public ShopExternalPaymentModel createFromParcel(Parcel source) {
          return new ShopExternalPaymentModel(source);
        }

        @Override
        public ShopExternalPaymentModel[] newArray(int size) {
          return new ShopExternalPaymentModel[size];
        }
      };
}
