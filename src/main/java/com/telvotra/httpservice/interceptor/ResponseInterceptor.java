/*
 * Inspects every response after the network call: a non-empty lz-token header is stored, then the
 * body is parsed as the API wrapper and, when its bizCode equals the need-login code, the stored
 * token is cleared. Because clearing comes second, a response carrying both ends with an empty
 * token. The response itself is returned as received.
 */
package com.telvotra.httpservice.interceptor;

import android.text.TextUtils;

import com.framework.common.http.APIConstant;
import com.framework.common.utils.GsonUtil;
import com.framework.common.utils.SharedPreUtil;
import com.google.gson.JsonParseException;
import com.telvotra.httpservice.model.response.Response;

import java.io.IOException;

import okhttp3.Interceptor;

/**
 * 保存服务端下发的 token (响应头 lz-token); 响应为 "9999" (需要重新登录) 时清除 token
 */
public class ResponseInterceptor implements Interceptor {

    private static final String HEADER_TOKEN = "lz-token";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Response response = chain.proceed(chain.request());
        String token = response.header(HEADER_TOKEN);
        if (!TextUtils.isEmpty(token)) {
            SharedPreUtil.saveToken(token);
        }
        // peekBody reads a copy, leaving the original body readable for the caller's converter.
        String body = response.peekBody(Long.MAX_VALUE).string();
        try {
            Response<?> result = GsonUtil.gson().fromJson(body, Response.class);
            // fromJson yields null for an empty body, hence the null check.
            if (result != null && TextUtils.equals(APIConstant.NET_CODE_NEED_LOGIN, result.getBizCode())) {
                SharedPreUtil.saveToken("");
            }
        } catch (JsonParseException e) {
            // 不是接口的 JSON 包装 (如上传结果), 交给调用方的转换器处理
        }
        return response;
    }
}
