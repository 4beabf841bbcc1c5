/*
 * Holds one row of per-goods sales report data and makes it Parcelable, so it can be flattened
 * into a Parcel and rebuilt later. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * always change together. Getters and setters expose every field without checks, and toString
 * prints them all.
 */
package com.telvotra.httpservice.model.response.reporting;

import android.os.Parcel;
import android.os.Parcelable;

public class CateReportResponse implements Parcelable
{
    private String categoryId;
    private String categoryName;
    private String goodsId;
    private String goodsName;
    private String goodUnit;
    private String merchandiseReportId;
    private String merchantId;
    private String merchantName;
    /**
     * Kept as a long and carried with writeLong/readLong, unlike the date strings in
     * EnterpriseFinanceResponse.
     */
    private long reportDate;
    /**
     * Both booleans in this class travel through the Parcel as a single byte rather than as a
     * boolean.
     */
    private boolean reportStatus;
    /**
     * The sale figures are ints, so each can hold values up to 2147483647, while
     * EnterpriseFinanceResponse keeps its amounts as long.
     */
    private int saleAmount;
    private int saleCost;
    private int saleNum;
    private int saleProfit;
    private int saleQuantity;
    private String shopId;
    private String shopName;
    private boolean weight;

    /**
     * A String, unlike the two boolean flags, so it can also be null, and it is parceled with
     * writeString.
     */
    private String idleStatus ;

    @Override
    public String toString()
    {
        // Prints all 19 fields in declaration order. String values are wrapped in single quotes,
        // so a null field shows as 'null' and an empty one as ''.
        return "CateReportResponse{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodUnit='" + goodUnit + '\'' +
                ", merchandiseReportId='" + merchandiseReportId + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", reportDate=" + reportDate +
                ", reportStatus=" + reportStatus +
                ", saleAmount=" + saleAmount +
                ", saleCost=" + saleCost +
                ", saleNum=" + saleNum +
                ", saleProfit=" + saleProfit +
                ", saleQuantity=" + saleQuantity +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", weight=" + weight +
                ", idleStatus='" + idleStatus + '\'' +
                '}';
    }

    public String getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public String getGoodsId()
    {
        return goodsId;
    }

    public void setGoodsId(String goodsId)
    {
        this.goodsId = goodsId;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String getGoodUnit()
    {
        return goodUnit;
    }

    public void setGoodUnit(String goodUnit)
    {
        this.goodUnit = goodUnit;
    }

    public String getMerchandiseReportId()
    {
        return merchandiseReportId;
    }

    public void setMerchandiseReportId(String merchandiseReportId)
    {
        this.merchandiseReportId = merchandiseReportId;
    }

    public String getMerchantId()
    {
        return merchantId;
    }

    public void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }

    public String getMerchantName()
    {
        return merchantName;
    }

    public void setMerchantName(String merchantName)
    {
        this.merchantName = merchantName;
    }

    public long getReportDate()
    {
        return reportDate;
    }

    public void setReportDate(long reportDate)
    {
        this.reportDate = reportDate;
    }

    public boolean isReportStatus()
    {
        return reportStatus;
    }

    public void setReportStatus(boolean reportStatus)
    {
        this.reportStatus = reportStatus;
    }

    public int getSaleAmount()
    {
        return saleAmount;
    }

    public void setSaleAmount(int saleAmount)
    {
        this.saleAmount = saleAmount;
    }

    public int getSaleCost()
    {
        return saleCost;
    }

    public void setSaleCost(int saleCost)
    {
        this.saleCost = saleCost;
    }

    public int getSaleNum()
    {
        return saleNum;
    }

    public void setSaleNum(int saleNum)
    {
        this.saleNum = saleNum;
    }

    public int getSaleProfit()
    {
        return saleProfit;
    }

    public void setSaleProfit(int saleProfit)
    {
        this.saleProfit = saleProfit;
    }

    public int getSaleQuantity()
    {
        return saleQuantity;
    }

    public void setSaleQuantity(int saleQuantity)
    {
        this.saleQuantity = saleQuantity;
    }

    public String getShopId()
    {
        return shopId;
    }

    public void setShopId(String shopId)
    {
        this.shopId = shopId;
    }

    public String getShopName()
    {
        return shopName;
    }

    public void setShopName(String shopName)
    {
        this.shopName = shopName;
    }

    public boolean isWeight()
    {
        return weight;
    }

    public void setWeight(boolean weight)
    {
        this.weight = weight;
    }

    public String getIdleStatus()
    {
        return idleStatus;
    }

    public void setIdleStatus(String idleStatus)
    {
        this.idleStatus = idleStatus;
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because none of the written values is a file descriptor, which is what this
        // Parcelable flag reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is the wire format: eight strings, a long, a byte, five ints, two
        // strings, a byte and a string. Parcel stores no field names, so the constructor must read
        // in exactly this order. writeString accepts null, and the value comes back as null.
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodUnit);
        dest.writeString(this.merchandiseReportId);
        dest.writeString(this.merchantId);
        dest.writeString(this.merchantName);
        dest.writeLong(this.reportDate);
        // true is written as 1 and false as 0. For example, reportStatus true writes 1, which the
        // constructor turns back into true with != 0.
        dest.writeByte(this.reportStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.saleAmount);
        dest.writeInt(this.saleCost);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.saleProfit);
        dest.writeInt(this.saleQuantity);
        dest.writeString(this.shopId);
        dest.writeString(this.shopName);
        dest.writeByte(this.weight ? (byte) 1 : (byte) 0);
        // Written last, so it is read last. A new field must take the same position in both this
        // method and the constructor.
        dest.writeString(this.idleStatus);
    }

    /**
     * Leaves strings null, numbers 0 and booleans false until the setters run.
     */
    public CateReportResponse()    {    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each read consumes the next
     * value, so one read out of order shifts every later field onto the wrong data.
     */
    protected CateReportResponse(Parcel in)
    {
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.goodUnit = in.readString();
        this.merchandiseReportId = in.readString();
        this.merchantId = in.readString();
        this.merchantName = in.readString();
        this.reportDate = in.readLong();
        // Any nonzero byte reads as true; only 0 gives false.
        this.reportStatus = in.readByte() != 0;
        this.saleAmount = in.readInt();
        this.saleCost = in.readInt();
        this.saleNum = in.readInt();
        this.saleProfit = in.readInt();
        this.saleQuantity = in.readInt();
        this.shopId = in.readString();
        this.shopName = in.readString();
        this.weight = in.readByte() != 0;
        this.idleStatus = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<CateReportResponse> CREATOR = new Creator<CateReportResponse>()
    {
        @Override
        public CateReportResponse createFromParcel(Parcel source)
        {
            // Delegates to the protected constructor, so the read order lives in one place.
            return new CateReportResponse(source);
        }

        @Override
        public CateReportResponse[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null.
            return new CateReportResponse[size];
        }
    };
}
