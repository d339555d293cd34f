/*
 * Mirrors ExoPlayer events in the ActivityPlayer's views by toggling its loading bar, error text
 * and play layout. An error shows the error text and hides the bar. Buffering shows only the bar.
 * Ready hides the bar and reveals the play layout. A track change hides the error text. The
 * listener keeps no state of its own and reaches into the activity's public fields, so those views
 * and the player must exist before any event arrives.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.selverex.freemovitrail.app.ui.activity.ActivityPlayer;

public class ExoPlayerEventListener implements Player.EventListener {

    public final ActivityPlayer activity;

    public ExoPlayerEventListener(ActivityPlayer activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        activity.loadingBar.setVisibility(View.INVISIBLE);
        activity.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // The cases match Player.STATE_BUFFERING (2), STATE_READY (3) and STATE_ENDED (4);
        // STATE_IDLE (1) changes nothing.
        switch (playbackState) {
            case 2:
                Log.i("EventListenerState", "Playback buffering");
                activity.loadingBar.setVisibility(View.VISIBLE);
                activity.errorText.setVisibility(View.GONE);
                activity.playLayout.setVisibility(View.GONE);
                break;
            case 3:
                Log.i("EventListenerState", "Playback State Ready!");
                activity.loadingBar.setVisibility(View.INVISIBLE);
                activity.playLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                // ENDED playback
                Log.i("EventListenerState", "Playback ended!");
                activity.player.setPlayWhenReady(false);
                break;
        }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        activity.errorText.setVisibility(View.GONE);
    }
}
