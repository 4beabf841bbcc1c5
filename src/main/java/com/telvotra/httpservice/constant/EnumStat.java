/*
 * Holds numeric codes for report periods and for payment kinds used in statistics.
 */
package com.telvotra.httpservice.constant;

public final class EnumStat {

    public enum REPORT_TYPE {
        /**
         * Codes run from 8000 to 8600 in steps of 100, but YESTERDAY (8000) is declared last, so
         * ordinal order does not follow code order.
         */
        DAY(8100),MONTH(8200),YEAR(8300),THAT_DAY(8400),NEAR_SEVEN_DAY(8500),
        NEAR_THIRTY_DAY(8600),YESTERDAY(8000),;


        private int reportType;

        REPORT_TYPE(int reportType){
            this.reportType = reportType;
        }

        public int getReportType() {
            return reportType;
        }

    }

    /**
     * payWay values match EnumOrder.PAYMENT_TYPE_CODE's paymentTypeCode for shared kinds (CASH is
     * 5, EXRECEIPT is 14). PREPAY_CARD's 12 has no counterpart there.
     */
    public enum PAYMENT_TYPE_CODE{
        CASH(5),SWIPING_CARD(4),ALIPAY(1),WECHAT(2),UNIONPAY_WALLET(3),
        MEMBER(8),MEITUAN(10),PREPAY_CARD(12),EXRECEIPT(14);

        private int payWay;

        PAYMENT_TYPE_CODE(int payWay){
            this.payWay = payWay;
        }

        public int getPayWay() {
            return payWay;
        }
    }

}
