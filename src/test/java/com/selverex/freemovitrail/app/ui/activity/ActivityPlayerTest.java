/*
 * Starts ActivityPlayer under Robolectric with the intent a server row's own click listener
 * builds, pointed at files on the local catalogue server. One test checks the media URL, fills the
 * subtitle list from rows written straight into SubtitleDatabase and picks the second row. The
 * other test starts on a file the server answers with 404 and waits, through idleUntil, for the
 * loading bar and the error text to follow the player's states.
 */
package com.selverex.freemovitrail.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.SubtitleDatabase;
import app.model.Embed;
import app.movies.adapter.EmbedAdapter;
import app.movies.adapter.EmbedClickListener;

import com.google.android.exoplayer2.Player;
import com.selverex.freemovitrail.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.CatalogServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityPlayerTest {
    /**
     * Base address of the local server; startForTests starts it at most once per JVM, so every
     * test shares it.
     */
    private String server;

    @Before
    public void startServer() throws Exception {
        server = CatalogServer.startForTests();
    }

    /** The intent a server row's tap sends. */
    private Intent rowIntent(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Embed embed = new Embed();
        embed.movieId = "1";
        embed.title = "The Iron Harbor";
        embed.url = url;
        ArrayList<Embed> rows = new ArrayList<>();
        rows.add(embed);
        new EmbedClickListener(new EmbedAdapter(host, rows), embed).onClick(new View(host));
        // The shadow records started intents instead of launching them, so this returns what the
        // click asked for.
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Tries at most 200 times, each step moving the main looper 500 ms and sleeping 20 ms, so an
     * unmet condition gives up after about 4 s of real time and 100 s of looper time without
     * failing; the caller's next assertion then reports it.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // advances the clock that the player's own thread waits on too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The real pause lets threads off the main looper make progress before the condition
            // is checked again.
            Thread.sleep(20);
        }
    }

    @Test
    public void playsTheRowsUrlAndMergesThePickedSubtitle() throws Exception {
        SubtitleDatabase subtitles = new SubtitleDatabase(RuntimeEnvironment.getApplication());
        String[][] stored = {{"English", server + "/files/film1en.srt"}, {"Spanish", server + "/files/film1es.srt"}};
        // Ids 0 and 1 follow array order; the list is then expected to show English first and
        // Spanish second.
        for (int i = 0; i < stored.length; i++) {
            ContentValues values = new ContentValues();
            values.put("id", i);
            values.put("title", stored[i][0]);
            values.put("url", stored[i][1]);
            subtitles.getWritableDatabase().insert("subtitle", null, values);
        }
        String url = server + "/files/film1hd.wav";
        Intent intent = rowIntent(url);
        assertEquals(ActivityPlayer.class.getName(), intent.getComponent().getClassName());
        ActivityController<ActivityPlayer> controller = Robolectric.buildActivity(ActivityPlayer.class, intent).setup();
        ActivityPlayer player = controller.get();

        assertEquals(url, player.player.getCurrentMediaItem().playbackProperties.uri.toString());

        player.findViewById(R.id.subtitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = player.subLayout;
        assertEquals(View.VISIBLE, list.getVisibility());
        // A RecyclerView creates no child views until it is measured and laid out, so getChildAt
        // would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("English", ((TextView) list.getChildAt(0).findViewById(R.id.textjudul)).getText().toString());
        assertEquals("Spanish", ((TextView) list.getChildAt(1).findViewById(R.id.textjudul)).getText().toString());

        list.getChildAt(1).findViewById(R.id.card_view).performClick();
        assertEquals(stored[1][1], player.baseUrl);
        assertEquals(View.GONE, list.getVisibility());
        assertNotEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        controller.destroy();
    }

    @Test
    public void playerEventsDriveTheLoadingBarAndTheErrorText() throws Exception {
        // No route on the local server matches missing.mp4, so it answers 404 and loading is
        // expected to fail.
        ActivityController<ActivityPlayer> controller =
                Robolectric.buildActivity(ActivityPlayer.class, rowIntent(server + "/files/missing.mp4")).setup();
        ActivityPlayer player = controller.get();

        idleUntil(() -> player.player.getPlaybackState() == Player.STATE_BUFFERING);
        assertEquals(View.VISIBLE, player.loadingBar.getVisibility());
        assertEquals(View.GONE, player.errorText.getVisibility());

        idleUntil(() -> player.errorText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.errorText.getVisibility());
        assertEquals(View.INVISIBLE, player.loadingBar.getVisibility());
        controller.destroy();
    }
}
