/*
 * Timber tree that BaseApplication plants in non-debug builds; its log body is empty.
 */
package com.framework.common.config;

import timber.log.Timber;

/**
 * 发布版本使用的日志树，丢弃所有日志
 */
public class CrashReportingTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
    }
}
