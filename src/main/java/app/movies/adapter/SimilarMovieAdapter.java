/*
 * Binds similar movies into cards; SimilarMovieViewHolder resolves the card's child views once,
 * when the card is created. Each bind sets the movie title and has Glide load the poster, showing
 * a placeholder first. The poster address is a fixed image prefix plus the poster path.
 */
package app.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.model2.TmdbMovie;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

/**
 * Similar movies, one similar_movies_item_view card per TmdbMovie.
 */
public class SimilarMovieAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount calls size() on this directly, so it must hold a list, possibly empty, before
     * the adapter is attached.
     */
    public ArrayList<TmdbMovie> movies;
    public Context context;

    public SimilarMovieAdapter(ArrayList<TmdbMovie> movies, Context context){
        this.movies = movies;
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.similar_movies_item_view, viewGroup, false);

        return new SimilarMovieAdapter.SimilarMovieViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder only ever creates SimilarMovieViewHolder.
        SimilarMovieAdapter.SimilarMovieViewHolder simMovieViewHolder = (SimilarMovieAdapter.SimilarMovieViewHolder)holder;
        if(movies != null){
            // A null entry at position i throws NullPointerException instead of binding an empty
            // card.
            if (movies.get(i) == null) {
                throw null;
            }
            simMovieViewHolder.nameView.setText(movies.get(i).title);
            RequestManager requestManager = Glide.with(context);
            if (movies.get(i) == null) {
                throw null;
            }
            // Loading into the holder's thumbnail lets Glide replace any request still pending for
            // that recycled card.
            requestManager
                    .load("http://image.tmdb.org/t/p/w300" + movies.get(i).posterPath)
                    .placeholder(R.drawable.bg)
                    .into(simMovieViewHolder.thumbnail);
        }
    }

    public static class SimilarMovieViewHolder extends RecyclerView.ViewHolder{

        public CardView cardView;
        public ImageView thumbnail;
        public TextView nameView;
        public TextView releaseDateView;
        public TextView ratingView;

        /**
         * Resolves the five views once per card; any id missing from similar_movies_item_view
         * leaves its field null.
         */
        public SimilarMovieViewHolder(View itemView){
            super(itemView);
            this.cardView = (CardView) itemView.findViewById(R.id.similarMoviesCardView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.similarMoviesThumbnailImageView);
            this.nameView = (TextView) itemView.findViewById(R.id.similarMoviesNameTextView);
            this.releaseDateView = (TextView) itemView.findViewById(R.id.similarMoviesReleaseDateTextView);
            this.ratingView = (TextView) itemView.findViewById(R.id.similarmoviesRatingTextView);
        }
    }
}
