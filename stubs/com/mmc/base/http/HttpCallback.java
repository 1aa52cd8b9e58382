// Stand-in for the vendor's HTTP base library (not served by any registry): the answer of a request.
package com.mmc.base.http;

public abstract class HttpCallback {

    public abstract void onSuccess(Object o);
}
