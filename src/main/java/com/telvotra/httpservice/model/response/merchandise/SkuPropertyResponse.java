/*
 * Holds one SKU property (a specification) of a merchandise item: its id, name, order, type, an
 * optional package element and its list of values. It is Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle id, name, order, type,
 * package and values in the same sequence. version is not parceled, so a copy rebuilt from a
 * Parcel has a null version, while equals and hashCode do compare it.
 */
package com.telvotra.httpservice.model.response.merchandise;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvotra.httpservice.constant.EnumMerchandise;

import java.util.List;

public class SkuPropertyResponse implements Parcelable {
    /**
     * 数据版本号
     */
    private String version;

    /**
     * 规格id
     */
    private String id;

    /**
     * 规格名称
     */
    private String name;

    /**
     * 顺序号
     */
    private int order;

    /**
     * 规格类型
     */
    private String skuPropertyType = EnumMerchandise.MERCHANDISE_SKU_PROPERTY_TYPE.NORMAL.getSkuPropertyType();

    /**
     * 套装元素
     */
    private PackagePropertyResponse packageProperty;

    /**
     * 规格值列表
     */
    private List<MerchandiseSkuValueResponse> values;

    @Override
    public String toString() {
        return "SkuPropertyResponse{" +
                "version='" + version + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", order=" + order +
                ", skuPropertyType='" + skuPropertyType + '\'' +
                ", packageProperty=" + packageProperty +
                ", values=" + values +
                '}';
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

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getSkuPropertyType() {
        return skuPropertyType;
    }

    public void setSkuPropertyType(String skuPropertyType) {
        this.skuPropertyType = skuPropertyType;
    }

    public PackagePropertyResponse getPackageProperty() {
        return packageProperty;
    }

    public void setPackageProperty(PackagePropertyResponse packageProperty) {
        this.packageProperty = packageProperty;
    }

    public List<MerchandiseSkuValueResponse> getValues() {
        return values;
    }

    public void setValues(List<MerchandiseSkuValueResponse> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six fields; version is skipped. Any new field must be added here and at the same
     * position in the Parcel constructor, or every later read goes out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.order);
        dest.writeString(this.skuPropertyType);
        // writeParcelable also records the element's class, so the matching read must pass
        // PackagePropertyResponse's class loader to resolve it. A null package is written and
        // restored as null.
        dest.writeParcelable(this.packageProperty, flags);
        // writeTypedList stores only each element's fields, with no class tag, so the read side
        // must use MerchandiseSkuValueResponse.CREATOR. A null list comes back as null, not as an
        // empty list.
        dest.writeTypedList(this.values);
    }

    public SkuPropertyResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; version is left null here.
     */
    protected SkuPropertyResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.order = in.readInt();
        this.skuPropertyType = in.readString();
        this.packageProperty = in.readParcelable(PackagePropertyResponse.class.getClassLoader());
        this.values = in.createTypedArrayList(MerchandiseSkuValueResponse.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        else if (o instanceof SkuPropertyResponse) {
            SkuPropertyResponse that = (SkuPropertyResponse) o;
            // Compares all seven fields, treating null as equal only to null. values uses
            // List.equals, so the same elements in a different order are not equal.
            return getOrder() == that.getOrder() &&
                    (version != null ? version.equals(that.version) : that.version == null) &&
                    (getId() != null ? getId().equals(that.getId()) : that.getId() == null) &&
                    (getName() != null ? getName().equals(that.getName()) : that.getName() == null) &&
                    (getSkuPropertyType() != null ? getSkuPropertyType().equals(that.getSkuPropertyType()) : that.getSkuPropertyType() == null) &&
                    (getPackageProperty() != null ? getPackageProperty().equals(that.getPackageProperty()) : that.getPackageProperty() == null) &&
                    (getValues() != null ? getValues().equals(that.getValues()) : that.getValues() == null);
        } else
            return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = 31 * result + fieldHash, with null counting as 0.
        // For example, with every object field null and order 5, result goes 0, 0, 0, 5, 155,
        // 4805, 148955.
        int result = version != null ? version.hashCode() : 0;
        result = 31 * result + (getId() != null ? getId().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + getOrder();
        result = 31 * result + (getSkuPropertyType() != null ? getSkuPropertyType().hashCode() : 0);
        result = 31 * result + (getPackageProperty() != null ? getPackageProperty().hashCode() : 0);
        result = 31 * result + (getValues() != null ? getValues().hashCode() : 0);
        return result;
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to size arrays when
     * unparceling.
     */
    public static final Creator<SkuPropertyResponse> CREATOR = new Creator<SkuPropertyResponse>() {
        @Override
        public SkuPropertyResponse createFromParcel(Parcel source) {
            return new SkuPropertyResponse(source);
        }

        @Override
        public SkuPropertyResponse[] newArray(int size) {
            return new SkuPropertyResponse[size];
        }
    };
}
