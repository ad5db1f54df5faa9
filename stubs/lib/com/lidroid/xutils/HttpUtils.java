// Stand-in for xUtils 2 (com.lidroid.xutils.HttpUtils): sends requests and downloads files over OkHttp 3;
// the callback hears start, progress and the result on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private final OkHttpClient client;
    private final Handler main = new Handler(Looper.getMainLooper());

    public HttpUtils(int connTimeout) {
        client = new OkHttpClient.Builder().connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeout, TimeUnit.MILLISECONDS).build();
    }

    /**
     * Returns nothing, so a started request cannot be cancelled, whereas the library's send
     * returns a handler that can cancel it.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
        callBack.onStart();
        new Thread(() -> {
            try {
                Request.Builder request = new Request.Builder().url(url).headers(params.headers());
                if (method == HttpRequest.HttpMethod.POST) request.post(params.body());
                try (Response response = client.newCall(request.build()).execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    String body = response.body().string();
                    main.post(() -> callBack.onSuccess(new ResponseInfo<>(body)));
                }
            } catch (Exception e) {
                main.post(() -> callBack.onFailure(new HttpException(e), String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /**
     * autoResume and autoRename are ignored here: the file is always fetched whole and written
     * over target, where the library resumes with a range request and can rename from the
     * response.
     */
    public void download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callBack) {
        callBack.onStart();
        new Thread(() -> {
            File file = new File(target);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                long total = response.body().contentLength();
                long current = 0;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        current += n;
                        final long done = current;
                        main.post(() -> callBack.onLoading(total, done, false));
                    }
                }
                main.post(() -> callBack.onSuccess(new ResponseInfo<>(file)));
            } catch (Exception e) {
                main.post(() -> callBack.onFailure(new HttpException(e), String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
