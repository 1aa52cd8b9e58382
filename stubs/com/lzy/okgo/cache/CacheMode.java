// Stand-in for the OkGo HTTP wrapper (not served by any registry): how a GET request uses the cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    // 不使用缓存
    NO_CACHE,
    // 直接请求网络
    DEFAULT,
    // 缓存未过期时直接使用缓存，否则请求网络并保存
    IF_NONE_CACHE_REQUEST
}
