/*
 * Builds one shared Retrofit instance whose OkHttp interceptor rewrites every request before it is
 * sent, and whose converter unwraps the backend's {result, msg, data} envelope. getInstance
 * rereads both base-URL settings on each call and returns the cached client only while they match;
 * create hands out service proxies of that client. prepare redirects requests marked for the chat
 * backend and appends the user_id and token, read from UserPrefs anew for each request.
 * ResultConverterFactory turns a nonzero result into an ApiException, which ApiSubscriber then
 * receives through onError.
 */
package com.fenrovex.xxzc.net2;

import android.content.Context;

import com.fenrovex.rental.R;
import com.fenrovex.rental.RentalApplication;
import com.fenrovex.xxzc.util.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the backend. The backend's and the chat backend's base URLs are settings
 * (R.string.base_url, R.string.chat_base_url; the system properties app.base_url and
 * app.chat_base_url override them). Calls annotated with the header host:chat_host go to the chat
 * backend. Every call carries the stored user_id and token.
 */
public class RetrofitClient {

    private static final String CHAT_HOST_HEADER = "chat_host";
    /**
     * Replaced, not changed in place, when a setting changes. Services created from an earlier
     * instance keep that instance's URLs.
     */
    private static RetrofitClient instance;

    private final String baseUrl;
    private final String chatBaseUrl;
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl, String chatBaseUrl) {
        this.baseUrl = baseUrl;
        this.chatBaseUrl = chatBaseUrl;
        // The interceptor sends prepare's rewritten copy of each request, so every call through
        // this client carries the token and user_id.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(prepare(chain.request())))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new ResultConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * A new client is built when a setting has changed since the last call.
     */
    public static synchronized RetrofitClient getInstance() {
        Context context = RentalApplication.getAppContext();
        String baseUrl = setting(context, "app.base_url", R.string.base_url);
        String chatBaseUrl = setting(context, "app.chat_base_url", R.string.chat_base_url);
        // Both URLs are compared, so a change to either system property takes effect on the next
        // getInstance call.
        if (instance == null || !instance.baseUrl.equals(baseUrl) || !instance.chatBaseUrl.equals(chatBaseUrl)) {
            instance = new RetrofitClient(baseUrl, chatBaseUrl);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static String setting(Context context, String property, int resId) {
        String value = System.getProperty(property);
        // An empty property counts as unset and falls back to the resource string.
        return value != null && !value.isEmpty() ? value : context.getString(resId);
    }

    private Request prepare(Request request) {
        HttpUrl.Builder url = request.url().newBuilder();
        Request.Builder builder = request.newBuilder();
        // The host header with the value chat_host is only a marker. Scheme, host and port come
        // from chatBaseUrl, the path and query stay as they are, and the marker header is removed
        // so it is not sent.
        if (CHAT_HOST_HEADER.equals(request.header("host"))) {
            HttpUrl chat = HttpUrl.get(chatBaseUrl);
            url.scheme(chat.scheme()).host(chat.host()).port(chat.port());
            builder.removeHeader("host");
        }
        // A user_id that the call already passes is kept; otherwise the stored one is appended.
        if (request.url().queryParameter("user_id") == null) {
            url.addQueryParameter("user_id", UserPrefs.getUserId());
        }
        // The token is appended to every request, whatever the call already carries.
        url.addQueryParameter("token", UserPrefs.getToken());
        return builder.url(url.build()).build();
    }

    /**
     * Reads the backend's envelope {result, msg, data}. A result other than 0 fails the call with
     * an ApiException. A String, or a type that has a result field of its own, is read from the
     * whole answer, any other type from its data.
     */
    private static class ResultConverterFactory extends Converter.Factory {
        private final Gson gson;
        private final GsonConverterFactory requests;

        ResultConverterFactory(Gson gson) {
            this.gson = gson;
            this.requests = GsonConverterFactory.create(gson);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Every response type goes through convert; the method annotations are not consulted.
            return body -> convert(body, type);
        }

        @Override
        public Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                       Annotation[] methodAnnotations, Retrofit retrofit) {
            // Request bodies are plain Gson JSON, without the envelope.
            return requests.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }

        private Object convert(ResponseBody body, Type type) throws IOException {
            try {
                JsonObject root = new JsonParser().parse(body.string()).getAsJsonObject();
                // A missing result counts as success, so an answer without the envelope field is
                // read as result 0.
                int result = root.has("result") ? root.get("result").getAsInt() : 0;
                JsonElement data = root.get("data");
                if (result != 0) {
                    String msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : "";
                    // For example, an answer with result 2004, a msg and an object as data throws
                    // ApiException(2004, msg, the object's JSON text). A string or number in data
                    // is passed as its plain value, and absent or null data as an empty string.
                    throw new ApiException(result, msg, data == null || data.isJsonNull() ? "" : text(data));
                }
                // This check comes before the String case. CarConditionLog, for example, inherits
                // BaseResultBean's result field and is therefore read from the whole answer.
                if (hasResultField(type)) {
                    return gson.fromJson(root, type);
                }
                if (type == String.class) {
                    // a raw answer: its callers read the whole JSON, data among it
                    return root.toString();
                }
                return gson.fromJson(data, type);
            } finally {
                // The body is closed even when parsing throws or an ApiException is thrown.
                body.close();
            }
        }

        private static String text(JsonElement element) {
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }

        private static boolean hasResultField(Type type) {
            // Generic types such as List<X> are not Class instances, so they are read from data.
            if (!(type instanceof Class)) {
                return false;
            }
            // Walks the superclass chain and also counts private fields, so an inherited result
            // field selects the whole answer too.
            for (Class<?> c = (Class<?>) type; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equals("result")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
