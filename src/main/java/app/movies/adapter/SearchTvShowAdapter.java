/*
 * Binds TV show search results into card rows; TvShowViewHolder finds the card's child views once,
 * when the row is created. Each bind writes the show's name and has Glide load the poster, shown
 * behind a placeholder until it arrives. The poster address is a fixed image prefix plus the
 * show's poster path.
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

import app.model2.TmdbTvShow;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

/**
 * TV show search results, one search_tvshow_list_item row per TmdbTvShow.
 */
public class SearchTvShowAdapter extends RecyclerView.Adapter  {

    public Context context;
    /**
     * getItemCount calls size() on this directly, so it must hold a list, possibly empty, before
     * the adapter is attached.
     */
    public ArrayList<TmdbTvShow> tvShows;

    public SearchTvShowAdapter(ArrayList<TmdbTvShow> tvShows, Context context){
        this.context = context;
        this.tvShows = tvShows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_tvshow_list_item, viewGroup,false);

        return new SearchTvShowAdapter.TvShowViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder only ever creates TvShowViewHolder.
        SearchTvShowAdapter.TvShowViewHolder tvShowViewHolder = (SearchTvShowAdapter.TvShowViewHolder)holder;
        if(tvShows != null){
            // A null entry at this position throws NullPointerException before any view is
            // written.
            if (tvShows.get(i) == null) {
                throw null;
            }
            tvShowViewHolder.nameView.setText(tvShows.get(i).name);
            RequestManager requestManager = Glide.with(context);
            if (tvShows.get(i) == null) {
                throw null;
            }
            // Loading into the holder's thumbnail lets Glide replace any request still pending for
            // that recycled view.
            requestManager
                    .load("http://image.tmdb.org/t/p/w300" + tvShows.get(i).posterPath)
                    .placeholder(R.drawable.bg)
                    .into(tvShowViewHolder.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return tvShows.size();
    }

    public static class TvShowViewHolder extends RecyclerView.ViewHolder{

        public CardView cardView;
        public ImageView thumbnail;
        public TextView nameView;
        public TextView releaseDateView;
        public TextView ratingView;

        /**
         * Resolves all five child views once, so binds skip repeated lookups; an id missing from
         * search_tvshow_list_item leaves its field null.
         */
        public TvShowViewHolder(View itemView){
            super(itemView);
            this.cardView = (CardView) itemView.findViewById(R.id.cardView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnailImageView);
            this.nameView = (TextView) itemView.findViewById(R.id.nameTextView);
            this.releaseDateView = (TextView) itemView.findViewById(R.id.releaseDateTextView);
            this.ratingView = (TextView) itemView.findViewById(R.id.ratingTextView);
        }
    }
}
