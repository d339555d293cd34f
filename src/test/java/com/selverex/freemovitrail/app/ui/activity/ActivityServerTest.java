/*
 * Starts ActivityServer under Robolectric with a full set of play extras. It checks that the
 * Subtitle extra becomes rows of the subtitle table, that the furl files become list rows, and
 * that tapping the second row starts ActivityPlayer with that file alone. It then repeats with an
 * empty Subtitle and calls DownloadStartListener with and without a WebView in WebViewHolder. No
 * server is started; the URLs name port 1 on 127.0.0.1.
 */
package com.selverex.freemovitrail.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.video.sources.DownloadStartListener;
import app.video.sources.WebViewHolder;

import com.selverex.freemovitrail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityServerTest {

    @Test
    public void storesSubtitlesListsTheDirectFilesAndOpensThePlayer() {
        // the extras the play card of ActivityDetailMovies sends
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("idmov", "1");
        // Two files joined by =>; the list is expected to hold two rows, with b.wav as the second.
        intent.putExtra("furl", "http://127.0.0.1:1/files/a.wav=>http://127.0.0.1:1/files/b.wav");
        intent.putExtra("Embed", "https://unknown-host.example/e/film1");
        intent.putExtra("Title", "The Iron Harbor");
        intent.putExtra("ImageTMDB", "/poster1.jpg");
        intent.putExtra("IMDBRating", "7.4");
        // Entries are joined by ~, and each name and URL by a hyphen; the English URL is expected
        // back whole although en-us holds a hyphen of its own.
        intent.putExtra("Subtitle", "English-http://127.0.0.1:1/files/en-us.srt~Spanish-http://127.0.0.1:1/files/es.srt");
        intent.putExtra("Rated", "PG-13");
        intent.putExtra("Year", "2019");
        ActivityServer activity = Robolectric.buildActivity(ActivityServer.class, intent).setup().get();
        // Runs what the activity posted to the main looper before its database and list are read.
        shadowOf(Looper.getMainLooper()).idle();

        Cursor cursor = activity.dbHelper.getReadableDatabase().rawQuery("SELECT title, url FROM subtitle ORDER BY id", null);
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("English", cursor.getString(0));
        assertEquals("http://127.0.0.1:1/files/en-us.srt", cursor.getString(1));
        cursor.moveToNext();
        assertEquals("Spanish", cursor.getString(0));
        cursor.close();

        RecyclerView list = activity.recyclerView;
        // Measure and layout make the RecyclerView create its row views, so getChildAt has
        // children to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("HD", ((TextView) list.getChildAt(0).findViewById(R.id.textjudul)).getText().toString());
        assertEquals("[ CDN SERVER ]", ((TextView) list.getChildAt(1).findViewById(R.id.textnameserver)).getText().toString());

        list.getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPlayer.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/files/b.wav", started.getStringExtra("furl"));

        // a film without subtitles stores none
        intent.putExtra("Subtitle", "");
        activity = Robolectric.buildActivity(ActivityServer.class, intent).setup().get();
        assertEquals(0, activity.dbHelper.getReadableDatabase().rawQuery("SELECT id FROM subtitle", null).getCount());

        // a download on a page without a title, or after the page was let go, hands nothing on
        WebViewHolder.webView = new WebView(activity);
        // These calls assert nothing; the test only needs them not to throw, first with a WebView
        // that has loaded no page, then with none at all.
        new DownloadStartListener().onDownloadStart("http://127.0.0.1:1/files/v.mp4", "", "", "video/mp4", 0);
        WebViewHolder.webView = null;
        new DownloadStartListener().onDownloadStart("http://127.0.0.1:1/files/v.mp4", "", "", "video/mp4", 0);
    }
}
