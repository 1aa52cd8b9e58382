/*
 * Builds GET requests through OkGo for the yunshi and mingpan endpoints and for the ad endpoint,
 * and cancels requests by tag. getYunShi and getMingPan merge the shared device and app parameters
 * from getDefaultParams with name, gender and birthday. They then hand the URL, result class,
 * cache settings and a method tag to get. get runs the request and reports start, parsed success
 * or failure to the ApiCallback, labelling each report with that method tag. cancelRequest stops
 * OkHttp calls whose tag equals the object it is given.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.mmc.base.http.HttpManager;

import okhttp3.Call;

import oms.mmc.util.DeviceUtil;
import oms.mmc.mingpanyunshi.base.ApiCallback;
import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.bean.Result;
import oms.mmc.mingpanyunshi.bean.YunShi;

public class ApiClient {


    /**
     * Returns a new HttpParams on every call, so callers can add their own fields without touching
     * other requests; both the code and operate tags carry the version name.
     */
    public static HttpParams getDefaultParams(Context context) {
        HttpParams params = new HttpParams();
        params.put("mmc_code_tag", PackageUtil.getVersionName(context)); // 版本名称
        params.put("mmc_operate_tag", PackageUtil.getVersionName(context));
        params.put("mmc_package", PackageUtil.getPackageName(context)); // 包名
        params.put("mmc_channel", PackageUtil.getChannel(context)); // 正式渠道
        params.put("mmc_appid", "YOUR_MMC_APP_ID");  // 项目ID
        // mmc_lang is fanti when PackageUtil.isFanti says so and zh_cn otherwise; no other value
        // is sent.
        if (PackageUtil.isFanti(context)) {
            params.put("mmc_lang", "fanti");
        } else {
            params.put("mmc_lang", "zh_cn");
        }
        params.put("mmc_platform", Const.PLATFORM_TYPE);
        params.put("mmc_devicesn", DeviceUtil.getDeviceSn(context));  //	设备号
        return params;
    }

    /**
     * Responses are cached for 1000*60*60*2 = 7,200,000 ms (2 hours). The stored key is the full
     * URL plus birthday, gender and name, so the same person reuses one entry. The tag argument
     * is the request tag that cancelRequest matches. The method tag resolves to
     * "getYunShi".
     */
    public static void getYunShi(final Context context, final ApiCallback callback, String name, String gender, long birthday, Object tag) {
        HttpParams params = getDefaultParams(context);
        params.put("name", name);
        params.put("gender", gender);
        params.put("birthday", birthday);
        get(callback, Const.Api.domain + Const.Api.getYunShi, params, YunShi.class, true, 1000 * 60 * 60 * 2, Const.Api.domain + Const.Api.getYunShi + birthday + gender + name, tag, Func.createTag(Thread.currentThread().getStackTrace()));
    }

    /**
     * Same flow as getYunShi against the mingpan path with MingPan as the result class, and the
     * method tag here resolves to "getMingPan". For example, birthday 631152000000, gender "male"
     * and name "A" give a cache key of domain plus path followed by "631152000000maleA".
     */
    public static void getMingPan(final Context context, final ApiCallback callback, String name, String gender, long birthday, Object tag) {
        HttpParams params = getDefaultParams(context);
        params.put("name", name);
        params.put("gender", gender);
        params.put("birthday", birthday);
        get(callback, Const.Api.domain + Const.Api.getMingPan, params, MingPan.class, true, 1000 * 60 * 60 * 2, Const.Api.domain + Const.Api.getMingPan + birthday + gender + name, tag, Func.createTag(Thread.currentThread().getStackTrace()));
    }

    /**
     * @param callback    回调
     * @param url         请求地址
     * @param params      请求参数
     * @param parserClass 解析器
     * @param shouldCache 是否使用缓存
     * @param cacheTime   缓存时间
     * @param cacheKey    缓存key
     * @param tag         请求tag
     * @param methodTag   methodTag
     */
    private static void get(final ApiCallback callback, String url, HttpParams params,
                            final Class parserClass, boolean shouldCache, int cacheTime,
                            String cacheKey, Object tag, final String methodTag) {
        // A cacheTime of 0 is replaced by 10 before it reaches OkGo.
        if (cacheTime == 0) {
            cacheTime = 10;
        }
        // With caching on, IF_NONE_CACHE_REQUEST serves a stored entry under cacheKey when one
        // exists and goes to the network only otherwise; with caching off, OkGo's DEFAULT mode is
        // used.
        CacheMode cacheMode = shouldCache ? CacheMode.IF_NONE_CACHE_REQUEST : CacheMode.DEFAULT;

        GetRequest<String> stringGetRequest =
                OkGo.<String>get(url)
                        .tag(tag)
                        .cacheKey(cacheKey)
                        .params(params)
                        .cacheMode(cacheMode)
                        .cacheTime(cacheTime);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {
                    callback.onApiStart(methodTag);
                }
            }

            // Cached bodies take the same parse path as network bodies, so a callback cannot tell
            // the two apart.
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (callback != null) {
                    try {
                        // The raw cast assumes parserClass extends Result; a JSON syntax error and
                        // a class that is not a Result both end in the catch block.
                        Result result = (Result) new Gson().fromJson(response.body(), parserClass);
                        callback.onApiSuccess(result, methodTag);
                    } catch (Exception e) {
                        // The parse exception itself is dropped; the failure carries the
                        // response's own exception and message, with code 0.
                        callback.onApiFailure(response.getException(), 0, response.message(), methodTag);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    // Network errors use the same code 0 as parse failures, so callers can tell
                    // them apart only through the exception or the message.
                    callback.onApiFailure(response.getException(), 0, response.message(), methodTag);
                }
            }
        });
    }

    /**
     * Cancels both queued and running OkHttp calls whose tag equals the given tag. A null tag skips
     * those loops but is still passed to HttpManager.
     */
    public static void cancelRequest(Context context, final Object tag) {
        OkGo okGo = OkGo.getInstance();
        if (tag != null) {
            for (Call call : okGo.getOkHttpClient().dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }

            for (Call call : okGo.getOkHttpClient().dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
        // HttpManager is reached through the application context and also receives the tag, even
        // when it is null.
        HttpManager.getInstance(context.getApplicationContext()).cancelRequest(tag);
    }

    /**
     * @param modeId   模式ID
     * @param callback 回调
     */
    public static void getAd(Context context, int modeId, Callback callback) {
        // The request is tagged with the context, so cancelRequest(context, context) matches it.
        // The callback gets the raw response without parsing, and a stored copy is reused for
        // 2*60*60*1000 = 7,200,000 ms.
        GetRequest get =
                OkGo.get(Const.Api.domain + Const.Api.getAd)
                        .params("model_id", modeId)
                        .tag(context)
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheTime(2 * 60 * 60 * 1000L);
        get.execute(callback);
    }

}
