/*
 * A built request copies its builder's URL, method, headers, form fields and client; getAsString
 * runs it on a shared cached pool and posts the body or the ANError to the main looper.
 */
package com.androidnetworking.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Fast Android Networking's request: a GET or a form POST run through OkHttp on a
 * background thread; the listener hears the result on the main thread.
 */
public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static OkHttpClient sharedClient = new OkHttpClient();

    public static void initialize(Context context) {
        sharedClient = new OkHttpClient();
    }

    protected final String url;
    private final String method;
    private final Map<String, String> headers;
    private final Map<String, String> bodyParameters;
    private final OkHttpClient client;

    protected ANRequest(Builder<?> builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers;
        this.bodyParameters = builder.bodyParameters;
        this.client = builder.client != null ? builder.client : sharedClient;
    }

    /** Runs the request on the calling thread and returns the body; an answer outside 2xx throws. */
    protected String executeForString() throws ANError {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        if ("POST".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> parameter : bodyParameters.entrySet()) {
                form.add(parameter.getKey(), parameter.getValue());
            }
            request.post(form.build());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                // The body read above is dropped and only the status code goes into the error,
                // unlike Fast Android Networking, whose ANError also carries the error body.
                throw new ANError(response.code());
            }
            return body;
        } catch (IOException e) {
            throw new ANError(e);
        }
    }

    public void getAsString(StringRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                String body = executeForString();
                main.post(() -> listener.onResponse(body));
            } catch (ANError error) {
                main.post(() -> listener.onError(error));
            }
        });
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        final String url;
        final String method;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> bodyParameters = new LinkedHashMap<>();
        OkHttpClient client;

        protected Builder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        public T setUserAgent(String userAgent) {
            headers.put("User-Agent", userAgent);
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return (T) this;
        }

        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.client = okHttpClient;
            return (T) this;
        }

        /**
         * The priority is ignored in this stub, unlike Fast Android Networking, which orders
         * queued requests by it.
         */
        public T setPriority(Priority priority) {
            return (T) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url, "GET");
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        public PostRequestBuilder(String url) {
            super(url, "POST");
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }
    }
}
