/*
 * Central coordinator for print jobs. printTask runs each job on a fixed thread pool once per
 * in-flight id. Pool workers and the check thread report back through the synchronized
 * onPrintResult. That method routes the job to the success queue, the fail queue or the retry
 * queue, and calls the job's own listener. The retry queue is drained by a CheckWorker that the
 * constructor starts, which resubmits jobs through printTask.
 */
package com.dravivan.print;

import com.dravivan.print.util.LruCache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class PrintTaskManager implements IPrintTask {

    /**
     * 打印失败总数。
     */
    private static AtomicInteger failCount = new AtomicInteger(0);

    private static AtomicInteger successCount = new AtomicInteger(0);

    private static AtomicInteger totalCount = new AtomicInteger(0);

    ExecutorService executorService;

    private static PrintTaskManager instance = null;

    /**
     * Lazily creates one shared instance. The lock makes concurrent first calls get the same
     * object.
     */
    public static synchronized PrintTaskManager getInstance() {
        if (instance == null) {
            instance = new PrintTaskManager();
        }
        return instance;
    }

    public PrintTaskManager() {
        // Field initializers run before this body, so the queues and in-flight map already exist
        // when the check thread starts. The thread is a daemon, so it does not keep the process
        // alive.
        checkWorker = new CheckWorker(this);
        checkThread = new Thread(checkWorker, "print-check-thread");
        checkThread.setDaemon(true);
        checkThread.start();
    }

    /**
     * 待执行的任务队列。
     */
    public BlockingQueue<Runnable> currentWorkQueue = new PriorityBlockingQueue<>();

    /**
     * 打印成功队列,最多存储{@value PrintConstants#MAX_CACHE_SIZE}条,先进先出
     */
    public ConcurrentLinkedQueue<PrintBaseModel> successQueue = new ConcurrentLinkedQueue<>();

    /**
     * 打印失败队列,最终打印失败
     */
    public ConcurrentLinkedQueue<PrintBaseModel> failQueue = new ConcurrentLinkedQueue<>();

    /**
     * 重试队列,尝试打印失败，检查线程会取这些任务重新执行
     */
    public ConcurrentLinkedQueue<PrintBaseModel> tryAgainQueue = new ConcurrentLinkedQueue<>();

    /**
     * 初始化打印线程池
     */
    public void init(final int threadCount) {
        // Only the first call takes effect, and later thread counts are ignored. Core and maximum
        // size are equal and the priority queue is unbounded, so the pool stays at threadCount.
        // Queued PrintWorkers are ordered by their compareTo.
        if (executorService == null) {
            executorService = new ThreadPoolExecutor(threadCount, threadCount, 5L, TimeUnit.SECONDS,
                    currentWorkQueue, new PrinterThreadFactory(), new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                }
            });
        }
    }

    /**
     * Falls back to two threads when init was never called.
     */
    protected void checkInit() {
        if (executorService == null) {
            synchronized (PrintTaskManager.class) {
                init(2);
            }
        }
    }

    @Override
    public void printTask(PrintBaseModel data) {
        checkInit();
        // A job whose id is still in flight is ignored. This stops CheckWorker from starting a
        // second run before the first reports back.
        if (!printingQueueMap.containsKey(data.getId())) {
            data.setPrintCount(data.getPrintCount() + 1);
            printingQueueMap.put((data.getId()), true);
            executorService.execute(new PrintWorker(this, data));
        }
    }

    @Override
    public ConcurrentLinkedQueue<PrintBaseModel> getSuccessQueue() {
        return successQueue;
    }

    @Override
    public ConcurrentLinkedQueue<PrintBaseModel> getFailQueue() {
        return failQueue;
    }

    @Override
    public ConcurrentLinkedQueue<PrintBaseModel> getTryAgainQueue() {
        return tryAgainQueue;
    }

    @Override
    public Boolean isSuccess(Integer sessionId) {
        return false;
    }

    // [LruCache] 存取正在打印的事务id
    protected LruCache<Integer, Boolean> printingQueueMap = new LruCache<>();

    protected Thread checkThread = null;
    protected CheckWorker checkWorker = null;

    /**
     * Synchronized because results arrive from pool threads and from the check thread.
     */
    @Override
    public synchronized void onPrintResult(PrintResult result, PrintBaseModel data) {
        if (data != null) {
            // Clearing the in-flight entry first lets printTask accept this id again.
            printingQueueMap.remove(data.getId());
            switch (result.getPrintResult()) {
                case TRY_FAIL:
                case FAIL:
                    // Counted for both failure kinds before the limit check. With maxTryTimes 3
                    // the third failure makes 3 >= 3, so the job fails finally.
                    data.setFailCount(data.getFailCount() + 1);
                    Boolean isReallyFailed = false;
                    if (PrintResultEnum.TRY_FAIL.equals(result.getPrintResult())) { // 如果是可以尝试的
                        // 判断当前事务是否允许重复尝试
                        if (data.getTryAble()) { // 是否可重复尝试
                            // 判断是否设置了最大尝试次数
                            if (data.getMaxTryTimes() > 0 && data.getFailCount() >= data.getMaxTryTimes()) { // 如果设置了最大尝试次数且失败次数已达到,抛出最终结果为失败
                                isReallyFailed = true;
                                // The listener is then told FAIL rather than TRY_FAIL.
                                result = PrintResult.FAIL();
                            } else { // 没有意外情况，进入重试队列
                                // This stamp starts the CheckWorker backoff wait. The listener
                                // hears TRY_FAIL on every retry.
                                data.setLastInputTryAgainQueueTime(System.currentTimeMillis());
                                tryAgainQueue.add(data);

                                if (data.getListener() != null) {
                                    data.getListener().onPrintResult(result, data);
                                }
                            }
                        } else { // 如果不允许重复尝试,认为失败
                            isReallyFailed = true;
                        }
                    } else {
                        isReallyFailed = true;
                    }
                    if (isReallyFailed) {
                        failQueue.add(data);
                        // After the add, reaching 2000 drops the oldest entry, so the queue holds
                        // at most 1999. For example, 1999 plus 1 makes 2000, and the poll brings
                        // it back to 1999.
                        if (failQueue.size() >= PrintConstants.MAX_CACHE_SIZE) {
                            failQueue.poll();
                        }
                        // The counters are static and are shared by every instance.
                        failCount.addAndGet(1);
                        if (data.getListener() != null) {
                            data.getListener().onPrintResult(result, data);
                        }
                        Timber.e("sessionId=" + data.getId() + "打印失败,总共打印失败数:" + failCount);
                    }
                    break;
                case SUCCESS:
                    successQueue.add(data);
                    // Trimmed the same way as the fail queue.
                    if (successQueue.size() >= PrintConstants.MAX_CACHE_SIZE) {
                        successQueue.poll();
                    }
                    successCount.addAndGet(1);
                    if (data.getListener() != null) {
                        data.getListener().onPrintResult(result, data);
                    }
                    Timber.e("sessionId=" + data.getId() + "打印成功,总共打印成功数:" + successCount);
                    break;
                default:
                    break;
            }
        }
    }
}
