// Stand-in for the OkGo HTTP library, which no registry here serves: only what ChannelFm calls.
// A request runs through OkHttp off the main thread and calls back on the main thread; a 2xx body
// is kept in memory under its cacheKey.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static class GetRequest<T> {

        private static final OkHttpClient CLIENT = new OkHttpClient();
        private static final Map<String, String> CACHE = new ConcurrentHashMap<>();
        private final Request.Builder builder;
        private String cacheKey;
        private CacheMode cacheMode;

        public GetRequest(String url) {
            builder = new Request.Builder().url(url);
        }

        public GetRequest<T> tag(Object tag) {
            builder.tag(tag);
            return this;
        }

        public GetRequest<T> cacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public GetRequest<T> headers(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public GetRequest<T> cacheMode(CacheMode cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }

        /**
         * Only onSuccess, onCacheSuccess or onError is called here; OkGo also calls onStart before
         * a request and onFinish after it.
         */
        public void execute(StringCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // Cached in this static in-memory map, so it lasts only as long as the
                    // process, whereas OkGo keeps its cache in a database.
                    CACHE.put(cacheKey, body);
                    main.post(() -> callback.onSuccess(new Response<>(body)));
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    String kept = CACHE.get(cacheKey);
                    if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && kept != null) {
                        main.post(() -> callback.onCacheSuccess(new Response<>(kept)));
                    } else {
                        main.post(() -> callback.onError(new Response<>(null)));
                    }
                }
            });
        }
    }
}
