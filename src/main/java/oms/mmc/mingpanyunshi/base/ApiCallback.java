/*
 * Three-stage request callback: start, then success with a parsed Result or failure with the
 * error, code and message.
 */
package oms.mmc.mingpanyunshi.base;

import oms.mmc.mingpanyunshi.bean.Result;

/**
 * ApiClient 请求回调，tag 为发起请求的方法名
 */
public interface ApiCallback {

    void onApiStart(String tag);

    void onApiSuccess(Result bean, String tag);

    void onApiFailure(Throwable e, int code, String msg, String tag);
}
