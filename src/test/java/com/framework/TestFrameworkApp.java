package com.framework;

import com.framework.common.BaseApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Application for the framework's Robolectric tests (the app's own one is not in this build).
 */
public class TestFrameworkApp extends BaseApplication {
    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public int getDesignWidth() {
        return 750;
    }

    @Override
    public int getDesignHeight() {
        return 1334;
    }

    @Override
    public String getBaseUrl() {
        return BuildConfig.DOMAIN_NAME;
    }

    @Override
    public List<Interceptor> getInterceptor() {
        return Collections.emptyList();
    }

    @Override
    public HashMap<String, String> getRequestHeader(String path, long nonce) {
        return new HashMap<>();
    }
}
