/*
 * Opens ActivityServer for a favorite MovieDetail, taking the context from its FavoriteAdapter
 * owner and copying ten of the movie's fields into string extras.
 */
package app.movies.adapter;

import android.content.Intent;
import android.view.View;

import app.model.MovieDetail;

import com.selverex.freemovitrail.app.ui.activity.ActivityServer;

public final class ServerClickListener implements View.OnClickListener {
    public final FavoriteAdapter owner;
    public final MovieDetail movie;

    public ServerClickListener(FavoriteAdapter owner, MovieDetail movie) {
        this.owner = owner;
        this.movie = movie;
    }

    @Override
    public final void onClick(View v) {
        Intent n = new Intent(owner.context, ActivityServer.class);
        n.putExtra("idmov", String.valueOf(movie.pages));
        // pages goes through String.valueOf, but these fields are read with toString(), so each
        // must be non-null at tap time or onClick throws NullPointerException.
        n.putExtra("Title", movie.rating.toString());
        n.putExtra("Year", movie.series.toString());
        n.putExtra("Image", movie.publisher.toString());
        n.putExtra("IMDBRating", movie.isbn.toString());
        n.putExtra("ImageTMDB", movie.edition.toString());
        n.putExtra("Subtitle", movie.year.toString());
        n.putExtra("Embed", movie.cast.toString());
        n.putExtra("Rated", movie.language.toString());
        n.putExtra("furl", movie.title.toString());
        owner.context.startActivity(n);
    }
}
