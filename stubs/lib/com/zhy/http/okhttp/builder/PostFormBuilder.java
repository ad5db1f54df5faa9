// Stand-in for OkHttpUtils (com.zhy.http.okhttp.builder.PostFormBuilder): url, form fields and headers of a POST.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Null field values go as empty strings; build always makes a form POST.
 */
public class PostFormBuilder {
    private final FormBody.Builder form = new FormBody.Builder();
    private final Request.Builder request = new Request.Builder();

    public PostFormBuilder url(String url) {
        request.url(url);
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        form.add(key, value == null ? "" : value);
        return this;
    }

    public PostFormBuilder addHeader(String key, String value) {
        request.header(key, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(request.post(form.build()).build());
    }
}
