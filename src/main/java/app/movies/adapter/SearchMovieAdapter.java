/*
 * Binds movie search results into rows. Each row gets the movie's title and a poster that Picasso
 * loads from a fixed image prefix plus the movie's poster path. Both the count and the bind read
 * the movie list directly, by reference, on every call.
 */
package app.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.TmdbMovie;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Movie search results, one search_movie_list_item row per TmdbMovie.
 */
public final class SearchMovieAdapter extends RecyclerView.Adapter  {

    /**
     * Must not be null: getItemCount and onBindViewHolder both call it without a check.
     */
    public final ArrayList<TmdbMovie> movies;
    public Context context;

    public SearchMovieAdapter(ArrayList<TmdbMovie> movies, Context context) {
        this.movies = movies;
        this.context = context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_movie_list_item, parent, false);
        return new SearchMovieAdapter.MovieViewHolder(v);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        // Views are looked up by id on every bind, because MovieViewHolder keeps no
        // references.
        TextView nameView = itemView.findViewById(R.id.nameTV);
        TmdbMovie movie = movies.get(position);
        nameView.setText(movie.title);
        Picasso picasso = Picasso.get();
        movie = movies.get(position);
        // Unlike the Glide-based adapters, no placeholder drawable is set for this request.
        RequestCreator requestCreator = picasso.load("http://image.tmdb.org/t/p/w300" + movie.posterPath);
        ImageView thumbnailView = holder.itemView.findViewById(R.id.thumbnailIV);
        // The null callback means load success or failure is not reported back to the adapter.
        requestCreator.into(thumbnailView, null);
    }

    public int getItemCount() {
        return movies.size();
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public MovieViewHolder(View itemView) {
            super(itemView);

        }
    }
}
