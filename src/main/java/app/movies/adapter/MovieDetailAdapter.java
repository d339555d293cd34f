/*
 * Binds MovieDetail items into item_movies cards for general movie lists. For each item the poster
 * comes from Glide with a w500 path when both status strings in ActivitySplash and MyApplication
 * match. Otherwise it is a round badge of the rating's first letters. Taps go to a
 * MovieClickListener built from this adapter and the item.
 */
package app.movies.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MovieDetail;
import com.bumptech.glide.Glide;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.MyApplication;
import com.selverex.freemovitrail.app.ui.activity.ActivitySplash;

import java.util.ArrayList;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

public class MovieDetailAdapter extends RecyclerView.Adapter {

    public ArrayList<MovieDetail> movies;
    public Context context;

    public MovieDetailAdapter(Context context, ArrayList<MovieDetail> movies) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
        MovieDetail m = movies.get(position);
        // The rating must be non-null; text longer than two characters is cut to two, so "Drama"
        // shows "Dr".
        String ratedtext = m.rating;

        if (ratedtext.length() > 2) {
            ratedtext = ratedtext.substring(0, 2);
        }
        // round letter drawable shown when poster images are disabled
        ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
        TextDrawable.Builder builder = (TextDrawable.Builder) TextDrawable.builder();
        builder.toUpperCase();
        // A random MATERIAL color is drawn on each bind, so a rebound row may change badge color.
        TextDrawable d = builder.buildRound(ratedtext, colorGenerator.getRandomColor());
        if (ActivitySplash.playStatus.equals("ada") && MyApplication.appStatus.equals("aktif")) {
            // No separator is added between the size segment and edition, so edition supplies any
            // leading slash in the final path.
            Glide.with(context).load(new StringBuilder("http://image.tmdb.org/t/p/w500").append(m.edition).toString()).placeholder(R.drawable.bg).into(movieViewHolder.poster);
        } else {
            movieViewHolder.poster.setImageDrawable(d);
        }

        Activity activity = (Activity) context;
        // A listener per bind keeps recycled rows tied to the item they currently show.
        movieViewHolder.root.setOnClickListener(new MovieClickListener(MovieDetailAdapter.this,m));

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return movies != null ? movies.size() : 0;
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public ImageView poster;
        public LinearLayout root;

        public MovieViewHolder(View v) {
            super(v);
            poster = v.findViewById(androidx.navigation.ui.R.id.image);
            root = v.findViewById(R.id.rootLayout);
        }
    }

}
