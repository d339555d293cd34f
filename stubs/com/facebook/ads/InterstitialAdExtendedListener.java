/*
 * Ten callbacks, all abstract, that any listener must implement.
 */
package com.facebook.ads;

/**
 * Stand-in for Audience Network's interstitial listener.
 */
public interface InterstitialAdExtendedListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onInterstitialActivityDestroyed();

    void onRewardedAdCompleted();

    void onRewardedAdServerSucceeded();

    void onRewardedAdServerFailed();
}
