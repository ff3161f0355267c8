/* Stand-in for OkGo 2.x (com.lzy.okgo): the cache modes a request may use. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always ask the server; nothing is kept. */
    NO_CACHE,
    /** Ask the server; if that fails, answer from the last good answer that has not expired. */
    REQUEST_FAILED_READ_CACHE
}
