/*
 * Holds broadcast action strings prefixed with the package name; for example, package
 * com.example.app gives com.example.app.intent.action.login.
 */
package com.framework.common.config;

import com.framework.common.BaseApplication;

/**
 * IntentAction 配置
 */
public final class IntentAction {

    /**
     * Evaluated when the class loads. If BaseApplication.onCreate has not run, getInstance throws
     * and class initialisation fails.
     */
    private static final String PACKAGE = BaseApplication.getInstance().getPackageName();

    /**
     * 登陆广播
     */
    public static final String ACTION_LOGIN = PACKAGE + ".intent.action.login";
}
