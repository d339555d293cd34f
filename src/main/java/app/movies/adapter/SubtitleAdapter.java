/*
 * Lists subtitle choices on the player screen and, when one is tapped, attaches it to the playing
 * video. Each row shows a Credentials entry's username. A click treats the entry's password as the
 * subtitle address and builds a SubRip text source for it. That source is merged with the
 * activity's current media source, and the activity's ExoPlayer is prepared again with the merged
 * source. The adapter's context must therefore be an ActivityPlayer whose player and mediaSource
 * are already set.
 */
package app.movies.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Credentials;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.ActivityPlayer;

import java.util.ArrayList;

public class SubtitleAdapter extends RecyclerView.Adapter{

    /**
     * A null list counts as empty in getItemCount.
     */
    public ArrayList<Credentials> subtitles;
    public Context context;

    public SubtitleAdapter(Context context, ArrayList<Credentials> subtitles) {
        this.subtitles = subtitles;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return subtitles != null ? subtitles.size() : 0;
    }

    /**
     * Binding is left to the holder, which reads subtitles at the given position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((SubtitleAdapter.SubtitleViewHolder) holder).bind(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_subtitle, parent, false);
        return new SubtitleAdapter.SubtitleViewHolder(view);
    }

    public class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CardView cardView;

        public SubtitleViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.textjudul);
            this.cardView = itemView.findViewById(R.id.card_view);
        }

        public void bind(final int position) {

            // The listener closes over this entry, and each rebind replaces the listener, so a
            // recycled row always acts on the entry it currently shows.
            final Credentials subtitle = subtitles.get(position);

            titleView.setText(subtitle.username);
            cardView.setOnClickListener((View view)->{
                // The password field serves as the subtitle address; it is stored on the activity
                // as baseUrl and then read back from there when parsed.
                String url = subtitle.password;

                ((ActivityPlayer) context).baseUrl = url;
                // Any context cast to ActivityPlayer in this listener throws ClassCastException if
                // the adapter was built with another kind of context.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ExoPlayer"));
                Uri subtitleUri = Uri.parse(((ActivityPlayer) context).baseUrl);
                // Declares the sample as SubRip text tagged en, so the player's text track can
                // present it.
                Format subtitleFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, -1, "en");
                // C.TIME_UNSET leaves the subtitle's duration unknown. The merged source is
                // prepared with resetPosition and resetState false, so playback carries on from
                // its current point instead of restarting.
                MediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(subtitleUri, subtitleFormat, C.TIME_UNSET);
                ((ActivityPlayer) context).player.prepare(new MergingMediaSource(((ActivityPlayer) context).mediaSource, subtitleSource), false, false);
                ((ActivityPlayer) context).player.setPlayWhenReady(true);
                ((ActivityPlayer) context).player.setPlayWhenReady(true);
                ((ActivityPlayer) context).subLayout.setVisibility(View.GONE);
            });
        }
    }
}
