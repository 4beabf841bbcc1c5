/*
 * Lists each report kind with its display title, an int report type, a y-axis label, a y-axis unit
 * and a shown description. Every constant with report type 2 has an empty y-axis label and unit,
 * while all the others fill in both.
 */
package com.telvotra.httpservice.model.response.reporting;

import java.io.Serializable;

/**
 * 报表code
 */
public enum ReportFormCode implements Serializable
{

    //交易报表
    BUSINESS_ORDER_COUNT("交易笔数", 3, "交易笔数", "笔", "交易笔数"),
    BUSINESS_ORDER_TREND("交易金额", 3, "交易金额", "元", "交易金额"),
    BUSINESS_ORDER_PAY_TYPE("支付方式", 2, "", "", "支付方式"),

    //商品报表
    BUSINESS_MERCHANDISE_CATEGORY("分类销量", 1, "分类销量", "份", "分类销量"),
    BUSINESS_MERCHANDISE_CATEGORY_SALES("美食销量", 4, "美食销量", "份", "美食销量"),
    BUSINESS_MERCHANDISE_CATEGORY_SALES_PERCENT("分类销量占比", 2, "", "", "分类销量占比"),

    //优惠劵
    BUSINESS_REPORT_COUPON_SENT("优惠券派发", 3, "派发数量", "张", "优惠券派发"),
    BUSINESS_REPORT_COUPON_USED("优惠券核销", 3, "核销数量", "张", "优惠券核销"),

    //会员
    BUSINESS_REPORT_MEMBER_TREND("会员统计", 3, "会员新增数量", "位", "会员新增"),
    BUSINESS_REPORT_MEMBER_GROUP_COUPON_TREND("核销趋势", 3, "核销数量", "张", "核销趋势"),
    BUSINESS_REPORT_MEMBER_GROUP_COUPON_TYPE("核销类型", 2, "", "", "核销类型");


    private String title;//报表描述
    private int reportType;//报表类型
    private String yAxiDes;//y轴文字描述
    private String yUnitName;//y轴单位
    private String desc;//具体描叙，主要显示

    /**
     * The arguments arrive in declaration order, title first and desc last. In these constants,
     * title and desc are the same text except in the member trend entry.
     */
    ReportFormCode(String title, int reportType, String yAxiDes, String yUnitName, String desc)
    {
        this.title = title;
        this.reportType = reportType;
        this.yAxiDes = yAxiDes;
        this.yUnitName = yUnitName;
        this.desc = desc;
    }

    public String getTitle()
    {
        return title;
    }

    public int getReportType()
    {
        return reportType;
    }

    public String getyAxiDes()
    {
        return yAxiDes;
    }

    public String getyUnitName()
    {
        return yUnitName;
    }

    /**
     * Changes the unit on a shared enum constant, so every user of that constant in the process
     * sees the new unit. Serialization writes only the constant's name, so a deserialized value
     * shows whatever unit is set on the receiving side.
     */
    public void setyUnitName(String yUnitName)
    {
        this.yUnitName = yUnitName;
    }

    public String getDesc()
    {
        return desc;
    }
}
