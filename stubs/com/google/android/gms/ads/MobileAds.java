package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK: an ad service is not rebuilt here, and no ad ever fills.
 */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
