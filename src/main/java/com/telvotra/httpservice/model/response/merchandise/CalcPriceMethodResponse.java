/*
 * Describes how a cart's prices are calculated, by count or by weight, together with a unit id and
 * unit name, and offers isMethodWeight as its one derived check. Instances can be passed between
 * Android components as Parcelables. They are compared by value, with equals and hashCode both
 * built from the same three string fields.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CalcPriceMethodResponse implements Parcelable {


    /**
     * 购物车所有商品，均以个数计算价格
     */
    public static final String CALC_PRICE_METHOD_NUMBER = "NUMBER";

    /**
     * 购物车所有商品，均以重量计算价格
     */
    public static final String CALC_PRICE_METHOD_WEIGHT = "WEIGHT";

    /**
     * calcMethod : NUMBER
     * merchandiseUnitId : 20181128113604255Z85VPDJ
     * merchandiseUnitName : 个
     */

    private String calcMethod = CALC_PRICE_METHOD_NUMBER;

    /**
     * Both unit fields have no defaults, so they stay null until set or read from a parcel.
     */
    private String merchandiseUnitId, merchandiseUnitName;

    public CalcPriceMethodResponse() {
    }


    public String getMerchandiseUnitName() {
        return merchandiseUnitName;
    }

    public void setMerchandiseUnitName(String merchandiseUnitName) {
        this.merchandiseUnitName = merchandiseUnitName;
    }

    @Override
    public String toString() {
        return "CalcPriceMethodResponse{" +
                "calcMethod='" + calcMethod + '\'' +
                ", merchandiseUnitId='" + merchandiseUnitId + '\'' +
                ", merchandiseUnitName='" + merchandiseUnitName + '\'' +
                '}';
    }

    /**
     * 是否是以重量计算价格
     *
     * @return true:是
     */
    public boolean isMethodWeight() {
        // TextUtils.equals tolerates null, so a null calcMethod, or any value other than "WEIGHT"
        // such as the default "NUMBER", yields false and is treated as count pricing.
        return TextUtils.equals(calcMethod, CALC_PRICE_METHOD_WEIGHT);
    }

    public String getCalcMethod() {
        return calcMethod;
    }

    public void setCalcMethod(String calcMethod) {
        this.calcMethod = calcMethod;
    }

    public String getMerchandiseUnitId() {
        return merchandiseUnitId;
    }

    public void setMerchandiseUnitId(String merchandiseUnitId) {
        this.merchandiseUnitId = merchandiseUnitId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as calcMethod, unit id, unit name, and the Parcel constructor must read in this
        // same order. A null calcMethod survives the round trip as null rather than falling back
        // to the field default.
        dest.writeString(this.calcMethod);
        dest.writeString(this.merchandiseUnitId);
        dest.writeString(this.merchandiseUnitName);
    }

    protected CalcPriceMethodResponse(Parcel in) {
        this.calcMethod = in.readString();
        this.merchandiseUnitId = in.readString();
        this.merchandiseUnitName = in.readString();
    }

    public static final Creator<CalcPriceMethodResponse> CREATOR = new Creator<CalcPriceMethodResponse>() {
        @Override
        public CalcPriceMethodResponse createFromParcel(Parcel source) {
            return new CalcPriceMethodResponse(source);
        }

        @Override
        public CalcPriceMethodResponse[] newArray(int size) {
            return new CalcPriceMethodResponse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than an exact class check, so a subclass instance with equal
        // fields also compares equal.
        if (!(o instanceof CalcPriceMethodResponse)) return false;

        CalcPriceMethodResponse that = (CalcPriceMethodResponse) o;

        // Each field is compared null-safely: two nulls match, but a null against a non-null does
        // not.
        if (getCalcMethod() != null ? !getCalcMethod().equals(that.getCalcMethod()) : that.getCalcMethod() != null)
            return false;
        if (getMerchandiseUnitId() != null ? !getMerchandiseUnitId().equals(that.getMerchandiseUnitId()) : that.getMerchandiseUnitId() != null)
            return false;
        return getMerchandiseUnitName() != null ? getMerchandiseUnitName().equals(that.getMerchandiseUnitName()) : that.getMerchandiseUnitName() == null;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike. A null field
        // contributes 0, so an instance with every field null hashes to 0.
        int result = getCalcMethod() != null ? getCalcMethod().hashCode() : 0;
        result = 31 * result + (getMerchandiseUnitId() != null ? getMerchandiseUnitId().hashCode() : 0);
        result = 31 * result + (getMerchandiseUnitName() != null ? getMerchandiseUnitName().hashCode() : 0);
        return result;
    }
}
