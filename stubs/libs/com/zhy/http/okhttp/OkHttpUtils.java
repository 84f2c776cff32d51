// Stand-in for com.zhy.http.okhttp.OkHttpUtils (hongyangAndroid okhttputils), written from the app's
// calls only: OkHttpUtils.get() / post() builders that hand the request to okhttp3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.RequestBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;

    /** A GET request: the parameters go into the query string. */
    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    /** A POST request: the parameters go into a form body. */
    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    /** The one okhttp3 client every request shares. */
    public static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
