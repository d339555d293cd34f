/*
 * Routes a tap on a home-screen movie card either to the movie's detail screen or, at a set
 * interval, to an advertising screen. It shares the static AppConfig.requestCount with
 * SliderAdapter's taps, so a count built up on one surface can trigger the ad screen on the other.
 * The owning HomeMovieAdapter supplies only the context used to start the activity.
 */
package app.movies.adapter;

import android.content.Intent;
import android.view.View;

import app.fragment.HomeFragment;
import app.model.MovieDetail;
import app.remote.api.AppConfig;

import com.selverex.freemovitrail.app.ui.activity.ActivityAdvertise;
import com.selverex.freemovitrail.app.ui.activity.ActivityDetailMovies;

public class HomeMovieClickListener implements View.OnClickListener {
    public final HomeMovieAdapter owner;
    /**
     * Captured when the row is bound; its fields are read only when the tap happens.
     */
    public final MovieDetail movie;

    public HomeMovieClickListener(HomeMovieAdapter owner, MovieDetail movie) {
        this.owner = owner;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        // AppConfig.requestCount is static and shared with SliderAdapter. Each detail opening adds
        // one; once it has reached HomeFragment.adInterval the tap goes to ActivityAdvertise and the
        // count returns to 0. With adInterval 3, three taps open details and the fourth opens
        // ActivityAdvertise.
        if (AppConfig.requestCount >= HomeFragment.adInterval) {
            // Because the test is >=, an adInterval of 0 sends every tap here, and a count already
            // above the interval also lands here. Both branches send the same 22 keys filled from
            // the same MovieDetail fields, so the ad screen gets everything the detail screen
            // would. A null field arrives as "null".
            Intent n = new Intent(owner.context, ActivityAdvertise.class);
            n.putExtra("Id", String.valueOf(movie.pages));
            n.putExtra("Title", String.valueOf(movie.rating));
            n.putExtra("Quality", String.valueOf(movie.runtime));
            n.putExtra("Year", String.valueOf(movie.series));
            n.putExtra("Image", String.valueOf(movie.publisher));
            n.putExtra("IMDBRating", String.valueOf(movie.isbn));
            n.putExtra("Rated", String.valueOf(movie.language));
            n.putExtra("Runtime", String.valueOf(movie.format));
            n.putExtra("Actors", String.valueOf(movie.summary));
            // edition is the same field the adapter builds its poster URL from.
            n.putExtra("ImageTMDB", String.valueOf(movie.edition));
            n.putExtra("Director", String.valueOf(movie.coverUrl));
            n.putExtra("Writer", String.valueOf(movie.country));
            n.putExtra("EmbedURL", String.valueOf(movie.cast));
            n.putExtra("URL", String.valueOf(movie.title));
            n.putExtra("Subtitle", String.valueOf(movie.year));
            n.putExtra("Genre", String.valueOf(movie.writer));
            n.putExtra("Download", String.valueOf(movie.studio));
            n.putExtra("Trailer", String.valueOf(movie.author));
            n.putExtra("Description", String.valueOf(movie.genre));
            n.putExtra("Country", String.valueOf(movie.tagline));
            n.putExtra("Embed", String.valueOf(movie.cast));
            n.putExtra("Cat_Id", String.valueOf(movie.director));

            owner.context.startActivity(n);
            // Resetting to 0 rather than subtracting the interval means taps beyond the threshold
            // are not carried into the next run.
            AppConfig.requestCount = 0;
        } else {
            // The detail screen gets the identical key set, so only the target activity and the
            // counter update differ between branches.
            Intent detailIntent= new Intent(owner.context, ActivityDetailMovies.class);
            detailIntent.putExtra("Id", String.valueOf(movie.pages));
            detailIntent.putExtra("Title", String.valueOf(movie.rating));
            detailIntent.putExtra("Quality", String.valueOf(movie.runtime));
            detailIntent.putExtra("Year", String.valueOf(movie.series));
            detailIntent.putExtra("IMDBRating", String.valueOf(movie.isbn));
            detailIntent.putExtra("Rated", String.valueOf(movie.language));
            detailIntent.putExtra("Runtime", String.valueOf(movie.format));
            detailIntent.putExtra("ImageTMDB", String.valueOf(movie.edition));
            detailIntent.putExtra("Image", String.valueOf(movie.publisher));
            detailIntent.putExtra("EmbedURL", String.valueOf(movie.cast));
            detailIntent.putExtra("URL", String.valueOf(movie.title));
            detailIntent.putExtra("Subtitle", String.valueOf(movie.year));
            detailIntent.putExtra("Actors", String.valueOf(movie.summary));
            detailIntent.putExtra("Director", String.valueOf(movie.coverUrl));
            detailIntent.putExtra("Writer", String.valueOf(movie.country));
            detailIntent.putExtra("Genre", String.valueOf(movie.writer));
            detailIntent.putExtra("Download", String.valueOf(movie.studio));
            detailIntent.putExtra("Trailer", String.valueOf(movie.author));
            detailIntent.putExtra("Description", String.valueOf(movie.genre));
            detailIntent.putExtra("Country", String.valueOf(movie.tagline));
            detailIntent.putExtra("Embed", String.valueOf(movie.cast));
            detailIntent.putExtra("Cat_Id", String.valueOf(movie.director));
            owner.context.startActivity(detailIntent);
            // The increment follows startActivity, so if starting the activity throws, the count
            // is left unchanged.
            AppConfig.requestCount++;
        }
    }
}
