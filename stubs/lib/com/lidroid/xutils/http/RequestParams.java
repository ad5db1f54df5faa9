// Stand-in for xUtils 2 (com.lidroid.xutils.http.RequestParams): form fields, files, headers or a raw
// body entity of a request, turned into an OkHttp body.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A body entity, if set, is sent as its bytes, typed by setContentType or else the Content-Type
 * header; otherwise the fields make a URL-encoded body in the given charset, or a multipart one
 * once any field is a file. Null values become empty strings.
 */
public class RequestParams {
    private final String charset;
    private final Map<String, Object> bodyParams = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private String contentType;
    private HttpEntity bodyEntity;

    public RequestParams(String charset) {
        this.charset = charset;
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value == null ? "" : value);
    }

    public void addBodyParameter(String name, File file) {
        bodyParams.put(name, file);
    }

    public void setHeader(String name, String value) {
        headers.set(name, value);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public Headers headers() {
        return headers.build();
    }

    public RequestBody body() throws IOException {
        if (bodyEntity != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bodyEntity.writeTo(bytes);
            String type = contentType != null ? contentType : headers.get("Content-Type");
            return RequestBody.create(type == null ? null : MediaType.parse(type), bytes.toByteArray());
        }
        boolean multipart = false;
        for (Object v : bodyParams.values()) multipart |= v instanceof File;
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder(Charset.forName(charset));
            for (Map.Entry<String, Object> e : bodyParams.entrySet()) form.add(e.getKey(), (String) e.getValue());
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : bodyParams.entrySet()) {
            if (e.getValue() instanceof File) {
                File f = (File) e.getValue();
                parts.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
            } else {
                parts.addFormDataPart(e.getKey(), (String) e.getValue());
            }
        }
        return parts.build();
    }
}
