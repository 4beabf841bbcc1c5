/*
 * Shared limits: a five-minute print timeout, 2000-entry result queues, 100-item checks every 1000
 * ms and a 2000 ms backoff unit.
 */
package com.dravivan.print;

public class PrintConstants {

    public static final int PRINT_FAILED_TIME_OUT = 5 * 60 * 1000;
    public static final int MAX_CACHE_SIZE = 2000;
    public static final int CHECK_SIZE = 100;
    public static final int CHECK_DURATION = 1000;
    public static final int CHECK_TIME_UNIT = 2000;
}
