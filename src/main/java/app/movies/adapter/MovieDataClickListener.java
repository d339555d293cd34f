/*
 * Opens either the movie detail screen or the advertise screen when a movie row is tapped, sending
 * the row's values as string extras. MovieDataAdapter makes one listener per bind and copies
 * MovieData fields into its constructor. onClick compares the static AppConfig.requestCount with
 * HomeFragment.adInterval to pick the target, starts it, then writes the next count back. The
 * counter lives outside the listener, so no listener instance keeps its own click count.
 */
package app.movies.adapter;

import android.content.Intent;
import android.view.View;

import app.remote.api.AppConfig;
import app.fragment.HomeFragment;

import com.selverex.freemovitrail.app.ui.activity.ActivityAdvertise;
import com.selverex.freemovitrail.app.ui.activity.ActivityDetailMovies;

/**
 * Click handler for one MovieDataAdapter row. It keeps the row's values as they were at bind time and
 * passes them on as string extras.
 */
public final class MovieDataClickListener implements View.OnClickListener {
    /**
     * Only its context is used, both to build the intents and to start the activity.
     */
    public final MovieDataAdapter dataAdapter;
    public final String movieId;
    /**
     * Receives the row's channelTitle and is sent under the Title key.
     */
    public final String title;
    public final String channelQuality;
    public final String year;
    public final String channelThumbnail;
    public final String rated;
    public final String director;
    public final String writer;
    public final String stars;
    public final String imdbRating;
    public final String runtime;
    public final String imageTmdb;
    public final String channelEmbed;
    public final String channelUrl;
    public final String channelSubtitle;
    /**
     * The adapter fills this from MovieData.categoryName, and it is sent under the Genre key.
     */
    public final String channelCategory;
    public final String channelTrailer;
    public final String country;
    public final String channelDesc;
    public final String download;
    public final String catId;

    /**
     * All 21 values are Strings taken by position, so a swapped argument in the adapter's call
     * still compiles and puts a value under the wrong key.
     */
    public MovieDataClickListener(MovieDataAdapter movieAdapter, String movieId, String title, String channelQuality, String year, String channelThumbnail, String rated, String director, String writer, String stars, String imdbRating, String runtime, String imageTmdb, String channelEmbed, String channelUrl, String channelSubtitle, String channelCategory, String channelTrailer, String country, String channelDesc, String download, String catId) {
        this.dataAdapter = movieAdapter;
        this.movieId = movieId;
        this.title = title;
        this.channelQuality = channelQuality;
        this.year = year;
        this.channelThumbnail = channelThumbnail;
        this.rated = rated;
        this.director = director;
        this.writer = writer;
        this.stars = stars;
        this.imdbRating = imdbRating;
        this.runtime = runtime;
        this.imageTmdb = imageTmdb;
        this.channelEmbed = channelEmbed;
        this.channelUrl = channelUrl;
        this.channelSubtitle = channelSubtitle;
        this.channelCategory = channelCategory;
        this.channelTrailer = channelTrailer;
        this.country = country;
        this.channelDesc = channelDesc;
        this.download = download;
        this.catId = catId;
    }

    // every so many clicks the advertise screen opens instead of the details
    @Override
    public final void onClick(View view) {
        // i carries the next counter value out of whichever branch runs, so the static field is
        // written in one place at the end.
        int i;
        Intent intent;
        // requestCount is a static counter shared with SearchAdapter, so clicks in either list
        // count toward the same limit. With adInterval 5, clicks one to five open details and raise
        // the count to 5. The sixth click opens the advertise screen and resets the count to 0, so
        // every sixth click shows it.
        if (AppConfig.requestCount >= HomeFragment.adInterval) {
            // The adapter's context starts the activity. This branch sends the same 21 keys and
            // values as the detail branch, only in another order.
            intent = new Intent(dataAdapter.context, ActivityAdvertise.class);
            // String.valueOf on a null String field yields the text "null", so a missing value
            // arrives as "null" rather than as an absent extra.
            intent.putExtra("Id", String.valueOf(movieId));
            intent.putExtra("Title", String.valueOf(title));
            intent.putExtra("Quality", String.valueOf(channelQuality));
            intent.putExtra("Year", String.valueOf(year));
            intent.putExtra("Image", String.valueOf(channelThumbnail));
            intent.putExtra("Rated", String.valueOf(rated));
            intent.putExtra("Director", String.valueOf(director));
            intent.putExtra("Writer", String.valueOf(writer));
            intent.putExtra("Actors", String.valueOf(stars));
            intent.putExtra("IMDBRating", String.valueOf(imdbRating));
            intent.putExtra("Runtime", String.valueOf(runtime));
            intent.putExtra("ImageTMDB", String.valueOf(imageTmdb));
            intent.putExtra("EmbedURL", String.valueOf(channelEmbed));
            intent.putExtra("URL", String.valueOf(channelUrl));
            intent.putExtra("Subtitle", String.valueOf(channelSubtitle));
            intent.putExtra("Genre", String.valueOf(channelCategory));
            intent.putExtra("Trailer", String.valueOf(channelTrailer));
            intent.putExtra("Country", String.valueOf(country));
            intent.putExtra("Description", String.valueOf(channelDesc));
            intent.putExtra("Download", String.valueOf(download));
            intent.putExtra("Cat_Id", String.valueOf(catId));
            // If startActivity throws, the final assignment is never reached and the counter keeps
            // its old value, so the next click takes this branch again.
            dataAdapter.context.startActivity(intent);
            // With adInterval at 0, a count of 0 already passes the check, so every click here
            // opens the advertise screen.
            i = 0;
        } else {
            // Actors carries stars, Genre carries the category and Description carries
            // channelDesc, the same pairing as the advertise branch.
            intent = new Intent(dataAdapter.context, ActivityDetailMovies.class);
            intent.putExtra("Id", String.valueOf(movieId));
            intent.putExtra("Title", String.valueOf(title));
            intent.putExtra("Quality", String.valueOf(channelQuality));
            intent.putExtra("Year", String.valueOf(year));
            intent.putExtra("Image", String.valueOf(channelThumbnail));
            intent.putExtra("Rated", String.valueOf(rated));
            intent.putExtra("Director", String.valueOf(director));
            intent.putExtra("Writer", String.valueOf(writer));
            intent.putExtra("IMDBRating", String.valueOf(imdbRating));
            intent.putExtra("Runtime", String.valueOf(runtime));
            intent.putExtra("EmbedURL", String.valueOf(channelEmbed));
            intent.putExtra("ImageTMDB", String.valueOf(imageTmdb));
            intent.putExtra("URL", String.valueOf(channelUrl));
            intent.putExtra("Actors", String.valueOf(stars));
            intent.putExtra("Subtitle", String.valueOf(channelSubtitle));
            intent.putExtra("Genre", String.valueOf(channelCategory));
            intent.putExtra("Trailer", String.valueOf(channelTrailer));
            intent.putExtra("Country", String.valueOf(country));
            intent.putExtra("Download", String.valueOf(download));
            intent.putExtra("Description", String.valueOf(channelDesc));
            intent.putExtra("Cat_Id", String.valueOf(catId));
            dataAdapter.context.startActivity(intent);
            // The count rises by exactly one per detail open, starting from the value the check
            // just compared.
            i = AppConfig.requestCount + 1;
        }
        AppConfig.requestCount = i;
    }
}
