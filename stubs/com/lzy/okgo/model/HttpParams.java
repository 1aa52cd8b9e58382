// Stand-in for the OkGo HTTP wrapper (not served by any registry): request parameters, sent as query parameters.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    /**
     * 同名参数被替换
     */
    public void put(String key, Object value, boolean... isReplace) {
        params.put(key, value == null ? null : value.toString());
    }

    public void put(HttpParams httpParams) {
        params.putAll(httpParams.params);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
