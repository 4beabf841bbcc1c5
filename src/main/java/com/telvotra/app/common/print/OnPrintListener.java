package com.telvotra.app.common.print;

/**
 * These codes are passed as the code argument of onPrintResult.
 */
public interface OnPrintListener {

    /**
     * 打印成功
     */
    int SUCCESS = 0;

    /**
     * 打印失败
     */
    int FAILURE = -1;

    /**
     * 不再打印下一份
     */
    int CANCEL_NEXT_PRINT = -2;

    /**
     * 打印结果
     *
     * @param code 0 (SUCCESS) 表示成功
     *             -1(FAILURE) 表示失败
     * @param msg  打印结果的说明
     */
    void onPrintResult(int code, String msg);

}
