/*
 * Drives the splash screen's interstitial ad. Once the ad loads, it is shown at once through the
 * activity's fbInterstitial field. Dismissing it or any error starts the main activity via
 * ActivitySplash.startMainActivity. Every other callback is empty, including the rewarded-ad ones
 * the extended interface requires.
 */
package app.ui.listener;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.selverex.freemovitrail.app.ui.activity.ActivitySplash;

public class SplashInterstitialListener implements InterstitialAdExtendedListener {

    public final ActivitySplash activity;

    public SplashInterstitialListener(ActivitySplash activity) {
        this.activity = activity;
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        ActivitySplash.startMainActivity(activity);
    }

    /**
     * An error also moves on to the main activity, so the splash does not wait on an ad that
     * failed.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        ActivitySplash.startMainActivity(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onRewardedAdCompleted() {

    }

    @Override
    public void onRewardedAdServerSucceeded() {

    }

    @Override
    public void onRewardedAdServerFailed() {

    }

    @Override
    public void onInterstitialActivityDestroyed() {

    }
}
