/*
 * Feeds a ViewPager of featured movies. Each page is a pagerhome view whose image is either a
 * Glide-loaded poster or a round letter badge, chosen by the same two static status strings the
 * list adapters check. instantiateItem inflates the page, adds it to the container and returns the
 * view as the page key; isViewFromObject matches that key and destroyItem removes it, so all three
 * must treat the view as the key. A tap on the image reads the current item and, sharing
 * AppConfig.requestCount with HomeMovieClickListener, opens either the detail screen or
 * ActivityAdvertise.
 */
package app.movies.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import app.fragment.HomeFragment;
import app.model.MovieDetail;
import app.remote.api.AppConfig;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.MyApplication;
import com.selverex.freemovitrail.app.ui.activity.ActivityAdvertise;
import com.selverex.freemovitrail.app.ui.activity.ActivityDetailMovies;
import com.selverex.freemovitrail.app.ui.activity.ActivitySplash;

import java.util.ArrayList;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

public class SliderAdapter extends PagerAdapter {
    /**
     * Created once from the constructor's context and reused for every page.
     */
    public LayoutInflater inflater;
    /**
     * Read by reference; each position is looked up again whenever a page is built or tapped.
     */
    public ArrayList<MovieDetail> movies;
    public Context context;

    public SliderAdapter(Context context, ArrayList<MovieDetail> movies) {
        this.movies = movies;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The rating must be non-null. The cut applies only above three characters and keeps two,
        // so "Up" and "Abc" stay whole while "Dune" becomes "Du".
        String ratedtext = movies.get(position).rating;

        if (ratedtext.length() > 3) {
            ratedtext = ratedtext.substring(0, 2);
        }
        // round letter drawable shown when poster images are disabled
        ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
        TextDrawable.Builder builder = (TextDrawable.Builder) TextDrawable.builder();
        builder.toUpperCase();
        // A random color is drawn each time a page is instantiated, so a page recreated after
        // scrolling away can change color.
        TextDrawable d = builder.buildRound(ratedtext, colorGenerator.getRandomColor());


        // attachToRoot is false so the inflated page view itself is returned; it is added to the
        // container explicitly before returning.
        View view = inflater.inflate(R.layout.pagerhome, container, false);

        final ImageView imageView = view.findViewById(R.id.imageView);

        // equals is called on both static strings, so they must be non-null.
        if (ActivitySplash.playStatus.equals("ada") && MyApplication.appStatus.equals("aktif")) {
            // edition follows the w500 segment with no separator added.
            Glide.with(context).load(new StringBuilder("http://image.tmdb.org/t/p/w500").append(movies.get(position).edition).toString()).placeholder(R.drawable.bg).into(imageView);
        } else {
            imageView.setImageDrawable(d);
        }

        // The lambda keeps the position, not the item, so movies.get(position) runs at tap time.
        // If the list has changed since the page was built, the extras come from whatever item now
        // sits at that index.
        imageView.setOnClickListener(view1 -> {
            // AppConfig.requestCount is static and shared with HomeMovieClickListener. Once it
            // reaches HomeFragment.adInterval the tap goes to ActivityAdvertise and resets it to 0;
            // otherwise the detail screen opens and it grows by one. With adInterval 3, taps one to
            // three open details and the fourth opens ActivityAdvertise.
            if (AppConfig.requestCount >= HomeFragment.adInterval) {
                Intent n = new Intent(context, ActivityAdvertise.class);
                // Same 22 keys and field pairing as HomeMovieClickListener, each through
                // String.valueOf, so a null field is sent as "null".
                n.putExtra("Id", String.valueOf(movies.get(position).pages));
                n.putExtra("Title", String.valueOf(movies.get(position).rating));
                n.putExtra("Quality", String.valueOf(movies.get(position).runtime));
                n.putExtra("Year", String.valueOf(movies.get(position).series));
                n.putExtra("Image", String.valueOf(movies.get(position).publisher));
                n.putExtra("IMDBRating", String.valueOf(movies.get(position).isbn));
                n.putExtra("Rated", String.valueOf(movies.get(position).language));
                n.putExtra("Runtime", String.valueOf(movies.get(position).format));
                n.putExtra("Actors", String.valueOf(movies.get(position).summary));
                n.putExtra("Director", String.valueOf(movies.get(position).coverUrl));
                n.putExtra("Writer", String.valueOf(movies.get(position).country));
                n.putExtra("EmbedURL", String.valueOf(movies.get(position).cast));
                n.putExtra("URL", String.valueOf(movies.get(position).title));
                n.putExtra("Subtitle", String.valueOf(movies.get(position).year));
                n.putExtra("ImageTMDB",String.valueOf(movies.get(position).edition));
                n.putExtra("Genre",String.valueOf(movies.get(position).writer));
                n.putExtra("Download",String.valueOf(movies.get(position).studio));
                n.putExtra("Trailer",String.valueOf(movies.get(position).author));
                n.putExtra("Description",String.valueOf(movies.get(position).genre));
                n.putExtra("Country",String.valueOf(movies.get(position).tagline));
                n.putExtra("Embed",String.valueOf(movies.get(position).cast));
                n.putExtra("Cat_Id",String.valueOf(movies.get(position).director));
                context.startActivity(n);
                // Resetting after startActivity means the next tap on either surface starts a
                // fresh run toward the interval.
                AppConfig.requestCount = 0;
            } else {
                // This branch carries the identical extras, so only the target activity and the
                // counter update differ between branches.
                Intent n = new Intent(context, ActivityDetailMovies.class);
                n.putExtra("Id", String.valueOf(movies.get(position).pages));
                n.putExtra("Title", String.valueOf(movies.get(position).rating));
                n.putExtra("Quality", String.valueOf(movies.get(position).runtime));
                n.putExtra("Year", String.valueOf(movies.get(position).series));
                n.putExtra("Image", String.valueOf(movies.get(position).publisher));
                n.putExtra("IMDBRating", String.valueOf(movies.get(position).isbn));
                n.putExtra("Rated", String.valueOf(movies.get(position).language));
                n.putExtra("Runtime", String.valueOf(movies.get(position).format));
                n.putExtra("Actors", String.valueOf(movies.get(position).summary));
                n.putExtra("Director", String.valueOf(movies.get(position).coverUrl));
                n.putExtra("Writer", String.valueOf(movies.get(position).country));
                n.putExtra("EmbedURL", String.valueOf(movies.get(position).cast));
                n.putExtra("URL", String.valueOf(movies.get(position).title));
                n.putExtra("Subtitle", String.valueOf(movies.get(position).year));
                n.putExtra("ImageTMDB",String.valueOf(movies.get(position).edition));
                n.putExtra("Genre",String.valueOf(movies.get(position).writer));
                n.putExtra("Download",String.valueOf(movies.get(position).studio));
                n.putExtra("Trailer",String.valueOf(movies.get(position).author));
                n.putExtra("Description",String.valueOf(movies.get(position).genre));
                n.putExtra("Country",String.valueOf(movies.get(position).tagline));
                n.putExtra("Embed",String.valueOf(movies.get(position).cast));
                n.putExtra("Cat_Id",String.valueOf(movies.get(position).director));
                context.startActivity(n);
                // If startActivity throws, this increment is skipped.
                AppConfig.requestCount++;
            }
        });
        // The page must be added here; ViewPager does not add the returned object itself.
        container.addView(view);
        return view;
    }


    @Override
    public int getCount() {
        // A null list gives zero pages.
        return movies != null ? movies.size() : 0;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Plain equality works because instantiateItem returned this same view as the key.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on the key being the View returned by instantiateItem; removing it
        // detaches pages the pager drops.
        container.removeView((View) object);
    }

}
