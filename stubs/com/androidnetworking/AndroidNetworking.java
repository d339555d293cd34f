package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for Fast Android Networking, which no registry serves here: only the members the app
 * calls. Requests do real HTTP through OkHttp and answer on the main thread.
 */
public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        ANRequest.initialize(context);
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
