/*
 * Carries one print job: its content and printer config, plus the bookkeeping that the retry logic
 * reads and writes. Each instance takes its id from a process-wide atomic counter, and
 * PrintTaskManager keys its in-flight map by that id. PrintWorker stamps the first print time.
 * PrintTaskManager counts failures and stamps when the job enters the retry queue. CheckWorker
 * reads those stamps and the failure count to decide on timeout or resubmission.
 */
package com.dravivan.print;

import com.dravivan.print.configs.IPrinterConfig;
import com.dravivan.print.metadata.IPrintObject;

import java.util.concurrent.atomic.AtomicInteger;

public class PrintBaseModel<D> implements IPrintObject {

    //自生成的唯一的session id
    private static AtomicInteger SESSION_ID = new AtomicInteger(888888);

    //自身id
    private int id;
    // 打印内容
    private D content;
    // 打印优先级,默认0
    private int priority;
    // 最大尝试次数，不大于0时不限制
    private int maxTryTimes;
    // 打印时间
    private long printTime;
    //最后一次失败时间
    private long lastFailedTime;
    // 打印次数
    private int printCount;
    // 失败次数
    private int failCount;
    // 最后一次进入重试队列的系统时间，用来做延迟尝试机制
    private long lastInputTryAgainQueueTime;
    // 是否可以重复尝试，默认true,true，失败会进入tryAgainQueue队列尝试, 如果false,会进入failQueue队列
    private Boolean tryAble;
    // 监听器，默认null
    private IPrintListener listener;
    // 打印配置
    private IPrinterConfig config;

    @Override
    public IPrinterConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(IPrinterConfig config) {
        this.config = config;
    }

    @Override
    public D getPrintContent() {
        return content;
    }

    @Override
    public void setPrintContent(Object content) {
        // The cast is unchecked because of erasure, so a content of the wrong type fails only
        // later, when it is read as D.
        this.content = (D)content;
    }

    /**
     * Ids start at 888889 and are unique within the process because the increment is atomic.
     */
    public PrintBaseModel() {
        this.tryAble = true;
        this.priority = 0;
        this.id = SESSION_ID.addAndGet(1);

    }

    public PrintBaseModel(IPrinterConfig config,D content) {
        // Runs the default constructor first, so the id, priority and tryAble are set before the
        // config and content.
        this();
        this.config = config;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public long getPrintTime() {
        return printTime;
    }

    /**
     * Set by PrintWorker only on the first attempt. Zero means not started, and both timeout
     * checks measure five minutes from this value.
     */
    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    public long getLastFailedTime() {
        return lastFailedTime;
    }

    public void setLastFailedTime(long lastFailedTime) {
        this.lastFailedTime = lastFailedTime;
    }

    public int getPrintCount() {
        return printCount;
    }

    /**
     * Incremented by PrintTaskManager each time a submission is accepted.
     */
    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public int getFailCount() {
        return failCount;
    }

    /**
     * Incremented on every failure. It is compared with maxTryTimes and also picks the CheckWorker
     * backoff tier.
     */
    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public long getLastInputTryAgainQueueTime() {
        return lastInputTryAgainQueueTime;
    }

    /**
     * Set whenever the job enters the retry queue. CheckWorker waits from this time before
     * resubmitting.
     */
    public void setLastInputTryAgainQueueTime(long lastInputTryAgainQueueTime) {
        this.lastInputTryAgainQueueTime = lastInputTryAgainQueueTime;
    }

    public Boolean getTryAble() {
        return tryAble;
    }

    /**
     * When false, a retryable failure goes straight to the fail queue.
     */
    public void setTryAble(Boolean tryAble) {
        this.tryAble = tryAble;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * PrintWorker.compareTo ranks queued workers by this value, and smaller values are dequeued
     * first.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public IPrintListener getListener() {
        return listener;
    }

    /**
     * Receives this job's results in addition to the manager's own handling.
     */
    public void setListener(IPrintListener listener) {
        this.listener = listener;
    }

    public int getMaxTryTimes() {
        return maxTryTimes;
    }

    /**
     * Zero or less means unlimited. With 3, the third failure becomes final.
     */
    public void setMaxTryTimes(int maxTryTimes) {
        this.maxTryTimes = maxTryTimes;
    }
}
