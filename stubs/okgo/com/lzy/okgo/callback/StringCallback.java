// Stand-in for OkGo's string callback (see com.lzy.okgo.OkGo). Called on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Unlike OkGo's StringCallback, this one has no onStart or onFinish hooks.
 */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    public void onCacheSuccess(Response<String> response) {
    }

    public void onError(Response<String> response) {
    }
}
