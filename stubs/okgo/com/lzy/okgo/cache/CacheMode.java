// Stand-in for OkGo's cache modes (see com.lzy.okgo.OkGo).
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * OkGo also has other modes, such as NO_CACHE and DEFAULT, that are missing here.
     */
    REQUEST_FAILED_READ_CACHE
}
