/*
 * Binds MovieDetail items into home-screen cards. Each bind picks the poster: when two static
 * status strings held by ActivitySplash and MyApplication both match the expected values, Glide
 * loads a remote image built from the edition field. Otherwise a round letter badge made from the
 * start of the rating field is shown. Taps are handed to a HomeMovieClickListener, which counts
 * them against the shared ad interval.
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

/**
 * Home-screen row adapter; same binding as MovieDetailAdapter but with item_movies_home, a w300 poster
 * path and HomeMovieClickListener.
 */
public class HomeMovieAdapter extends RecyclerView.Adapter {

    public ArrayList<MovieDetail> movies;
    public Context context;

    public HomeMovieAdapter(Context context, ArrayList<MovieDetail> movies) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movies_home, parent, false);
        return new HomeMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeMovieViewHolder homeMovieViewHolder = (HomeMovieViewHolder) holder;
        MovieDetail m = movies.get(position);

        // The rating must be non-null, since its length is read; it is cut to at most two
        // characters, so "Inception" becomes "In" and "Up" stays "Up".
        String ratedtext = m.rating;

        if (ratedtext.length() > 2) {
            ratedtext = ratedtext.substring(0, 2);
        }
        // round letter drawable shown when poster images are disabled
        ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
        TextDrawable.Builder builder = (TextDrawable.Builder) TextDrawable.builder();
        builder.toUpperCase();
        // getRandomColor is called on every bind, so the same item can show a different badge
        // color each time it is rebound.
        TextDrawable d = builder.buildRound(ratedtext, colorGenerator.getRandomColor());
        // Both static strings must be non-null here, because equals is called on them.
        if (ActivitySplash.playStatus.equals("ada") && MyApplication.appStatus.equals("aktif")) {
            // The size path already ends in a slash and edition is appended as is; the bg drawable
            // shows while the image loads.
            Glide.with(context).load(new StringBuilder("http://image.tmdb.org/t/p/w300/").append(m.edition).toString()).placeholder(R.drawable.bg).into(homeMovieViewHolder.poster);
        } else {
            homeMovieViewHolder.poster.setImageDrawable(d);
        }
        Activity activity = (Activity) context;

        // A new listener per bind keeps recycled rows pointing at the item they now display.
        homeMovieViewHolder.root.setOnClickListener(new HomeMovieClickListener(HomeMovieAdapter.this,m));

    }

    @Override
    public int getItemCount() {
        return movies != null ? movies.size() : 0;
    }

    public class HomeMovieViewHolder extends RecyclerView.ViewHolder {

        public ImageView poster;
        public LinearLayout root;

        public HomeMovieViewHolder(View v) {
            super(v);
            poster = v.findViewById(androidx.navigation.ui.R.id.image);
            root = v.findViewById(R.id.rootLayout);
        }

    }

}
