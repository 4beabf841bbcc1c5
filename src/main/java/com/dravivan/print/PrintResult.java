/*
 * Holds the outcome of a print attempt: a status, a message and an optional payload, with static
 * factories for the usual cases.
 */
package com.dravivan.print;

// 打印结果
public class PrintResult<T> {

    private PrintResultEnum printResult;
    private String message;
    private T data;

    public PrintResultEnum getPrintResult() {
        return printResult;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public PrintResult(PrintResultEnum printResult, String message, T data){
        this.printResult = printResult;
        this.message = message;
        this.data = data;
    }

    /**
     * Each factory leaves data null.
     */
    public static PrintResult SUCCESS(){
        return new PrintResult(PrintResultEnum.SUCCESS, "打印成功", null);
    }

    public static PrintResult FAIL(String message){
        return new PrintResult(PrintResultEnum.FAIL, message, null);
    }

    public static PrintResult TRY_FAIL() {
        return TRY_FAIL("尝试打印失败");
    }

    /**
     * Only this status lets PrintTaskManager put the job back into the retry queue.
     */
    public static PrintResult TRY_FAIL(String message) {
        return new PrintResult(PrintResultEnum.TRY_FAIL, message, null);
    }

    public static PrintResult FAIL(){
        return FAIL("打印失败");
    }

    /**
     * Uses the FAIL status, so the manager treats a timeout as final whatever tryAble says.
     */
    public static PrintResult FAIL_TIME_OUT() {
        return FAIL("打印超时");
    }
}
