package com.facebook.ads;

/**
 * Stand-in for Audience Network's settings; test devices change nothing here.
 */
public class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
