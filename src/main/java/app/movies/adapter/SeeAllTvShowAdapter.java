/*
 * Binds a full list of TV shows into items. Each item shows the show's name and a poster that
 * Glide loads from a fixed image prefix plus the poster path, with a placeholder until it arrives.
 * A null list is treated as empty, both when counting and when binding.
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

import app.model2.TmdbTvShow;


import com.selverex.freemovitrail.R;

import java.util.ArrayList;

/**
 * All TV shows, one see_all_recyclerview_item row per TmdbTvShow.
 */
public final class SeeAllTvShowAdapter extends RecyclerView.Adapter  {

    /**
     * Held by reference and never reassigned, so a refresh has to change this same list and then
     * notify the adapter.
     */
    public final ArrayList<TmdbTvShow> tvShows;
    public Context context;

    public SeeAllTvShowAdapter(ArrayList<TmdbTvShow> tvShows, Context context) {
        this.tvShows = tvShows;
        this.context = context;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.see_all_recyclerview_item, parent, false);
        return new SeeAllTvShowAdapter.SeeAllViewHolder(v);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Mirrors getItemCount, which reports 0 when the list is null.
        if (tvShows == null) {
            return;
        } else {
            View itemView = holder.itemView;
            // SeeAllViewHolder caches nothing, so views are found by id on every bind.
            TextView nameView = itemView.findViewById(R.id.nameTV);
            TmdbTvShow tvShow = tvShows.get(position);
            nameView.setText(tvShow.name);
            RequestManager requestManager = Glide.with(context);
            tvShow = tvShows.get(position);
            // The prefix and posterPath are joined as plain text, so a null posterPath ends up as
            // the word null in the address.
            RequestBuilder request = requestManager
                    .load("http://image.tmdb.org/t/p/w300" + tvShow.posterPath)
                    .placeholder(R.drawable.bg);
            // The image view is looked up again on each bind, because the holder stores no
            // references.
            request.into((ImageView) holder.itemView.findViewById(R.id.thumbnailIV));
        }
    }

    public int getItemCount() {
        return tvShows != null ? tvShows.size() : 0;
    }

    public final class SeeAllViewHolder extends RecyclerView.ViewHolder {
        public SeeAllViewHolder(View itemView) {
            super(itemView);

        }
    }
}
