/*
 * Shows a list of TMDB movies as cells holding a title and a poster in a RecyclerView. Each cell
 * is inflated from see_all_recyclerview_item; binding finds the title and image views by id, sets
 * the title text and has Glide fetch the poster, showing a placeholder until it loads.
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

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

public final class SeeAllMovieAdapter extends RecyclerView.Adapter {
    public final ArrayList<TmdbMovie> movies;
    public Context context;


    public SeeAllMovieAdapter(ArrayList<TmdbMovie> arrayList, Context context) {
        this.movies = arrayList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        ArrayList<TmdbMovie> arrayList = this.movies;
        return arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.see_all_recyclerview_item, viewGroup, false);
        return new SeeAllViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Binding skips a missing list and leaves the recycled cell with whatever it showed
        // before.
        if (this.movies == null) {
            return;
        }
        TextView textView = viewHolder.itemView.findViewById(R.id.nameTV);
        TmdbMovie item = movies.get(i);
        textView.setText(item.title);
        RequestManager requestManager = Glide.with(context);
        item = movies.get(i);
        RequestBuilder request = requestManager.load("http://image.tmdb.org/t/p/w300" + item.posterPath).placeholder(R.drawable.bg);
        request.into((ImageView) viewHolder.itemView.findViewById(R.id.thumbnailIV));
    }

    /**
     * Holds no view references, so every bind repeats the findViewById lookups.
     */
    public final class SeeAllViewHolder extends RecyclerView.ViewHolder {

        public SeeAllViewHolder(View view) {
            super(view);
        }
    }
}
