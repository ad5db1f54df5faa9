package com.fenrovex.carlease.api.vo;

import com.lidroid.xutils.http.RequestParams;

/**
 * Request parameters of an upload: text fields and files go out together as one multipart body.
 */
public class ExRequestParams extends RequestParams {

    public ExRequestParams(String charset) {
        super(charset);
    }
}
