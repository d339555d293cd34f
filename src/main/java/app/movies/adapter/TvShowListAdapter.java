/*
 * Binds a list of TmdbTvShow into horizontal cards, one layout for every row. Each bind sets the
 * show's name and starts a Glide load of its poster from TMDB's w300 image path, with the bg
 * drawable shown until it arrives. The holder finds its views once, so binding only reads the list
 * and fills them.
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
import app.ui.listener.ListenerMarker;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

public class TvShowListAdapter extends RecyclerView.Adapter {
    public int selectedIndex;
    public ArrayList<TmdbTvShow> tvShows;
    public Context context;
    public ListenerMarker owner;

    /**
     * The list is kept by reference, so a caller that adds to it must notify the adapter before
     * the next layout pass.
     */
    public TvShowListAdapter(ArrayList<TmdbTvShow> tvShows, Context context) {
        this.tvShows = tvShows;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // tvShows must be non-null here, even though onBindViewHolder checks for null.
        return tvShows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout serves every row; the viewType argument is ignored.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_cardview_tvshows, viewGroup, false);
        return new TvShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        TvShowViewHolder tvShowViewHolder=(TvShowViewHolder)viewHolder;

        // With a null list the row is left as inflated, with nothing bound.
        if (tvShows != null) {

            TextView nameText = tvShowViewHolder.nameText;
            // throw null raises a NullPointerException, so a null entry fails the bind rather than
            // showing a blank card.
            if (tvShows.get(i) == null) {
                throw null;
            }
            nameText.setText(tvShows.get(i).name);

            RequestManager requestManager = Glide.with(context);
            if (tvShows.get(i) == null) {
                throw null;
            }
            // posterPath is joined to "w300" with no separator, so "/abc.jpg" gives
            // ".../t/p/w300/abc.jpg"; a null path ends the URL with the text "null".
            requestManager.load("http://image.tmdb.org/t/p/w300" + tvShows.get(i).posterPath).placeholder(R.drawable.bg).into(tvShowViewHolder.thumbnail);
        }
    }


    /**
     * Looks up its views once when created, so binding a recycled row needs no findViewById calls.
     */
    public static class TvShowViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView thumbnail;
        public TextView nameText;

        public TextView ratingText;
        public TextView releaseDateText;

        public TvShowViewHolder(View view) {
            super(view);
            // A view of another type under one of these ids throws ClassCastException here; a
            // missing id leaves the field null, and binding nameText or thumbnail then throws.
            cardView = (CardView) view.findViewById(R.id.cardView);
            thumbnail = (ImageView) view.findViewById(R.id.tvShowThumbnailImageView);
            nameText = (TextView) view.findViewById(R.id.tvShowNameTextView);
            releaseDateText = (TextView) view.findViewById(R.id.tvShowReleaseDateTextView);
            ratingText = (TextView) view.findViewById(R.id.ratingTextView);
        }
    }

}
