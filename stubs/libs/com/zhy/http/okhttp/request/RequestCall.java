// Stand-in for com.zhy.http.okhttp.request.RequestCall: execute(StringCallback) runs the request
// on okhttp3's own threads and delivers the body or the failure on the Android main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.RequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RequestCall {
    private final RequestBuilder builder;

    public RequestCall(RequestBuilder builder) {
        this.builder = builder;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call;
        try {
            call = OkHttpUtils.client().newCall(builder.toRequest());
        } catch (final IllegalArgumentException e) {
            // Here a missing or malformed url reaches onError with a null call. In the library, a
            // null url already throws from build(), and a malformed one throws from execute, both
            // straight to the caller.
            deliverError(main, callback, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(main, callback, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(main, callback, c,
                                new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final String body = response.body().string();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, 0);
                        }
                    });
                } catch (IOException e) {
                    deliverError(main, callback, c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(Handler main, final StringCallback callback, final Call call,
                                     final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }
}
