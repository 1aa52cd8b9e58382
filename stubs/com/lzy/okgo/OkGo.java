// Stand-in for the OkGo HTTP wrapper (not served by any registry), written over OkHttp 3.12:
// the shared client and the defaults that APP sets, and the GET entry point.
package com.lzy.okgo;

import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    public Context context;
    public OkHttpClient okHttpClient = new OkHttpClient();
    // 每个请求都带上的公共参数
    public HttpParams commonParams = new HttpParams();
    public CacheMode cacheMode = CacheMode.NO_CACHE;
    public long cacheTime;
    // 请求失败后的重试次数
    public int retryCount;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<T>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
