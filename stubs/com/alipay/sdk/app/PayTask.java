// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry here serves.
// Billing stand-in: no Alipay app or server is reached and nothing is ever paid, so pay answers
// "user cancelled" (resultStatus 6001) in the SDK's result string
// "resultStatus={...};result={...};memo={...}". Only a test's own call to setResultStatus may
// set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String UNPAID = "6001";

    private static volatile String resultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the status the following pay calls answer; null sets "unpaid" again.
     */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? UNPAID : status;
    }

    /**
     * Both arguments go unused here; the SDK sends orderInfo to Alipay and, if showPayLoading,
     * shows a loading view.
     */
    public String pay(String orderInfo, boolean showPayLoading) {
        String status = resultStatus;
        String memo = UNPAID.equals(status) ? "用户取消" : "";
        return "resultStatus={" + status + "};result={};memo={" + memo + "}";
    }
}
