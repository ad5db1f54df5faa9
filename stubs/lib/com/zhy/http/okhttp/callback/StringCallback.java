// Stand-in for OkHttpUtils (com.zhy.http.okhttp.callback.StringCallback): receives the response body as text.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(Object response, int id);
}
