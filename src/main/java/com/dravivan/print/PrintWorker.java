/*
 * Performs one print attempt for a job on a pool thread. It builds a printer from the job's config
 * through PrinterFactory, calls doPrint and reports SUCCESS, FAIL_TIME_OUT or TRY_FAIL to the
 * listener. The listener then decides whether to retry. compareTo orders queued workers in the
 * pool's priority queue by job priority.
 */
package com.dravivan.print;

import android.support.annotation.NonNull;

import com.dravivan.print.exception.PrintException;
import com.dravivan.print.factory.IPrinter;
import com.dravivan.print.factory.PrinterFactory;

class PrintWorker implements Runnable, Comparable<PrintWorker> {

    private PrintBaseModel printData;
    private IPrintListener listener;

    public PrintWorker(IPrintListener listener, PrintBaseModel printData) {
        this.listener = listener;
        this.printData = printData;
    }

    @Override
    public void run() {
        if (printData != null) {
            Object content = printData.getPrintContent();
            // A job without content is not attempted and nothing is reported.
            if (content != null) {
                boolean success = false;
                // Only the first attempt sets the time, so the five-minute limit covers all
                // retries.
                if (printData.getPrintTime() <= 0 ) {
                    printData.setPrintTime(System.currentTimeMillis()); // 赋值打印时间
                }
                // 第一步 : 构建打印机
                IPrinter printer = PrinterFactory.create(printData.getConfig());
                PrintException exception = null;
                // A null printer leaves success false, and the attempt is handled as a failure.
                if (printer != null) {
                    try {
                        success = printer.doPrint(printData);
                    } catch (Exception e) { // 任何异常都认为失败了
                        // Only a PrintException's message reaches the result, and other exceptions
                        // give the default TRY_FAIL message.
                        if (e instanceof PrintException) { // 现阶段仅仅记录这个异常
                            exception = (PrintException)e;
                        }
                        success = false;
                    }
                }
                // 第二步 :判断结果、 发起回调
                if (success && listener != null) {
                    listener.onPrintResult(PrintResult.SUCCESS(), printData);
                }
                if (!success) {
                    // A first attempt at time t that fails at t + 300000 or later is final and is
                    // not retried.
                    if (System.currentTimeMillis() - printData.getPrintTime() >= PrintConstants.PRINT_FAILED_TIME_OUT) { // 打印超时失败
                        if (listener != null) {
                            listener.onPrintResult(PrintResult.FAIL_TIME_OUT(), printData);
                        }
                    } else {
                        // Keeps an existing stamp. The manager sets its own stamp when it queues
                        // the job for retry.
                        if (printData.getLastInputTryAgainQueueTime() <= 0) { // 记录首次需要重试的时间
                            printData.setLastInputTryAgainQueueTime(System.currentTimeMillis());
                        }
                        if (listener != null) { // 打印失败需要重试
                            if (exception != null) {
                                listener.onPrintResult(PrintResult.TRY_FAIL(exception.getMessage()), printData);
                            } else {
                                listener.onPrintResult(PrintResult.TRY_FAIL(), printData);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives the sign of the priority difference, or 0 if either job is missing. The priority queue
     * takes smaller values first, so priority 1 against 3 gives -1 and the priority-1 worker runs
     * earlier.
     */
    @Override
    public int compareTo(@NonNull PrintWorker o) {
        int result = 0;
        if (printData != null && o.printData != null) {
            int priority = printData.getPriority();
            int otherPriority = o.printData.getPriority();
            if (priority != otherPriority) {
                if (priority > otherPriority) {
                    result = 1;
                } else if (priority < otherPriority) {
                    result = -1;
                }
            }
        }
        return result;
    }
}
