/*
 * Builds a GET for the URL, enqueues it on one OkHttpClient shared by every instance, and posts
 * each outcome to the main thread through a Handler, because OkHttp runs its callbacks on a
 * background thread. A URL that OkHttp rejects, a network failure, a non-2xx status, a missing
 * body and a read error all end in onException; only a successful body reaches onResponse. With a
 * null callback, every outcome is swallowed.
 */
package com.zalritro.retrofitnetworking;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a page (e.g. a vendor's refund policy) as plain text with a GET and hands it to the
 * callback on the main thread.
 */
public class TextRequest {

    /**
     * Created on first use by client() and then reused, so all text requests share one connection
     * and thread pool.
     */
    private static OkHttpClient client;

    private final String url;
    private final ResponseCallback callback;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public TextRequest(String url, ResponseCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    public void execute() {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException | NullPointerException badUrl) {
            deliverException();
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverException();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the early return,
                // which frees the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        deliverException();
                        return;
                    }
                    // The body is read on OkHttp's thread; only the finished string crosses to the
                    // main thread.
                    final String text = body.string();
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResponse(text);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverException();
                }
            }
        });
    }

    private void deliverException() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onException();
                }
            }
        });
    }

    /**
     * synchronized so that two threads calling at once cannot create two clients.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
