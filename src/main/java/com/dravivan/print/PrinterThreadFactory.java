/*
 * Names every thread of the print pool "printer-thread" and leaves all other settings at their
 * defaults.
 */
package com.dravivan.print;

import java.util.concurrent.ThreadFactory;

class PrinterThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "printer-thread");
    }
}
