package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;
import com.google.gson.Gson;

import io.reactivex.Observable;

/**
 * Stand-in for the Rx2 request of Fast Android Networking: the body, fetched through OkHttp when
 * the observable is subscribed, parsed into the given class by Gson.
 */
public class Rx2ANRequest extends ANRequest {

    Rx2ANRequest(GetRequestBuilder builder) {
        super(builder);
    }

    public <T> Observable<T> getObjectObservable(Class<T> objectClass) {
        return Observable.fromCallable(() -> new Gson().fromJson(executeForString(), objectClass));
    }

    public static class GetRequestBuilder extends ANRequest.Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url, "GET");
        }

        @Override
        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
