/*
 * Builds one shared Retrofit client on first use and tracks RxJava subscriptions under a
 * caller-chosen key so they can be cancelled together. getInstance needs BaseApplication to be
 * ready, since it reads the base URL and interceptors from it; add and remove share one map
 * guarded by the class lock.
 */
package com.framework.common.http;

import com.framework.common.BaseApplication;
import com.framework.common.utils.GsonUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例（地址、拦截器取自 BaseApplication），以及按页面 key 分组的请求订阅
 */
public final class RetrofitManager {
    private static final long TIMEOUT_SECONDS = 30;

    /**
     * volatile makes the built instance visible to other threads once assigned, which the
     * double-checked lock in getInstance relies on.
     */
    private static volatile Retrofit retrofit;
    private static final Map<String, CompositeDisposable> DISPOSABLES = new HashMap<>();

    private RetrofitManager() {
    }

    /**
     * 第一次调用时按 BaseApplication 的 getBaseUrl 和 getInterceptor 建立，之后复用
     */
    public static Retrofit getInstance() {
        if (retrofit == null) {
            synchronized (RetrofitManager.class) {
                if (retrofit == null) {
                    BaseApplication app = BaseApplication.getInstance();
                    OkHttpClient.Builder client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
                    // A null list means no interceptors; they are added in list order, which is
                    // the order in which they see each request.
                    List<Interceptor> interceptors = app.getInterceptor();
                    if (interceptors != null) {
                        for (Interceptor interceptor : interceptors) {
                            client.addInterceptor(interceptor);
                        }
                    }
                    retrofit = new Retrofit.Builder()
                            .baseUrl(app.getBaseUrl())
                            .client(client.build())
                            .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * 记下 key 页面的一个请求，remove(key) 时一并取消
     */
    public static synchronized void add(String key, Disposable disposable) {
        // The first add for a key creates its group; later adds join it.
        CompositeDisposable group = DISPOSABLES.get(key);
        if (group == null) {
            group = new CompositeDisposable();
            DISPOSABLES.put(key, group);
        }
        group.add(disposable);
    }

    /**
     * 取消 key 页面所有未完成的请求
     */
    public static synchronized void remove(String key) {
        // Removing before disposing means a later add under the same key starts a new group
        // instead of joining a disposed one, which would dispose the new request at once.
        CompositeDisposable group = DISPOSABLES.remove(key);
        if (group != null) {
            group.dispose();
        }
    }
}
