// Stands in for zhy okhttputils (RequestCall), not served on Maven Central. Sends the request
// asynchronously; the callback runs on the main thread, a non-2xx status counts as an error.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static Handler main;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * A null callback throws here, while the library falls back to a do-nothing callback.
     */
    public <T> void execute(final Callback<T> callback) {
        synchronized (RequestCall.class) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        // Every callback gets id 0, because these builders lack the library's id() setter.
        main.post(() -> callback.onBefore(request, 0));
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final T result = callback.parseNetworkResponse(response, 0);
                    main.post(() -> {
                        callback.onResponse(result, 0);
                        callback.onAfter(0);
                    });
                } catch (Exception e) {
                    fail(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(final Callback<?> callback, final Call call, final Exception e) {
        main.post(() -> {
            callback.onError(call, e, 0);
            callback.onAfter(0);
        });
    }
}
