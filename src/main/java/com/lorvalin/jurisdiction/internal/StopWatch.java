/*
 * Wall-clock timer; getTotalTimeMillis returns 0 between start and stop, and the last measured
 * span otherwise.
 */
package com.lorvalin.jurisdiction.internal;

/**
 * 计时: start 与 stop 之间经过的毫秒数
 */
public class StopWatch {

    private long startTime;
    private long elapsedTime;

    public void start() {
        startTime = System.currentTimeMillis();
        elapsedTime = 0;
    }

    public void stop() {
        elapsedTime = System.currentTimeMillis() - startTime;
    }

    public long getTotalTimeMillis() {
        return elapsedTime;
    }
}
