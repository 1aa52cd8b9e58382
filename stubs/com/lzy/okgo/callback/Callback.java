// Stand-in for the OkGo HTTP wrapper (not served by any registry): a request's callback, answered on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public void onCacheSuccess(Response<T> response) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    /**
     * 在请求线程中把网络响应转为 body
     */
    public abstract T convertResponse(okhttp3.Response response) throws IOException;
}
