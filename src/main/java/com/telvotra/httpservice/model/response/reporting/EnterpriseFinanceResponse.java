/*
 * Holds one row of aggregated finance report data. The location is given as id and name pairs for
 * trade area, sub-area, enterprise, enterprise address and shop, alongside counts and sale, settle
 * and profit totals. It is a plain mutable bean with no declared constructor, so fields start as
 * null or 0 until their setters run, and getters return them unchanged. Unlike CateReportResponse
 * it is not Parcelable, and it keeps dates as strings and its totals as long.
 */
package com.telvotra.httpservice.model.response.reporting;

public class EnterpriseFinanceResponse
{
    /**
     * Each Id field sits next to its Name field, and no setter checks that the two stay in step.
     */
    private String enterpriseAddressId;
    private String enterpriseAddressName;
    private String enterpriseId;
    private String enterpriseName;
    /**
     * The counts are ints ranging up to 2147483647, and nothing here rejects negative values.
     */
    private int enterpriseNum;
    private int goodsNum;
    /**
     * Dates are kept as text exactly as set and are never parsed or validated here, unlike the
     * long reportDate in CateReportResponse.
     */
    private String mealDate;
    private int orderNum;
    private int peopleNum;
    private String reportDateStr;
    /**
     * Held as a long, as are settleAmount and totalProfit, while CateReportResponse keeps its
     * saleAmount as an int.
     */
    private long saleAmount;
    private int saleNum;
    private int saleQuantity;
    private long settleAmount;
    private String shopId;
    private String shopName;
    private int shopNum;
    private String subAreaId;
    private String subAreaName;
    private long totalProfit;
    private String tradeAreaId;
    private String tradeAreaName;

    @Override
    public String toString()
    {
        // Lists all 22 fields in declaration order. String values get single quotes and numbers do
        // not, so a count of 0 prints as 0 while a string "0" prints as '0'.
        return "EnterpriseFinanceResponse{" +
                "enterpriseAddressId='" + enterpriseAddressId + '\'' +
                ", enterpriseAddressName='" + enterpriseAddressName + '\'' +
                ", enterpriseId='" + enterpriseId + '\'' +
                ", enterpriseName='" + enterpriseName + '\'' +
                ", enterpriseNum=" + enterpriseNum +
                ", goodsNum=" + goodsNum +
                ", mealDate='" + mealDate + '\'' +
                ", orderNum=" + orderNum +
                ", peopleNum=" + peopleNum +
                ", reportDateStr='" + reportDateStr + '\'' +
                ", saleAmount=" + saleAmount +
                ", saleNum=" + saleNum +
                ", saleQuantity=" + saleQuantity +
                ", settleAmount=" + settleAmount +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopNum=" + shopNum +
                ", subAreaId='" + subAreaId + '\'' +
                ", subAreaName='" + subAreaName + '\'' +
                ", totalProfit=" + totalProfit +
                ", tradeAreaId='" + tradeAreaId + '\'' +
                ", tradeAreaName='" + tradeAreaName + '\'' +
                '}';
    }

    /**
     * The accessors below follow the field order and simply pass values through. A getter returns
     * the stored value or reference, and a setter stores whatever it is given, including null.
     */
    public String getEnterpriseAddressId()
    {
        return enterpriseAddressId;
    }

    public void setEnterpriseAddressId(String enterpriseAddressId)
    {
        this.enterpriseAddressId = enterpriseAddressId;
    }

    public String getEnterpriseAddressName()
    {
        return enterpriseAddressName;
    }

    public void setEnterpriseAddressName(String enterpriseAddressName)
    {
        this.enterpriseAddressName = enterpriseAddressName;
    }

    public String getEnterpriseId()
    {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId)
    {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName()
    {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName)
    {
        this.enterpriseName = enterpriseName;
    }

    public int getEnterpriseNum()
    {
        return enterpriseNum;
    }

    public void setEnterpriseNum(int enterpriseNum)
    {
        this.enterpriseNum = enterpriseNum;
    }

    public int getGoodsNum()
    {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum)
    {
        this.goodsNum = goodsNum;
    }

    public String getMealDate()
    {
        return mealDate;
    }

    public void setMealDate(String mealDate)
    {
        this.mealDate = mealDate;
    }

    public int getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(int orderNum)
    {
        this.orderNum = orderNum;
    }

    public int getPeopleNum()
    {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum)
    {
        this.peopleNum = peopleNum;
    }

    public String getReportDateStr()
    {
        return reportDateStr;
    }

    public void setReportDateStr(String reportDateStr)
    {
        this.reportDateStr = reportDateStr;
    }

    public long getSaleAmount()
    {
        return saleAmount;
    }

    /**
     * Takes a long, so an int argument widens with no loss.
     */
    public void setSaleAmount(long saleAmount)
    {
        this.saleAmount = saleAmount;
    }

    public int getSaleNum()
    {
        return saleNum;
    }

    public void setSaleNum(int saleNum)
    {
        this.saleNum = saleNum;
    }

    public int getSaleQuantity()
    {
        return saleQuantity;
    }

    public void setSaleQuantity(int saleQuantity)
    {
        this.saleQuantity = saleQuantity;
    }

    public long getSettleAmount()
    {
        return settleAmount;
    }

    public void setSettleAmount(long settleAmount)
    {
        this.settleAmount = settleAmount;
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

    public int getShopNum()
    {
        return shopNum;
    }

    public void setShopNum(int shopNum)
    {
        this.shopNum = shopNum;
    }

    public String getSubAreaId()
    {
        return subAreaId;
    }

    public void setSubAreaId(String subAreaId)
    {
        this.subAreaId = subAreaId;
    }

    public String getSubAreaName()
    {
        return subAreaName;
    }

    public void setSubAreaName(String subAreaName)
    {
        this.subAreaName = subAreaName;
    }

    public long getTotalProfit()
    {
        return totalProfit;
    }

    public void setTotalProfit(long totalProfit)
    {
        this.totalProfit = totalProfit;
    }

    public String getTradeAreaId()
    {
        return tradeAreaId;
    }

    public void setTradeAreaId(String tradeAreaId)
    {
        this.tradeAreaId = tradeAreaId;
    }

    public String getTradeAreaName()
    {
        return tradeAreaName;
    }

    public void setTradeAreaName(String tradeAreaName)
    {
        this.tradeAreaName = tradeAreaName;
    }
}
