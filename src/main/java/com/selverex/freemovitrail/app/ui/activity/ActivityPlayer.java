/*
 * Reads the intent extras once in onCreate and builds an HTTP data source that can carry the
 * cookie. It wraps the stream address in a progressive media source and hands that to a player
 * that starts as soon as it is ready. The player view passes touches to a gesture detector whose
 * VideoDoubleTapListener gets both this activity and the player. ExoPlayerEventListener is also
 * given the activity itself. The subtitle list is read from the database once, at creation, and
 * the subtitle button shows or hides it. The player made in onCreate is released in onDestroy.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.SubtitleDatabase;
import app.model.Credentials;
import app.movies.adapter.SubtitleAdapter;
import app.ui.listener.ExoPlayerEventListener;
import app.ui.listener.VideoDoubleTapListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.selverex.freemovitrail.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Plays one server row's stream ("furl"). The "Cookie" extra, when it is not the text "null", goes
 * with every media request. Double taps seek by screen half, and the subtitle list offers the
 * subtitles ActivityServer stored for this film.
 */
public class ActivityPlayer extends AppCompatActivity {

    /**
     * Built in onCreate and released in onDestroy, so it lives exactly as long as the screen.
     */
    public SimpleExoPlayer player;
    public MediaSource mediaSource;
    /**
     * The address of the subtitle picked last; SubtitleAdapter sets it.
     */
    public String baseUrl;
    public ProgressBar loadingBar;
    public TextView errorText;
    public View playLayout;
    public RecyclerView subLayout;
    /**
     * Width in pixels of the default display, read once in onCreate.
     */
    public int screenWidth;
    /**
     * Copied from the intent extras in onCreate; each is null when its extra is absent, and only
     * title, fileUrl and cookie are used in this class.
     */
    public String movieId, title, fileUrl, image, imdbRating, rated, cookie, year;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        movieId = getIntent().getStringExtra("idmov");
        title = getIntent().getStringExtra("Title");
        fileUrl = getIntent().getStringExtra("furl");
        image = getIntent().getStringExtra("Image");
        imdbRating = getIntent().getStringExtra("IMDBRating");
        rated = getIntent().getStringExtra("Rated");
        cookie = getIntent().getStringExtra("Cookie");
        year = getIntent().getStringExtra("Year");

        // getSize fills the Point with the display's size in pixels; only its x is kept.
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;

        loadingBar = findViewById(R.id.loading);
        errorText = findViewById(R.id.error);
        playLayout = findViewById(R.id.play_layout);
        subLayout = findViewById(R.id.subtitle_list);
        ((TextView) findViewById(R.id.title)).setText(title);

        // Util.getUserAgent combines this app's name with the given ExoPlayer tag, so every host
        // the stream is fetched from sees the same agent.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(this, "ExoPlayer"));
        // EmbedClickListener passes a missing cookie as the text "null".
        if (cookie != null && !cookie.equals("null")) {
            // Default request properties go on every request this factory opens, so the cookie is
            // sent again on the requests made after a seek, not only on the first.
            httpFactory.setDefaultRequestProperties(Collections.singletonMap("Cookie", cookie));
        }
        // The "furl" extra must be present, because Uri.parse of null throws; a progressive source
        // expects one whole file rather than a manifest.
        mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, httpFactory))
                .createMediaSource(MediaItem.fromUri(Uri.parse(fileUrl)));

        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(new ExoPlayerEventListener(this));
        PlayerView playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        // The detector is built once and reused, so it keeps the tap timing it needs to tell a
        // double tap from two single taps.
        GestureDetector gestureDetector = new GestureDetector(this, new VideoDoubleTapListener(this, player));
        // When the detector returns false, the view's own onTouchEvent still runs.
        playerView.setOnTouchListener((view, event) -> gestureDetector.onTouchEvent(event));
        // Preparing starts buffering, and with play-when-ready set, playback begins on its own
        // once enough is loaded.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);

        subLayout.setLayoutManager(new LinearLayoutManager(this));
        // The database is read on the main thread before the screen shows; an empty table gives an
        // empty list.
        subLayout.setAdapter(new SubtitleAdapter(this, storedSubtitles()));
        ImageView subtitleButton = findViewById(R.id.subtitle);
        // Each tap flips the list; any state other than VISIBLE, including INVISIBLE, turns into
        // VISIBLE.
        subtitleButton.setOnClickListener(view ->
                subLayout.setVisibility(subLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    /**
     * The rows ActivityServer stored: title as username, url as password.
     */
    public ArrayList<Credentials> storedSubtitles() {
        ArrayList<Credentials> subtitles = new ArrayList<>();
        SubtitleDatabase database = new SubtitleDatabase(this);
        // Rows come back in ascending id order, so the list keeps the order in which the rows were
        // stored.
        Cursor cursor = database.getReadableDatabase().rawQuery("SELECT title, url FROM subtitle ORDER BY id", null);
        // The cursor starts before the first row, so an empty table skips the loop.
        while (cursor.moveToNext()) {
            Credentials subtitle = new Credentials();
            subtitle.username = cursor.getString(0);
            subtitle.password = cursor.getString(1);
            subtitles.add(subtitle);
        }
        // The cursor and the helper are both closed before returning; the strings were already
        // copied out into the Credentials.
        cursor.close();
        database.close();
        return subtitles;
    }

    @Override
    public void onDestroy() {
        // Releasing frees the player's decoders and network connections before the activity itself
        // is torn down.
        player.release();
        super.onDestroy();
    }
}
