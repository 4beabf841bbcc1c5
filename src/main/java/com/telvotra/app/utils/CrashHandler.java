/*
 * Catches uncaught exceptions from any thread, logs them with Timber and then passes them on to
 * the handler that was installed before it. init stores the application context and installs this
 * handler. It must run before a crash, because uncaughtException reads that context.
 */
package com.telvotra.app.utils;

import android.content.Context;

import timber.log.Timber;

/**
 * 全局未捕获异常处理：记录异常后交给系统默认处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * The previous default handler; while it is null, a crash is only logged.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept so that the shared instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        // 已经是本处理器时不再包一层，避免重复 init 后自己调自己
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Timber.e(ex, "uncaught exception in thread %s (%s)", thread.getName(), context.getPackageName());
        if (defaultHandler != null) {
            // Passing the exception on lets the platform's usual crash handling still run after
            // the log entry.
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
