/*
 * Binds a list of movies into horizontal card views. Each bind sets the card's title and asks
 * Glide to load the poster, shown behind a placeholder drawable until it arrives. The poster
 * address is a fixed image prefix with the movie's poster path appended. The list is held by
 * reference, so the caller owns it and must notify the adapter after changing it.
 */
package app.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.model2.TmdbMovie;

import app.ui.listener.WebViewCallback;


import com.selverex.freemovitrail.R;

import java.util.ArrayList;

/**
 * Horizontal movie cards, one horizontal_cardview_movies view per TmdbMovie.
 */
public final class MovieListAdapter extends RecyclerView.Adapter {

    /**
     * The reference is final, but the list itself can still change; its size is read again on
     * every getItemCount call.
     */
    public final ArrayList<TmdbMovie> movies;
    public Context context;
    public WebViewCallback listener;
    public int position;

    public MovieListAdapter(ArrayList<TmdbMovie> movies, Context context) {
        this.movies = movies;
        this.context = context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_cardview_movies, parent, false);
        return new MovieListAdapter.MovieListViewHolder(v);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Mirrors getItemCount, which reports 0 for a null list, so nothing is bound in that case.
        if (movies == null) {
            return;
        } else {
            View itemView = holder.itemView;
            TextView nameView = itemView.findViewById(R.id.nameTV);
            TmdbMovie movie = movies.get(position);
            nameView.setText(movie.title);
            RequestManager requestManager = Glide.with(context);
            movie = movies.get(position);
            // The prefix and posterPath are joined as plain text with nothing added between them,
            // so a null posterPath becomes the word null in the address.
            RequestBuilder request = requestManager
                    .load("http://image.tmdb.org/t/p/w300" + movie.posterPath)
                    .placeholder(R.drawable.bg);
            request.into((ImageView) holder.itemView.findViewById(R.id.thumbnailIV));
        }
    }

    public final void setListener(WebViewCallback listener, int pos) {
        this.listener = listener;
        this.position = pos;
    }

    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return movies != null ? movies.size() : 0;
    }

    public final class MovieListViewHolder extends RecyclerView.ViewHolder {
        public MovieListViewHolder(View itemView) {
            super(itemView);

        }
    }
}
