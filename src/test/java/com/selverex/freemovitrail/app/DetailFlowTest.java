/*
 * Tests the film details screen and the favourite database behind My List. It also checks how the
 * home feed parse behaves when one section is broken, and how often a poster tap goes through the
 * ad screen. openDetails builds a home screen, taps one of its rows through BrowseFlowTest.tap and
 * builds ActivityDetailMovies from the started intent. adInterval is set high before each test so
 * taps reach the details directly. requestCount is reset because the last test counts it.
 */
package com.selverex.freemovitrail.app;

import static app.FlowTestSupport.idleFor;
import static app.FlowTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.database.FavouriteDatabase;
import app.fragment.HomeFragment;
import app.fragment.RelatedFragment;
import app.remote.api.AppConfig;
import app.util.HttpUtils;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.ActivityAdvertise;
import com.selverex.freemovitrail.app.ui.activity.ActivityDetailMovies;
import com.selverex.freemovitrail.app.ui.activity.ActivityServer;
import com.selverex.freemovitrail.app.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.CatalogServer;

/** Film details, my list, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DetailFlowTest {

    @Before
    public void startServer() throws Exception {
        CatalogServer.startForTests();
        HomeFragment.adInterval = 100;
        AppConfig.requestCount = 0;
    }

    /**
     * row only selects which home row is tapped: null picks the action row and any other value
     * picks the comedy crime row. The view passed in is never tapped itself.
     */
    private static ActivityDetailMovies openDetails(RecyclerView row, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = LaunchFlowTest.loadedHome(main);
        Intent intent = BrowseFlowTest.tap(main, row == null ? home.actionList : home.comedyCrimeList, position);
        return Robolectric.buildActivity(ActivityDetailMovies.class, intent).setup().get();
    }

    @Test
    public void detailsShowTheFilmToggleTheFavouriteAndListRelatedFilms() {
        ActivityDetailMovies details = openDetails(null, 0);
        // The intent's "142 min" is shown as hours and minutes: 142 = 2 × 60 + 22, giving "2h
        // 22min".
        assertEquals("2h 22min", details.textRuntime.getText().toString());
        assertEquals("7.4", details.textRate.getText().toString());
        assertEquals("Action", details.textGenre1.getText().toString());
        assertEquals("Thriller", details.textGenre2.getText().toString());

        // The related fragment is added after the details screen has loaded, so the container is
        // polled before its type is checked.
        idleUntil(() -> details.getSupportFragmentManager().findFragmentById(R.id.Container) != null);
        assertTrue(details.getSupportFragmentManager().findFragmentById(R.id.Container) instanceof RelatedFragment);
        // relatedMovies is a static list, so it is read through the class rather than through the
        // fragment found above.
        assertEquals("Crimson Hollow", RelatedFragment.relatedMovies.get(0).rating);
        assertEquals("", RelatedFragment.relatedMovies.get(0).studio); // the feed's download

        // A second helper on the same database reads back what each click writes.
        FavouriteDatabase favourites = new FavouriteDatabase(details);
        // Each click flips the state of film 1: the first adds it and shows the add toast, the
        // second removes it and shows the remove toast.
        details.imageFavourite.performClick();
        assertEquals("Added to My List", ShadowToast.getTextOfLatestToast());
        assertTrue(favourites.isFavourite("1"));
        details.imageFavourite.performClick();
        assertEquals("Removed from My List", ShadowToast.getTextOfLatestToast());
        assertFalse(favourites.isFavourite("1"));
    }

    @Test
    public void aFilmWithoutRuntimeShowsNA() {
        // A non-null view selects the comedy crime row, whose first film has no runtime and shows
        // "N/A".
        ActivityDetailMovies details = openDetails(new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        assertEquals("Laugh Track", details.title);
        assertEquals("N/A", details.textRuntime.getText().toString());
        // a runtime that is not one number is shown as given
        for (String runtime : new String[] {"", "1 h 30 min"}) {
            // Copies the first intent and overrides only Runtime, so each new screen differs from
            // the first in that extra alone.
            Intent intent = new Intent(details.getIntent()).putExtra("Runtime", runtime);
            assertEquals(runtime, Robolectric.buildActivity(ActivityDetailMovies.class, intent).setup().get()
                    .textRuntime.getText().toString());
        }
    }

    @Test
    public void aStoredFavouriteShowsInTheListTabAndOpensTheServers() {
        // Writes a favourite row straight into the favourite table, without going through the
        // details screen, so the list tab has exactly one entry.
        ContentValues values = new ContentValues();
        String[][] columns = {{"id", "8"}, {"title", "The Star Voyage"}, {"year", "2015"}, {"quality", "HD"},
                {"url", "http://127.0.0.1:1/files/a.wav"}, {"image", "thumb8.jpg"}, {"subtitle", "English-http://127.0.0.1:1/en.srt"},
                {"embed", "https://unknown-host.example/e/film8"}, {"runtime", "136 min"}, {"rated", "PG"},
                {"rating", "8.4"}, {"imagetmdb", "/poster8.jpg"}};
        for (String[] column : columns) {
            values.put(column[0], column[1]);
        }
        // The insert runs before MainActivity is built, so the row is already stored when the list
        // tab is opened.
        new FavouriteDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("favourite", null, values);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_list).performClick();
        // Idling after the tab click lets the list fragment build its grid before the count is
        // read.
        idleFor(10);
        RecyclerView grid = main.listFragment.getView().findViewById(R.id.vertical_courses_list);
        assertEquals(1, grid.getAdapter().getItemCount());
        // A cell in My List starts ActivityServer rather than the details, passing the stored id,
        // title and url as idmov, Title and furl.
        Intent intent = BrowseFlowTest.tap(main, grid, 0);
        assertEquals(ActivityServer.class.getName(), intent.getComponent().getClassName());
        assertEquals("8", intent.getStringExtra("idmov"));
        assertEquals("The Star Voyage", intent.getStringExtra("Title"));
        assertEquals("http://127.0.0.1:1/files/a.wav", intent.getStringExtra("furl"));
    }

    @Test
    public void aSectionWhoseParseFailsKeepsTheSectionsBeforeIt() throws Exception {
        // Fetches the home feed from AppConfig.homeUrl and removes the id of the first
        // mostwatch_channels entry, so the parse of that section fails.
        JSONObject feed = new JSONObject(HttpUtils.getString(AppConfig.homeUrl));
        feed.getJSONObject("GTEMPAT").getJSONArray("mostwatch_channels").getJSONObject(0).remove("id");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network is off while the activity and this HomeFragment are created, as in the
        // offline launch test. It is back on before the edited feed is handed over.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, home).commitNow();
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // Calls onPostExecute directly with the edited feed, so no download runs and the parse
        // happens on the test thread.
        home.new ChannelLoadTask().onPostExecute(feed.toString());

        // The six latest films parsed before the broken section stay filled and shown. The broken
        // section and the action section after it stay empty and hidden.
        assertEquals(6, home.latestChannels.size());
        assertEquals(View.VISIBLE, home.newReleaseLayout.getVisibility());
        assertTrue(home.popularChannels.isEmpty());
        assertEquals(View.GONE, home.mostWatchLayout.getVisibility());
        assertEquals(View.GONE, home.actionLayout.getVisibility());
    }

    @Test
    public void everyPageSizeTapsOneGoesThroughTheAdScreen() {
        // Overrides the value of 100 set before the test. Taps one and two open the details, tap
        // three goes through the ad screen and tap four opens the details again.
        HomeFragment.adInterval = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = LaunchFlowTest.loadedHome(main);
        String[] expected = {ActivityDetailMovies.class.getName(), ActivityDetailMovies.class.getName(),
                ActivityAdvertise.class.getName(), ActivityDetailMovies.class.getName()};
        for (String screen : expected) {
            assertEquals(screen, BrowseFlowTest.tap(main, home.actionList, 0).getComponent().getClassName());
        }
        // requestCount rose from zero to one over the four taps.
        assertEquals(1, AppConfig.requestCount);
    }
}
