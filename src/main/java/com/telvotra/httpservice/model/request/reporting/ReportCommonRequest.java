/*
 * Carries two int criteria, reportType and target, for report queries. Unset values stay 0, and
 * nothing here checks their range.
 */
package com.telvotra.httpservice.model.request.reporting;

/**
 * 报表通用查询条件
 */
public class ReportCommonRequest {

    private int reportType;
    private int target;

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
