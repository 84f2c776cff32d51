// Stand-in for com.zhy.http.okhttp.callback.StringCallback: both methods are called on the main
// thread; the id is always 0.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    /** An IO error or a reply that isn't 2xx (call is null only for a malformed url). */
    public abstract void onError(Call call, Exception e, int id);

    /** The body of a 2xx reply. */
    public abstract void onResponse(String response, int id);
}
