// Stand-in for the OkGo HTTP wrapper (not served by any registry): the request type a callback's onStart receives.
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
}
