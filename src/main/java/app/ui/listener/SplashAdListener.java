package app.ui.listener;

import com.google.android.gms.ads.AdListener;
import com.selverex.freemovitrail.app.ui.activity.ActivitySplash;

/**
 * Splash screen ad callbacks. Both closing the ad and a load failure lead to the main activity.
 */
public class SplashAdListener extends AdListener {

    public final ActivitySplash activity;

    public SplashAdListener(ActivitySplash activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adMobInterstitial.show();
    }

    @Override
    public void onAdClosed() {
        ActivitySplash.startMainActivity(activity);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is not inspected. Any failure moves on.
        ActivitySplash.startMainActivity(activity);
    }
}
