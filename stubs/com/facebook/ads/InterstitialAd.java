package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Audience Network's interstitial: no ad service is reached, so every load tells the
 * listener, on the main thread, that no ad is available.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdExtendedListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdExtendedListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    /** Nothing ever loads, so there is nothing to show. */
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
