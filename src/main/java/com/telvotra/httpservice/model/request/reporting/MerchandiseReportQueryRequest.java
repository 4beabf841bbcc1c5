/*
 * Carries an int report type and an int topN limit for a sales ranking query. Both are 0 when
 * unset, and no bounds are checked.
 */
package com.telvotra.httpservice.model.request.reporting;

/**
 * 商品销售排行查询条件
 */
public class MerchandiseReportQueryRequest {

    private int reportType;
    private int topN;

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getTopN() {
        return topN;
    }

    public void setTopN(int topN) {
        this.topN = topN;
    }
}
