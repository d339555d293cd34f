/*
 * Turns a double tap on the video into a 10-second seek on the given player. It compares the tap's
 * x coordinate with half of the activity's screenWidth: left of the midpoint seeks back, anything
 * else seeks forward.
 */
package app.ui.listener;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selverex.freemovitrail.app.ui.activity.ActivityPlayer;

public class VideoDoubleTapListener extends GestureDetector.SimpleOnGestureListener {

    public final ActivityPlayer activity;
    public final SimpleExoPlayer player;

    public VideoDoubleTapListener(ActivityPlayer activity, SimpleExoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float positionOfDoubleTapX = e.getX();
        // Left half seeks back 10 s, right half seeks forward 10 s
        if (positionOfDoubleTapX < (activity.screenWidth / 2)) {
            // Offsets are in milliseconds: at 25000 ms a back seek asks for 15000; at 3000 it asks
            // for -7000, which is passed straight to seekTo.
            player.seekTo(player.getCurrentPosition() - 10000L);
        } else {
            player.seekTo(player.getCurrentPosition() + 10000L);
        }
        Log.d("ContentValues", "onDoubleTap(): widthOfScreen >> " + activity.screenWidth + " positionOfDoubleTapX >>" + positionOfDoubleTapX);
        // Returning true tells GestureDetector the double tap was consumed.
        return true;
    }
}
