// Stand-in for the OkGo HTTP wrapper (not served by any registry): an OkHttp interceptor that logs each
// request and response (line, headers, body) through java.util.logging.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        /**
         * This stub has only NONE and BODY, unlike OkGo, whose Level also has BASIC and HEADERS.
         */
        NONE, BODY
    }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    public java.util.logging.Level logLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level printLevel) {
        this.printLevel = printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(logLevel, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        Response response = chain.proceed(request);
        logger.log(logLevel, "<-- " + response.code() + " " + response.message() + " " + request.url() + "\n"
                + response.headers() + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}
