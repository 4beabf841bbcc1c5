package com.telvotra.httpservice;

import com.framework.common.BaseApplication;
import com.framework.common.utils.SharedPreUtil;
import com.telvotra.httpservice.interceptor.HeaderInterceptor;
import com.telvotra.httpservice.interceptor.ResponseInterceptor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Application for the HTTP layer's tests: the app's interceptors, a few of its request headers,
 * and the address of the stand-in server the test started.
 */
public class TestHttpApp extends BaseApplication {

    static String baseUrl = "http://127.0.0.1:8080/";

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
        return baseUrl;
    }

    @Override
    public List<Interceptor> getInterceptor() {
        return Arrays.asList(new HeaderInterceptor(), new ResponseInterceptor());
    }

    @Override
    public HashMap<String, String> getRequestHeader(String requestMethod, long postOrPutSize) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("lz-token", SharedPreUtil.getToken());
        headers.put("lz-system", "mch");
        headers.put("lz-shopId", SharedPreUtil.getTempId());
        return headers;
    }
}
