// Stand-in for the OkGo HTTP wrapper (not served by any registry): a GET request run through OkHttp's enqueue.
// It carries the tag, the common params plus its own as query parameters, answers from an in-memory cache
// when the cache mode allows, retries failures OkGo.retryCount times and answers the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    // 内存缓存：cacheKey -> {body, 保存时间}
    private static final Map<String, Object[]> CACHE = new HashMap<>();

    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;
    private String cacheKey;
    private CacheMode cacheMode = OkGo.getInstance().cacheMode;
    private long cacheTime = OkGo.getInstance().cacheTime;

    public GetRequest(String url) {
        this.url = url;
        params.put(OkGo.getInstance().commonParams);
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetRequest<T> cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public GetRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    public GetRequest<T> params(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public GetRequest<T> cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public GetRequest<T> cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public void execute(final Callback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        final HttpUrl httpUrl = urlBuilder.build();
        // 没有指定 cacheKey 时以完整地址为 key
        final String key = cacheKey != null ? cacheKey : httpUrl.toString();
        final boolean useCache = cacheMode == CacheMode.IF_NONE_CACHE_REQUEST;
        callback.onStart(this);

        final Object[] cached = CACHE.get(key);
        // This cache is a static in-memory map that lasts only for the process, unlike OkGo, which
        // keeps cache entries in its database. An entry here counts only while it is younger than
        // cacheTime, so a zero or negative cacheTime never hits. OkGo instead treats -1 as never
        // expiring.
        if (useCache && cached != null && System.currentTimeMillis() - (Long) cached[1] < cacheTime) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(new Response<T>((T) cached[0], null, null));
                }
            });
            return;
        }
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(new okhttp3.Request.Builder().url(httpUrl).tag(tag).build()).enqueue(new okhttp3.Callback() {
            int retried;

            @Override
            public void onFailure(Call call, IOException e) {
                // 已取消的请求不再回调
                if (call.isCanceled()) {
                    return;
                }
                if (retried++ < okGo.retryCount) {
                    call.clone().enqueue(this);
                    return;
                }
                answer(null, e, e.getMessage());
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    answer(callback.convertResponse(response), null, response.message());
                } catch (IOException e) {
                    answer(null, e, response.message());
                } finally {
                    response.close();
                }
            }

            void answer(final T body, final Throwable e, String message) {
                final Response<T> res = new Response<T>(body, e, message);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (e != null) {
                            callback.onError(res);
                            return;
                        }
                        if (useCache) {
                            CACHE.put(key, new Object[]{body, System.currentTimeMillis()});
                        }
                        callback.onSuccess(res);
                    }
                });
            }
        });
    }
}
