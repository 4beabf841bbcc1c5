/*
 * Runs on a background thread and keeps retrying failed print jobs from the task's retry queue.
 * Each cycle it takes up to 100 jobs. A job whose first attempt began five or more minutes ago is
 * reported as a timeout failure. A job that is due is handed back to printTask, and a job that is
 * not yet due is put back at the tail of the queue. Then the loop sleeps for one second.
 */
package com.dravivan.print;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

class CheckWorker implements Runnable {

    IPrintTask printTask;

    CheckWorker(IPrintTask printTask) {
        this.printTask = printTask;
    }

    /**
     * Read at the top of each loop. Setting it to true ends the loop after the current sleep.
     */
    public Boolean isStop = false;

    @Override
    public void run() {
        while (!isStop && printTask != null) {
            ConcurrentLinkedQueue<PrintBaseModel> checkQueue = printTask.getTryAgainQueue();
            if (checkQueue == null) {
                break;
            }
            // Only the items present now are examined, at most 100, so jobs re-added during this
            // pass wait for the next cycle.
            int checkSize = Math.min(PrintConstants.CHECK_SIZE, checkQueue.size());
            if (checkSize > 0) {
                ArrayList<PrintBaseModel> ls = new ArrayList<>();
                for (int i = 0; i < checkSize; i++) {
                    PrintBaseModel pbm = checkQueue.poll();
                    Boolean flag = printTimeout(pbm); // 判断时间是否大于最大时间
                    if (flag) {
                        printTask.onPrintResult(PrintResult.FAIL_TIME_OUT(), pbm);
                    } else {
                        // This is the size after this job was polled. Jobs held back in ls are not
                        // counted, so the size shrinks during a pass: with 15 queued, the sixth
                        // poll leaves 10 and runs immediately.
                        int queueSize = checkQueue.size();
                        if (checkTimeout(pbm, queueSize) == true) {
                            printTask.printTask(pbm);
                        } else {
                            ls.add(pbm);
                        }
                    }
                }
                // Held-back jobs are appended only after the batch, so the same job is never
                // polled twice in one pass.
                if (ls.size() > 0) {
                    checkQueue.addAll(ls);
                }

            }
            try {
                Thread.sleep(PrintConstants.CHECK_DURATION);
            } catch (InterruptedException e) {
                // An interrupt is only printed and the loop keeps running.
                e.printStackTrace();
            }
        }
    }

    /**
     * A printTime of 0 means no attempt has started, and such a job never times out here.
     */
    protected boolean printTimeout(PrintBaseModel pbm) {
        long now = System.currentTimeMillis();
        return pbm.getPrintTime() > 0
                && (now - pbm.getPrintTime() >= PrintConstants.PRINT_FAILED_TIME_OUT);
    }

    /**
     * @param queueSize     当前重试队列剩余大小
     * @param printBaseModel 当前pbm
     */
    protected boolean checkTimeout(PrintBaseModel printBaseModel, int queueSize) {
        boolean result;
        if (queueSize <= 10) { // 如果重试队列小于等于10，立即执行,暂且认为数据量太小，没有必要等待
            result = true;
        } else {
            long lastPrintTime = printBaseModel.getLastInputTryAgainQueueTime();
            long now = System.currentTimeMillis();
            if (lastPrintTime > 0) { // 再次判断是否在规定下次尝试时间之前,如果在，继续等待,如果过了，执行
                long time = (now - lastPrintTime);
                int timeout = 2* PrintConstants.CHECK_TIME_UNIT;
                int count = printBaseModel.getFailCount();
                // Every int falls into one branch. Up to 16 failures wait 4000 ms, 17 to 26 wait
                // 6000 ms and more wait 8000 ms. For example, 20 failures with the job queued 5000
                // ms ago gives 5000 > 6000, which is false, so the job is held back.
                if (count <= 8) {
                    timeout = 2 * PrintConstants.CHECK_TIME_UNIT;
                } else if (count > 8 && count <= 16 ) {
                    timeout = 2 * PrintConstants.CHECK_TIME_UNIT;
                } else if (count > 16 && count <= 26) {
                    timeout = 3 * PrintConstants.CHECK_TIME_UNIT;
                } else if (count > 26){
                    timeout = 4 * PrintConstants.CHECK_TIME_UNIT;
                }
                result = time > timeout;
            } else {
                // With no queue-entry stamp the job is held back whenever more than 10 others are
                // queued.
                result = false;
            }
        }
        return result;
    }
}
