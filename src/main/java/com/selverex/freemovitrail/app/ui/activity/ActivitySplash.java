/*
 * Shows an endlessly spinning splash image, fetches a JSON settings document in the background
 * into static fields, and after 3000 ms decides whether to load an interstitial ad or open
 * MainActivity directly. The delayed runnable and SplashConfigTask share those static fields. The
 * runnable reads splashAdsMode, adsStatus and interstitialAdId, which hold fetched values only if
 * the task's onPostExecute ran first. Otherwise splashAdsMode is still empty and MainActivity
 * opens at once. Without a network neither the timer nor the fetch starts, so the splash only
 * shows a toast and stays up.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.HttpUtils;
import app.remote.api.AppConfig;
import app.ui.listener.SplashAdListener;
import app.ui.listener.SplashInterstitialListener;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selverex.freemovitrail.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySplash extends AppCompatActivity {

    // Remote settings, filled in by SplashConfigTask
    public static String apiUrl = "", bannerAdId = "", interstitialAdId = "",
            adsStatus = "", messageBody = "", positiveButtonText = "", messageTitle = "", packageName = "",
            updateDialogFlag = "", playStatus = "", bannerFlag = "", updateText = "", tokenBox = "",
            logoUrl = "", splashAdsMode = "";
    /**
     * Only one of the two interstitial fields is created per run, picked by adsStatus inside the
     * delayed runnable.
     */
    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public ImageView splashImage;
    /**
     * Created on the main thread, so the delayed runnable runs there too; onDestroy empties its
     * queue.
     */
    public Handler handler = new Handler();

    /**
     * Launches MainActivity without finishing the splash; public and static so code holding only
     * the activity can call it.
     */
    public static void startMainActivity(ActivitySplash splash) {
        splash.startActivity(new Intent(splash, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must be set before SplashConfigTask starts below, because the task receives apiUrl as
        // its only argument.
        apiUrl = AppConfig.settingsUrl;

        splashImage = findViewById(R.id.image);
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animationsplash);
        myAnim.setInterpolator(new LinearInterpolator());
        // Repeats forever at 700 ms per cycle for as long as the image is shown.
        myAnim.setRepeatCount(Animation.INFINITE);
        myAnim.setDuration(700);
        splashImage.startAnimation(myAnim);

        if (HttpUtils.isNetworkAvailable(ActivitySplash.this)) {
            // The 3000 ms delay is all the time the settings fetch gets; values that arrive later
            // are not seen by this runnable.
            handler.postDelayed(() -> {
                // Only the exact value "ada" takes the ad path; any other value, including the
                // empty default, opens MainActivity straight away. Within the ad path, "admob"
                // picks the AdMob interstitial and anything else the Facebook one.
                if (splashAdsMode.equals("ada")) {
                    if (adsStatus.equals("admob")) {
                        adMobInterstitial = new InterstitialAd(ActivitySplash.this);
                        adMobInterstitial.setAdUnitId(interstitialAdId);
                        adMobInterstitial.loadAd(new AdRequest.Builder().build());

                        adMobInterstitial.setAdListener(new SplashAdListener(ActivitySplash.this));
                    } else {
                        fbInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialAdId);
                        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                        fbInterstitial.setAdListener(new SplashInterstitialListener(ActivitySplash.this));
                        fbInterstitial.loadAd();
                    }
                } else {
                    startMainActivity(ActivitySplash.this);
                }
            }, 3000);
        } else {
            Toast.makeText(ActivitySplash.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }

        if ( HttpUtils.isNetworkAvailable( this ) ) {
            // Started after the timer is posted; the two network checks run back to back, so
            // normally both run or neither does.
            new SplashConfigTask().execute( apiUrl );
        }
    }

    /**
     * A splash closed within the 3000 ms delay opens nothing.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("StaticFieldLeak")
    public class SplashConfigTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        public String doInBackground(String... args) {
            // args[0] is the apiUrl passed to execute; the fetched text, or null, is handed to
            // onPostExecute on the main thread.
            String url = args[0];
            return HttpUtils.getString(url);
        }
        @Override
        public void onPostExecute(final String result) {
            // A null or empty reply leaves every field at its previous value, which is the empty
            // string on a first launch.
            if (result != null && result.length() != 0) {
                try {
                    // Each getString throws on a missing key, so assignment stops at the first
                    // missing key and the fields set before it keep their new values.
                    JSONObject mainJson = new JSONObject(result);
                    adsStatus = mainJson.getString("ads_status");
                    messageTitle = mainJson.getString("judulpesan");
                    messageBody = mainJson.getString("isipesan");
                    packageName = mainJson.getString("paketname");
                    positiveButtonText = mainJson.getString("positivebut");
                    updateDialogFlag = mainJson.getString("updatedepan");
                    playStatus = mainJson.getString("playstatus");
                    bannerFlag = mainJson.getString("bannerdepan");
                    tokenBox = mainJson.getString("tokenbox");
                    splashAdsMode = mainJson.getString("splashads");
                    updateText = mainJson.getString("textupdatedepan");
                    logoUrl = mainJson.getString("logodepan");


                    // Example: ads_status "admob" reads banner_admob and inter_admob, while any
                    // other value such as "fb" reads banner_fb and inter_fb. The adsStatus check
                    // in the delayed runnable relies on this same choice of IDs.
                    if (adsStatus.equals("admob")) {
                        bannerAdId = mainJson.getString("banner_admob");
                        interstitialAdId = mainJson.getString("inter_admob");
                    } else {
                        bannerAdId = mainJson.getString("banner_fb");
                        interstitialAdId = mainJson.getString("inter_fb");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
