// Stand-in for the vendor's HTTP base library (not served by any registry). It sends no requests of its own,
// so there is nothing to cancel.
package com.mmc.base.http;

import android.content.Context;

public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance(Context context) {
        return INSTANCE;
    }

    public void cancelRequest(Object tag) {
    }
}
