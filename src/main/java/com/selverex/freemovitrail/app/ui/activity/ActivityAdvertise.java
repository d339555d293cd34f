/*
 * Shows a full-screen interstitial ad before the movie detail screen, then passes the movie data
 * on to it. onCreate copies 21 string extras from the incoming Intent into fields, then picks the
 * ad network from ActivitySplash.adsStatus: the value "admob" uses Google Mobile Ads, and other
 * values use the Facebook Audience Network SDK. Both branches use the unit id in
 * ActivitySplash.interstitialAdId. Each branch's listener shows the ad as soon as it loads, and
 * once the ad ends or fails it starts ActivityDetailMovies with the same extras and finishes this
 * screen. onDestroy releases the Facebook ad if that branch created it.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.selverex.freemovitrail.R;

public class ActivityAdvertise extends AppCompatActivity {

    /**
     * Assigned only in the admob branch and stays null otherwise.
     */
    public InterstitialAd adMobInterstitial;
    /**
     * Assigned only in the non-admob branch, which is why onDestroy checks it for null.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Movie attributes copied from the launching Intent and sent on unchanged to
     * ActivityDetailMovies; a missing extra leaves its field null, and that null is forwarded as
     * is.
     */
    public String Id, Id_cat, Title, Image, Trailer, IMDB_rating, Rated, Year, Runtime, Genre, Writer, Director, Actors, Country, Description, Quality, Embed, Subtitle, URL, Download, ImageTMDB;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the ad screen covers the whole display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advertise);

        // Keys read here must match those the caller wrote and those written again in the
        // listeners below; three fields use keys that differ from their names: Embed is EmbedURL,
        // IMDB_rating is IMDBRating and Id_cat is Cat_Id.
        Intent intent = getIntent();
        Id = intent.getStringExtra("Id");
        Title = intent.getStringExtra("Title");
        Image = intent.getStringExtra("Image");
        URL = intent.getStringExtra("URL");
        Subtitle = intent.getStringExtra("Subtitle");
        Trailer = intent.getStringExtra("Trailer");
        Description = intent.getStringExtra("Description");
        Embed = intent.getStringExtra("EmbedURL");
        IMDB_rating = intent.getStringExtra("IMDBRating");
        Rated = intent.getStringExtra("Rated");
        Runtime = intent.getStringExtra("Runtime");
        Quality = intent.getStringExtra("Quality");
        Year = intent.getStringExtra("Year");
        Genre = intent.getStringExtra("Genre");
        Download = intent.getStringExtra("Download");
        Id_cat = intent.getStringExtra("Cat_Id");
        Director = intent.getStringExtra("Director");
        Writer = intent.getStringExtra("Writer");
        Writer = intent.getStringExtra("Writer");
        Actors = intent.getStringExtra("Actors");
        Country = intent.getStringExtra("Country");
        ImageTMDB = intent.getStringExtra("ImageTMDB");

        // The string comparison decides which interstitial field gets set and which listener will
        // open the detail screen.
        if (ActivitySplash.adsStatus.equals("admob")) {
            MobileAds.initialize(this, "");
            // The AdMob interstitial is bound to this activity as its context.
            adMobInterstitial = new InterstitialAd(ActivityAdvertise.this);
            // set the ad unit ID

            adMobInterstitial.setAdUnitId(ActivitySplash.interstitialAdId);
            // Load ads into Interstitial Ads
            adMobInterstitial.loadAd(new AdRequest.Builder().build());

            // This listener drives the rest of the screen: onAdLoaded shows the ad at once, and
            // the detail screen opens from onAdClosed, onAdFailedToLoad or onAdLeftApplication, so
            // the user moves on whether the ad was seen, failed or clicked through.
            adMobInterstitial.setAdListener(new AdListener() {
                public void onAdOpened() {
                }

                public void onAdClosed() {
                    // Rebuilds the Intent from the fields with the same 21 keys that onCreate
                    // read, then finishes this activity so Back from the detail screen does not
                    // return to the ad.
                    Intent intent = new Intent(getApplicationContext(), ActivityDetailMovies.class);
                    intent.putExtra("Id", Id);
                    intent.putExtra("Title", Title);
                    intent.putExtra("Image", Image);
                    intent.putExtra("URL", URL);
                    intent.putExtra("Subtitle", Subtitle);
                    intent.putExtra("IMDBRating", IMDB_rating);
                    intent.putExtra("Rated", Rated);
                    intent.putExtra("Runtime", Runtime);
                    intent.putExtra("Trailer", Trailer);
                    intent.putExtra("Description", Description);
                    intent.putExtra("Quality", Quality);
                    intent.putExtra("ImageTMDB", ImageTMDB);
                    intent.putExtra("Year", Year);
                    intent.putExtra("Genre", Genre);
                    intent.putExtra("Director", Director);
                    intent.putExtra("EmbedURL", Embed);
                    intent.putExtra("Writer", Writer);
                    intent.putExtra("Actors", Actors);
                    intent.putExtra("Download", Download);
                    intent.putExtra("Country", Country);
                    intent.putExtra("Cat_Id", Id_cat);
                    startActivity(intent);
                    ActivityAdvertise.this.finish();
                }

                // The error code i is ignored; a load failure goes straight to the detail screen
                // so the user is not left on an empty ad screen.
                public void onAdFailedToLoad(int i) {
                    Intent intent = new Intent(getApplicationContext(), ActivityDetailMovies.class);
                    intent.putExtra("Id", Id);
                    intent.putExtra("Title", Title);
                    intent.putExtra("Image", Image);
                    intent.putExtra("URL", URL);
                    intent.putExtra("Subtitle", Subtitle);
                    intent.putExtra("IMDBRating", IMDB_rating);
                    intent.putExtra("Rated", Rated);
                    intent.putExtra("Runtime", Runtime);
                    intent.putExtra("Trailer", Trailer);
                    intent.putExtra("Description", Description);
                    intent.putExtra("Quality", Quality);
                    intent.putExtra("Year", Year);
                    intent.putExtra("Genre", Genre);
                    intent.putExtra("Director", Director);
                    intent.putExtra("ImageTMDB", ImageTMDB);
                    intent.putExtra("Writer", Writer);
                    intent.putExtra("Actors", Actors);
                    intent.putExtra("EmbedURL", Embed);
                    intent.putExtra("Download", Download);
                    intent.putExtra("Country", Country);
                    intent.putExtra("Cat_Id", Id_cat);
                    startActivity(intent);
                    ActivityAdvertise.this.finish();
                }

                public void onAdLoaded() {
                    // Show the interstitial once it has loaded
                    adMobInterstitial.show();
                }

                // Fires when a click on the ad takes the user out of the app; the detail screen is
                // started now so it is waiting when they return.
                public void onAdLeftApplication() {
                    Intent intent = new Intent(getApplicationContext(), ActivityDetailMovies.class);
                    intent.putExtra("Id", Id);
                    intent.putExtra("Title", Title);
                    intent.putExtra("Image", Image);
                    intent.putExtra("URL", URL);
                    intent.putExtra("Subtitle", Subtitle);
                    intent.putExtra("IMDBRating", IMDB_rating);
                    intent.putExtra("Rated", Rated);
                    intent.putExtra("Runtime", Runtime);
                    intent.putExtra("Trailer", Trailer);
                    intent.putExtra("Description", Description);
                    intent.putExtra("Quality", Quality);
                    intent.putExtra("Year", Year);
                    intent.putExtra("Genre", Genre);
                    intent.putExtra("Director", Director);
                    intent.putExtra("ImageTMDB", ImageTMDB);
                    intent.putExtra("Writer", Writer);
                    intent.putExtra("Actors", Actors);
                    intent.putExtra("Country", Country);
                    intent.putExtra("EmbedURL", Embed);
                    intent.putExtra("Download", Download);
                    intent.putExtra("Cat_Id", Id_cat);
                    startActivity(intent);
                    ActivityAdvertise.this.finish();
                }
            });

        } else {
            // Built with the application context and the same unit id field that the AdMob branch
            // uses.
            facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), ActivitySplash.interstitialAdId);
            // Registers a fixed device id with AdSettings as a test device for the Facebook SDK.
            AdSettings.addTestDevice("3d78581a-9732-45b5-8fb2-1e7ce6af5b63");
            // Only onInterstitialDismissed, onError and onAdLoaded act; the other callbacks are
            // required by InterstitialAdExtendedListener and are left empty.
            facebookInterstitial.setAdListener(new InterstitialAdExtendedListener() {
                @Override
                public void onInterstitialActivityDestroyed() {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Same forwarding as the AdMob onAdClosed path; the unqualified finish()
                    // resolves to the activity because the anonymous listener has no such method.
                    Intent intent = new Intent(getApplicationContext(), ActivityDetailMovies.class);
                    intent.putExtra("Id", Id);
                    intent.putExtra("Title", Title);
                    intent.putExtra("Image", Image);
                    intent.putExtra("URL", URL);
                    intent.putExtra("Subtitle", Subtitle);
                    intent.putExtra("IMDBRating", IMDB_rating);
                    intent.putExtra("Rated", Rated);
                    intent.putExtra("Runtime", Runtime);
                    intent.putExtra("Trailer", Trailer);
                    intent.putExtra("Description", Description);
                    intent.putExtra("EmbedURL", Embed);
                    intent.putExtra("Quality", Quality);
                    intent.putExtra("Year", Year);
                    intent.putExtra("Genre", Genre);
                    intent.putExtra("ImageTMDB", ImageTMDB);
                    intent.putExtra("Director", Director);
                    intent.putExtra("Writer", Writer);
                    intent.putExtra("Actors", Actors);
                    intent.putExtra("Country", Country);
                    intent.putExtra("Download", Download);
                    intent.putExtra("Cat_Id", Id_cat);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // An error reported for this ad skips it and opens the detail screen with the
                    // same extras.
                    Intent intent = new Intent(getApplicationContext(), ActivityDetailMovies.class);
                    intent.putExtra("Id", Id);
                    intent.putExtra("Title", Title);
                    intent.putExtra("Image", Image);
                    intent.putExtra("URL", URL);
                    intent.putExtra("Subtitle", Subtitle);
                    intent.putExtra("IMDBRating", IMDB_rating);
                    intent.putExtra("Rated", Rated);
                    intent.putExtra("Runtime", Runtime);
                    intent.putExtra("EmbedURL", Embed);
                    intent.putExtra("Trailer", Trailer);
                    intent.putExtra("Description", Description);
                    intent.putExtra("Quality", Quality);
                    intent.putExtra("Year", Year);
                    intent.putExtra("Genre", Genre);
                    intent.putExtra("ImageTMDB", ImageTMDB);
                    intent.putExtra("Director", Director);
                    intent.putExtra("Writer", Writer);
                    intent.putExtra("Actors", Actors);
                    intent.putExtra("Country", Country);
                    intent.putExtra("Download", Download);
                    intent.putExtra("Cat_Id", Id_cat);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Closing the shown ad then lands in onInterstitialDismissed.
                    facebookInterstitial.show();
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
            });
            // Loading starts only after the listener is attached, so onAdLoaded and onError are
            // delivered to it.
            facebookInterstitial.loadAd();
        }

    }

    @Override
    public void onDestroy() {
        // The AdMob path never assigns this field, hence the null check; the ad is destroyed
        // before super.onDestroy runs.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

}
