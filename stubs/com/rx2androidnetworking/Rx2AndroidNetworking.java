package com.rx2androidnetworking;

/**
 * Stand-in for the Rx2 variant of Fast Android Networking, which no registry serves here: only
 * the members the app calls.
 */
public class Rx2AndroidNetworking {

    private Rx2AndroidNetworking() {
    }

    public static Rx2ANRequest.GetRequestBuilder get(String url) {
        return new Rx2ANRequest.GetRequestBuilder(url);
    }
}
