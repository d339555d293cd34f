/*
 * Opens a screen for a tapped movie, picking between an advertise screen and a details screen with
 * a click counter shared by every listener. AppConfig.requestCount is static, so taps on any bound
 * item add to the same count, which is compared against HomeFragment.adInterval. Below the
 * interval the details screen starts and the count goes up; at or above it the advertise screen
 * starts and the count returns to zero. Either way the movie's fields travel as string extras, and
 * the adapter is used only to reach a Context for starting the activity.
 */
package app.movies.adapter;

import android.content.Intent;
import android.view.View;

import app.remote.api.AppConfig;
import app.model.MovieDetail;
import app.fragment.HomeFragment;

import com.selverex.freemovitrail.app.ui.activity.ActivityAdvertise;
import com.selverex.freemovitrail.app.ui.activity.ActivityDetailMovies;

/**
 * One instance is tied to one MovieDetail, so each item view gets its own listener carrying the
 * movie it shows.
 */
public class MovieClickListener implements View.OnClickListener {
    /**
     * Read only for its context field, which must be able to start activities when a tap arrives.
     */
    public final MovieDetailAdapter host;
    /**
     * Source of every extra sent; its fields are read at tap time, so changes made after binding
     * show up in the intent.
     */
    public final MovieDetail movie;

    public MovieClickListener(MovieDetailAdapter host, MovieDetail movie) {
        this.host = host;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        // With adInterval 3 and the count starting at 0, clicks one to three open details (count 1,
        // 2, 3). The fourth click opens the advertise screen and resets the count to 0.
        if (AppConfig.requestCount >= HomeFragment.adInterval) {
            // This intent carries the same keys, filled from the same MovieDetail fields, as the
            // details intent below, so both screens receive identical movie data.
            Intent intentView = new Intent(host.context, ActivityAdvertise.class);
            // String.valueOf gives each field a text form; an object field that is null arrives as
            // the four-character string "null" rather than as a missing extra.
            intentView.putExtra("Id", String.valueOf(movie.pages));
            intentView.putExtra("Cat_Id", String.valueOf(movie.director));
            intentView.putExtra("Title", String.valueOf(movie.rating));
            intentView.putExtra("Quality", String.valueOf(movie.runtime));
            intentView.putExtra("Year", String.valueOf(movie.series));
            intentView.putExtra("IMDBRating", String.valueOf(movie.isbn));
            intentView.putExtra("Rated", String.valueOf(movie.language));
            intentView.putExtra("Runtime", String.valueOf(movie.format));
            intentView.putExtra("Actors", String.valueOf(movie.summary));
            intentView.putExtra("Director", String.valueOf(movie.coverUrl));
            intentView.putExtra("ImageTMDB", String.valueOf(movie.edition));
            intentView.putExtra("Writer", String.valueOf(movie.country));
            intentView.putExtra("Image", String.valueOf(movie.publisher));
            intentView.putExtra("ImageTMDB", String.valueOf(movie.edition));
            intentView.putExtra("EmbedURL", String.valueOf(movie.cast));
            intentView.putExtra("URL", String.valueOf(movie.title));
            intentView.putExtra("Subtitle", String.valueOf(movie.year));
            intentView.putExtra("Genre", String.valueOf(movie.writer));
            intentView.putExtra("Trailer", String.valueOf(movie.author));
            intentView.putExtra("Download", String.valueOf(movie.studio));
            intentView.putExtra("Description", String.valueOf(movie.genre));
            intentView.putExtra("Country", String.valueOf(movie.tagline));
            intentView.putExtra("Embed", String.valueOf(movie.cast));
            intentView.putExtra("Cat_Id", String.valueOf(movie.director));
            host.context.startActivity(intentView);
            // The reset happens only in this branch, and because the count is static it affects
            // the next tap on any item, not just this one.
            AppConfig.requestCount = 0;
        } else {
            Intent intent = new Intent(host.context, ActivityDetailMovies.class);
            intent.putExtra("Id", String.valueOf(movie.pages));
            intent.putExtra("Cat_Id", String.valueOf(movie.director));
            intent.putExtra("Title", String.valueOf(movie.rating));
            intent.putExtra("Quality", String.valueOf(movie.runtime));
            intent.putExtra("Year", String.valueOf(movie.series));
            intent.putExtra("IMDBRating", String.valueOf(movie.isbn));
            intent.putExtra("Rated", String.valueOf(movie.language));
            intent.putExtra("Runtime", String.valueOf(movie.format));
            intent.putExtra("Image", String.valueOf(movie.publisher));
            intent.putExtra("EmbedURL", String.valueOf(movie.cast));
            intent.putExtra("URL", String.valueOf(movie.title));
            intent.putExtra("ImageTMDB", String.valueOf(movie.edition));
            intent.putExtra("Actors", String.valueOf(movie.summary));
            intent.putExtra("Director", String.valueOf(movie.coverUrl));
            intent.putExtra("Writer", String.valueOf(movie.country));
            intent.putExtra("Subtitle", String.valueOf(movie.year));
            intent.putExtra("ImageTMDB", String.valueOf(movie.edition));
            intent.putExtra("Genre", String.valueOf(movie.writer));
            intent.putExtra("Trailer", String.valueOf(movie.author));
            intent.putExtra("Download", String.valueOf(movie.studio));
            intent.putExtra("Description", String.valueOf(movie.genre));
            intent.putExtra("Description", String.valueOf(movie.genre));
            intent.putExtra("Country", String.valueOf(movie.tagline));
            intent.putExtra("Embed", String.valueOf(movie.cast));
            intent.putExtra("Cat_Id", String.valueOf(movie.director));
            host.context.startActivity(intent);
            // Incrementing after the start means the next tap's comparison already counts this
            // one, so with adInterval 0 every tap goes to the advertise screen.
            AppConfig.requestCount++;
        }
    }
}
