/*
 * Stand-in for OkGo's PostRequest: collects form params and posts them with OkHttp.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds a UTF-8 form from params calls and posts it with OkHttp on execute; the StringCallback
 * then runs on the main thread.
 */
public class PostRequest<T> {

    private final OkHttpClient client;
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder(java.nio.charset.StandardCharsets.UTF_8);

    public PostRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    /** Adds a form field; a null value is left out. */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        // isReplace is ignored, so a repeated key is sent twice, whereas OkGo replaces it by
        // default.
        if (value != null) {
            form.add(key, value);
        }
        return this;
    }

    public PostRequest<T> params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    /** Posts asynchronously; the callback runs later on the main thread. */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new Response<String>(null));
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String body = response.body() == null ? null : response.body().string();
                final boolean ok = response.isSuccessful();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(new Response<String>(body));
                        } else {
                            callback.onError(new Response<String>(body));
                        }
                    }
                });
            }
        });
    }
}
