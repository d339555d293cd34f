package app.movies.adapter;

import android.content.Context;

import app.model.MovieDetail;

import java.util.ArrayList;

/**
 * The favourites grid: the same cells as MovieDetailAdapter, but a tap goes straight to the server list
 * through ServerClickListener.
 */
public class FavoriteAdapter extends MovieDetailAdapter {

    public FavoriteAdapter(Context context, ArrayList<MovieDetail> movies) {
        super(context, movies);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((MovieViewHolder) holder).root.setOnClickListener(new ServerClickListener(this, movies.get(position)));
    }
}
