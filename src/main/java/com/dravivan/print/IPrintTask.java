/*
 * Extends the result callback with job submission and access to the queues of succeeded, finally
 * failed and retryable jobs.
 */
package com.dravivan.print;

import java.util.concurrent.ConcurrentLinkedQueue;

public interface IPrintTask extends IPrintListener {

    /**
     * 打印任务执行
     */
    void printTask(PrintBaseModel data);

    ConcurrentLinkedQueue<PrintBaseModel> getSuccessQueue();

    ConcurrentLinkedQueue<PrintBaseModel> getFailQueue();

    ConcurrentLinkedQueue<PrintBaseModel> getTryAgainQueue();

    Boolean isSuccess(Integer sessionId);

}
