/*
 * paramsBuilder and contentBuilder both return a Builder, whose build makes a POST RequestCall.
 * All requests share one client, and all answers reach the main thread through one Handler.
 */
package com.calbevik.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds the app's requests: paramsBuilder posts form parameters, contentBuilder posts a JSON
 * body. execute runs the request off the main thread and answers the callback on it.
 */
public class HttpBuiler {
    /**
     * One client shared by all requests, with each connect step and each read step limited to 10
     * seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Builder paramsBuilder(String url, Map<String, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Values are turned into text through String.valueOf, so 5 is sent as 5 and a null
                // value as null.
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return new Builder(url, form.build());
    }

    public static Builder contentBuilder(String url) {
        // Starts without a body, so content must be called before build.
        return new Builder(url, null);
    }

    public static class Builder {
        private final String url;
        private RequestBody body;

        Builder(String url, RequestBody body) {
            this.url = url;
            this.body = body;
        }

        public Builder content(String json) {
            // Replaces any body set earlier, including a form built by paramsBuilder.
            body = RequestBody.create(json, MediaType.parse("application/json; charset=utf-8"));
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final GenericsCallback<T> callback) {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The id passed to the callback is always 0.
                    mainHandler.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A non-2xx status is turned into an IOException and goes to onError like
                        // a network failure. For example, status 404 gives the message HTTP 404.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // Parsing runs here on OkHttp's thread, and only the finished bean is
                        // handed to the main thread.
                        T bean = callback.parseNetworkResponse(response.body().string());
                        mainHandler.post(() -> callback.onResponse(bean, 0));
                    } catch (Exception e) {
                        mainHandler.post(() -> callback.onError(call, e, 0));
                    } finally {
                        // Closed in every case, so the connection is released even when parsing
                        // throws.
                        response.close();
                    }
                }
            });
        }
    }
}
