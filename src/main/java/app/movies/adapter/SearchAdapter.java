/*
 * Lists search results held as MovieDetail objects, each with a title and either a remote poster
 * or a letter circle, and opens the detail or advertise screen on a tap. onCreateViewHolder
 * inflates item_movies_search into a SearchViewHolder. onBindViewHolder fills its views from the
 * item at that position and attaches a lambda that builds the intent from that item. The lambda
 * compares the static AppConfig.requestCount with HomeFragment.adInterval to choose the screen and
 * updates the count after starting it.
 */
package app.movies.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class SearchAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given, without a copy. It may be null, in which case getItemCount reports 0 and
     * nothing is bound.
     */
    public ArrayList<MovieDetail> items;
    public Context ctx;

/**
 * Inner class. The poster, title and root views are looked up once per holder and reused on every
 * rebind.
 */
public class SearchViewHolder extends RecyclerView.ViewHolder{

         public ImageView poster;
         public TextView title;
         public LinearLayout root;
         public SearchViewHolder(View itemView) {
             super(itemView);
             poster = (ImageView) itemView.findViewById(R.id.image);
             title = (TextView) itemView.findViewById(R.id.judul);
             root = (LinearLayout) itemView.findViewById(R.id.rootLayout);
         }
     }

    public SearchAdapter(Context ctx, ArrayList<MovieDetail> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movies_search, viewGroup, false);

        return new SearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int i) {
        SearchViewHolder view=(SearchViewHolder) holder;
        MovieDetail p = items.get(i);
        // the first two characters of the title are drawn as a letter image
        String emblem = (p.rating.length() > 2) ? p.rating.substring(0, 2) : p.rating;
        ColorGenerator generator = ColorGenerator.MATERIAL;
        TextDrawable.Builder builder = (TextDrawable.Builder) TextDrawable.builder();
        builder.toUpperCase();
        // A random color is drawn on each bind, so the circle's color can change as rows are
        // recycled.
        TextDrawable drawable = builder.buildRound(emblem, generator.getRandomColor());
        view.title.setText(p.rating);


        // Both status fields must equal the given values for the remote poster to load. p.edition
        // completes that URL and is also sent as ImageTMDB.
        if (ActivitySplash.playStatus.equals("ada") && MyApplication.appStatus.equals("aktif")) {
            // load the TMDB poster into the image view
            Glide.with(ctx).load("http://image.tmdb.org/t/p/w300/" +
                    p.edition).placeholder(R.drawable.bg).into(view.poster);

        } else {
            // Fallback when the status check fails: the letter circle built above is shown, with
            // no network request.
            view.poster.setImageDrawable(drawable);

        }
        // The lambda captures p, so each bind gives a recycled holder a listener for its new item.
        // The position i is not read inside the lambda.
        view.root.setOnClickListener(v -> {

            // The same requestCount is used by MovieDataClickListener. Search clicks and grid clicks
            // advance one shared cycle: adInterval detail opens, then one advertise screen.
            if (AppConfig.requestCount >= HomeFragment.adInterval) {
                // The extras reuse MovieDataClickListener's keys but take MovieDetail fields whose
                // names differ from them. String.valueOf turns a null field into the text "null".
                Intent intent = new Intent(ctx, ActivityAdvertise.class);
                intent.putExtra("Id", String.valueOf(p.pages));
                intent.putExtra("Title", String.valueOf(p.rating));
                intent.putExtra("Quality", String.valueOf(p.runtime));
                intent.putExtra("Year", String.valueOf(p.series));
                intent.putExtra("Image", String.valueOf(p.publisher));
                intent.putExtra("IMDBRating",String. valueOf(p.isbn));
                intent.putExtra("Rated", String.valueOf(p.language));
                intent.putExtra("Runtime", String.valueOf(p.format));
                intent.putExtra("Actors", String.valueOf(p.summary));
                intent.putExtra("ImageTMDB", String.valueOf(p.edition));
                intent.putExtra("Director",  String.valueOf(p.coverUrl));
                intent.putExtra("Writer", String.valueOf(p.country));
                intent.putExtra("EmbedURL",  String.valueOf(p.cast));
                intent.putExtra("URL", String.valueOf(p.title));
                intent.putExtra("Subtitle",String.valueOf( p.year));
                intent.putExtra("Genre",String.valueOf( p.writer));

                intent.putExtra("Download", String.valueOf(p.studio));
                intent.putExtra("Trailer", String.valueOf(p.author));
                intent.putExtra("Description", String.valueOf(p.genre));
                intent.putExtra("Country", String.valueOf(p.tagline));
                // Embed is a key MovieDataClickListener does not send. It repeats p.cast, which is
                // already sent as EmbedURL.
                intent.putExtra("Embed",String. valueOf(p.cast));
                // Cat_Id comes from p.director, while the Director key carries p.coverUrl.
                intent.putExtra("Cat_Id",String. valueOf(p.director));


                // If startActivity throws, the reset below is skipped and the count stays at or
                // above adInterval, so the next tap tries the advertise screen again.
                ctx.startActivity(intent);
                // Resetting to 0 after the advertise screen means the next adInterval clicks open
                // details directly.
                AppConfig.requestCount = 0;
            } else {
                // This branch sends the same 22 keys from the same fields as the advertise branch,
                // only in a different order.
                Intent intent = new Intent(ctx, ActivityDetailMovies.class);
                intent.putExtra("Id",String. valueOf(p.pages));
                intent.putExtra("Title", String.valueOf(p.rating));
                intent.putExtra("Quality",  String.valueOf(p.runtime));
                intent.putExtra("Year", String.valueOf(p.series));
                intent.putExtra("IMDBRating",String. valueOf(p.isbn));
                intent.putExtra("Rated",  String.valueOf(p.language));
                intent.putExtra("Runtime", String.valueOf(p.format));
                intent.putExtra("ImageTMDB", String.valueOf(p.edition));
                intent.putExtra("Image", String.valueOf(p.publisher));
                intent.putExtra("EmbedURL",  String.valueOf(p.cast));
                intent.putExtra("URL",String. valueOf(p.title));
                intent.putExtra("Subtitle",String. valueOf(p.year));
                intent.putExtra("Actors",String. valueOf(p.summary));
                intent.putExtra("Director", String.valueOf(p.coverUrl));
                intent.putExtra("Writer", String.valueOf(p.country));
                intent.putExtra("Genre",  String.valueOf(p.writer));
                intent.putExtra("Download",String. valueOf(p.studio));
                intent.putExtra("Trailer", String.valueOf(p.author));
                intent.putExtra("Description", String.valueOf(p.genre));
                intent.putExtra("Country",String. valueOf(p.tagline));
                intent.putExtra("Embed",String. valueOf(p.cast));
                intent.putExtra("Cat_Id", String.valueOf(p.director));
                // The activity is started before the increment, so a throwing startActivity leaves
                // the count unchanged and the next tap tries details again.
                ctx.startActivity(intent);
                // The count only rises on the details path, and the check above uses >=, so the
                // advertise screen opens once the count reaches adInterval.
                AppConfig.requestCount =  AppConfig.requestCount + 1;
            }

        });
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

}
