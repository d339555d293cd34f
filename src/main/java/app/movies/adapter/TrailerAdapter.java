/*
 * Shows video trailers as cards with a thumbnail and a name, and opens YouTubeActivity with the
 * trailer's key when a card is tapped. TrailerViewHolder finds the three child views once. Each
 * bind builds the thumbnail address from the video key and loads it with Glide behind a
 * placeholder. It then installs a click listener that passes the key along as an intent extra.
 */
package app.movies.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.model2.TmdbVideo;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.YouTubeActivity;

import java.util.ArrayList;

public class TrailerAdapter extends RecyclerView.Adapter{

    /**
     * getItemCount calls size() on this directly, so it must hold a list before the adapter is
     * attached.
     */
    public ArrayList<TmdbVideo> trailers;
    public Context context;

    public TrailerAdapter(ArrayList<TmdbVideo> trailers, Context context){
        this.trailers = trailers;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trailer_thumbnail_image_view, viewGroup, false);

        return new TrailerViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return trailers.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder only ever creates TrailerViewHolder.
        TrailerAdapter.TrailerViewHolder trailerHolder = (TrailerAdapter.TrailerViewHolder)holder;
        if (trailers != null) {
            RequestManager requestManager = Glide.with(context);
            if (trailers.get(i) == null) {
                throw null;
            }
            // The thumbnail address is a fixed prefix, the video key and a fixed image name joined
            // as text, so a null key becomes the word null in it.
            requestManager.load("http://img.youtube.com/vi/" + trailers.get(i).key + "/hqdefault.jpg").placeholder(R.drawable.bg).into(trailerHolder.thumbnail);
            if (trailers.get(i) == null) {
                throw null;
            }
            trailerHolder.nameView.setText(trailers.get(i).name);
            // Each bind replaces the card's listener, so a recycled card opens the trailer it now
            // shows. The listener reads trailers.get(i) at click time, so changing the list
            // without notifying the adapter can open a different entry.
            trailerHolder.cardView.setOnClickListener((View view)->{
                Intent intent = new Intent();
                intent.setClass(context, YouTubeActivity.class);
                if (trailers.get(i) == null) {
                    throw null;
                }
                // The key travels under the extra name VIDEO_KEY, which the receiving activity
                // must read.
                intent.putExtra("VIDEO_KEY", trailers.get(i).key);
                // Start activity
                context.startActivity(intent);
            });
        }
    }

    public static class TrailerViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public CardView cardView;
        public TextView nameView;


        /**
         * Any id missing from trailer_thumbnail_image_view leaves its field null, and bind then
         * fails on it.
         */
        public TrailerViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.trailerThumbnail);
            this.cardView = (CardView) itemView.findViewById(R.id.trailerCardView);
            this.nameView = (TextView) itemView.findViewById(R.id.trailerThumbnailName);
        }


    }
}
