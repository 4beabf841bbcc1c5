/*
 * Asks BaseApplication for the common headers, given the request method and body length, and
 * copies every non-null one onto a rebuilt request before passing it down the chain.
 */
package com.telvotra.httpservice.interceptor;

import com.framework.common.BaseApplication;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 给每个请求加上应用的公共请求头 (BaseApplication.getRequestHeader)
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // A bodiless request reports length 0; OkHttp's contentLength() returns -1 when the length
        // is unknown.
        Map<String, String> headers = BaseApplication.getInstance()
                .getRequestHeader(request.method(), body == null ? 0 : body.contentLength());
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // 未登录时 token 等为空, 空值不发送
            if (header.getValue() != null) {
                // header() replaces any same-named header already on the request instead of adding
                // a second one.
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
