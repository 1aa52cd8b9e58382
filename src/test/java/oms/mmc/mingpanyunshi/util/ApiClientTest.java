/*
 * Robolectric tests of ApiClient's request behaviour. An interceptor added to OkGo's shared OkHttp
 * client records every URL it sees, and it can be held back by a lock. An ApiCallback records each
 * answer as "tag true/false" or "tag failed". The tests check the common query parameters, the
 * lang env Const picks for Chinese locales, that a repeated getYunShi is answered without a second
 * request, and cancelling by tag.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import mmc.yiqiwen.Screens;
import okhttp3.HttpUrl;
import oms.mmc.mingpanyunshi.base.ApiCallback;
import oms.mmc.mingpanyunshi.bean.Result;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<HttpUrl> sent = new CopyOnWriteArrayList<>();
    private final List<String> answers = new ArrayList<>();
    // 测试拿着锁时请求停在发出前
    private final ReentrantLock gate = new ReentrantLock();
    /**
     * Appends one entry per answer to answers, in the order the answers arrive; onApiStart is
     * ignored on purpose so that only outcomes are counted.
     */
    private final ApiCallback callback = new ApiCallback() {
        @Override
        public void onApiStart(String tag) {
        }

        @Override
        public void onApiSuccess(Result bean, String tag) {
            // The expected strings below show that the tag arriving here is the ApiClient method
            // name (getYunShi, getMingPan), not the last argument of the call.
            answers.add(tag + " " + bean.isOk());
        }

        @Override
        public void onApiFailure(Throwable e, int code, String msg, String tag) {
            answers.add(tag + " failed");
        }
    };

    @Before
    public void recordRequests() {
        Screens.apiUp();
        // Swaps OkGo's shared client for a copy that carries this interceptor, so every request
        // made through OkGo during the test passes through it.
        OkGo.getInstance().okHttpClient = OkGo.getInstance().okHttpClient.newBuilder().addInterceptor(chain -> {
            // Lock then unlock blocks the request on its OkHttp thread while the test holds gate;
            // when the gate is free it passes straight through.
            gate.lock();
            gate.unlock();
            // Recorded before proceeding, so a request counts as sent even if the server then
            // fails it.
            sent.add(chain.request().url());
            return chain.proceed(chain.request());
        }).build();
    }

    @Test
    public void defaultParamsGoWithApiRequestsOnly() throws Exception {
        ApiClient.getYunShi(context, callback, "参数", "female", 1L, "yunshi");
        ApiClient.getAd(context, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
        Screens.settle(500);
        // One request per call: the yunshi call and the ad call.
        assertEquals(2, sent.size());
        Map<String, String> langs = new HashMap<>();
        for (HttpUrl url : sent) {
            // Keyed by path so the checks below can tell the yunshi request from the advertisement
            // request.
            langs.put(url.encodedPath(), url.queryParameter("mmc_lang"));
            assertEquals("1.0.0", url.queryParameter("mmc_code_tag"));
            assertEquals("cn_yqw", url.queryParameter("mmc_channel"));
        }
        // 语言不是简体中文：ApiClient 的默认参数为繁体，广告请求只带 APP 的公共参数（国家代码）
        assertEquals("fanti", langs.get("/api/v1/yunshi"));
        assertEquals("US", langs.get("/api/v1/advertisement"));
    }

    @Test
    public void chineseLocalesPickTheirLangEnv() {
        assertEquals("zh_cn", langEnv("zh-rCN"));
        assertEquals("zh_tw", langEnv("zh-rTW"));
        assertEquals("zh_hk", langEnv("zh-rHK"));
    }

    /**
     * setQualifiers changes the locale Robolectric reports, and Const.init then reads the lang env
     * again from the context.
     */
    private String langEnv(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        return Const.init(context).getCurrentLangEnv();
    }

    @Test
    public void cachedAnswerIsUsedWithoutRequest() throws Exception {
        ApiClient.getYunShi(context, callback, "缓存", "male", 2L, "first");
        // The first call goes to the network and fills the cache; the second call below uses the
        // same arguments.
        Screens.settle(1500);
        ApiClient.getYunShi(context, callback, "缓存", "male", 2L, "second");
        Screens.settle(300);
        assertEquals(Arrays.asList("getYunShi true", "getYunShi true"), answers);
        // Only one request was sent, so the second "getYunShi true" came from the cache.
        assertEquals(1, sent.size());
    }

    @Test
    public void cancelRequestCancelsByTag() throws Exception {
        // While gate is held, both requests wait inside the interceptor, so the cancel below
        // reaches them in flight.
        gate.lock();
        ApiClient.getYunShi(context, callback, "取消", "male", 3L, "cancelled");
        ApiClient.getMingPan(context, callback, "取消", "male", 3L, "kept");
        // Only the getYunShi call carries the tag "cancelled"; getMingPan carries "kept".
        ApiClient.cancelRequest(context, "cancelled");
        gate.unlock();
        Screens.settle(500);
        // There is no "getYunShi failed" entry either, so a cancelled call reports neither success
        // nor failure.
        assertEquals(Arrays.asList("getMingPan true"), answers);
    }
}
