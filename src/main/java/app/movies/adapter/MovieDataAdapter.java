/*
 * Shows MovieData rows as images in a RecyclerView and turns a tap on a row into a
 * MovieDataClickListener that opens a detail or advertise screen. onCreateViewHolder inflates
 * item_movies into a MovieViewHolder, which finds the image and root layout once. onBindViewHolder
 * reads the item at the given position, fills the image and attaches the listener. The list starts
 * empty and nothing in this class adds to it.
 */
package app.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.model2.MovieData;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.MyApplication;
import com.selverex.freemovitrail.app.ui.activity.ActivitySplash;

import java.util.ArrayList;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

public final class MovieDataAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The reference is final, but the list is public and mutable. onBindViewHolder indexes it by
     * position, so it must not shrink below what getItemCount last reported.
     */
    public final ArrayList<MovieData> movies = new ArrayList<>();

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_movies, parent, false);

        return new MovieViewHolder(v);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MovieViewHolder.
        MovieViewHolder movie = (MovieViewHolder) holder;
        MovieData item = this.movies.get(position);
        String categoryName = item.categoryName;
        String movieId = item.movieId;
        String channelTitle = item.channelTitle;
        String channelQuality = item.channelQuality;
        String channelUrl = item.channelUrl;
        String channelThumbnail = item.channelThumbnail;
        String channelEmbed = item.channelEmbed;
        String channelDesc = item.channelDesc;
        String channelTrailer = item.channelTrailer;
        String download = item.download;
        String channelSubtitle = item.channelSubtitle;
        String year = item.year;
        String imdbRating = item.imdbRating;
        String rated = item.rated;
        String runtime = item.runtime;
        String imageTmdb = item.imageTmdb;
        String director = item.director;
        String writer = item.writer;
        String stars = item.stars;
        String country = item.country;
        String catId = item.catId;
        // the first two characters of the title are drawn as a letter image
        String initials = channelTitle;
        // A title of two characters or fewer is used whole, while "Avatar" gives "Av", shown as
        // "AV". A null title throws here.
        if (channelTitle.length() > 2) {
            initials = channelTitle.substring(0, 2);
        }
        ColorGenerator generator = ColorGenerator.MATERIAL;
        TextDrawable.Builder builder = (TextDrawable.Builder) TextDrawable.builder();
        builder.toUpperCase();
        // A random color is drawn on each bind, so a row's circle can change color when the row is
        // recycled.
        TextDrawable textDrawable = builder.buildRound(initials, generator.getRandomColor());
        // Constant-first equals gives false for a null status, so a null status falls through to
        // the letter image.
        if ("ada".equals(ActivitySplash.playStatus) && "aktif".equals(MyApplication.appStatus)) {
            // load the TMDB poster into the image view
            RequestBuilder request = Glide.with(this.context)
                    .load("http://image.tmdb.org/t/p/w300/" + imageTmdb)
                    .placeholder(R.drawable.bg);
            // R.drawable.bg shows until the image arrives. A null imageTmdb is joined into the URL
            // as the text "null".
            request.into(movie.image);
        } else {
            movie.image.setImageDrawable(textDrawable);
        }

        // A new listener on each bind means a recycled row clicks through to its current item. The
        // arguments are positional Strings, and categoryName fills the channelCategory slot.
        movie.rootLayout.setOnClickListener(new MovieDataClickListener(this, movieId, channelTitle, channelQuality, year, channelThumbnail, rated, director, writer, stars, imdbRating, runtime, imageTmdb, channelEmbed, channelUrl, channelSubtitle, categoryName, channelTrailer, country, channelDesc, download, catId));
    }

    @Override public int getItemCount() {
        ArrayList<MovieData> arrayList = this.movies;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /**
     * This context is used by the image loader and by MovieDataClickListener to start activities.
     */
    public MovieDataAdapter(Context mContext) {
        this.context = mContext;
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout rootLayout;

        public MovieViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.rootLayout = itemView.findViewById(R.id.rootLayout);
        }
    }
}
