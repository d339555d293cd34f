/*
 * Exercises browsing from the home and search tabs through to the screens they start. Each test
 * builds a fresh MainActivity and waits for its content, then taps a view or a row cell and builds
 * the started activity from the captured intent. Finally it checks the list that screen loads from
 * the catalogue server. tap is also used by DetailFlowTest.
 */
package com.selverex.freemovitrail.app;

import static app.FlowTestSupport.idleFor;
import static app.FlowTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.HomeFragment;
import app.fragment.SearchFragment;
import app.model2.MovieData;
import app.remote.api.AppConfig;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.ActivityAdvertise;
import com.selverex.freemovitrail.app.ui.activity.ActivityDMCA;
import com.selverex.freemovitrail.app.ui.activity.ActivityDetailMovies;
import com.selverex.freemovitrail.app.ui.activity.ActivityGenre;
import com.selverex.freemovitrail.app.ui.activity.ActivityMovieActor;
import com.selverex.freemovitrail.app.ui.activity.ActivitySearch;
import com.selverex.freemovitrail.app.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.CatalogServer;

/** Listings, opening a film, the search tab and the more tab. */
@RunWith(RobolectricTestRunner.class)
public class BrowseFlowTest {

    @Before
    public void startServer() throws Exception {
        CatalogServer.startForTests();
        // adInterval and requestCount are static, so they are reset before each test; with
        // adInterval 0 the poster test expects its first tap to reach the ad screen.
        HomeFragment.adInterval = 0;
        AppConfig.requestCount = 0;
    }

    /** Taps the cell at position of a laid-out row and returns the screen it starts. */
    static Intent tap(Activity host, RecyclerView row, int position) {
        // An unmeasured RecyclerView has no child views, so the fixed 1080 by 600 layout is needed
        // before getChildAt(position). position is an index among the cells that fit in that area.
        row.measure(0, 0);
        row.layout(0, 0, 1080, 600);
        row.getChildAt(position).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only its own
        // start; it gives null if the click started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    static List<String> listedTitles(ActivityMovieActor screen) {
        // Waits until the screen has set its adapter, taken here as the sign that its movies list
        // is filled.
        idleUntil(() -> screen.adapter != null);
        List<String> titles = new ArrayList<>();
        screen.movies.forEach(m -> titles.add(m.rating));
        return titles;
    }

    @Test
    public void aGenreHeaderOpensItsGridFromListPhp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = LaunchFlowTest.loadedHome(main);
        home.actionLayout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The header's intent carries the section id as a string extra, "5" for this first genre
        // section.
        assertEquals("5", intent.getStringExtra("Id"));

        ActivityGenre genre = Robolectric.buildActivity(ActivityGenre.class, intent).setup().get();
        // The grid fills from a request, so the count is polled instead of read straight after
        // setup.
        idleUntil(() -> genre.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        for (MovieData row : genre.getAdapter().movies) {
            titles.add(row.channelTitle);
        }
        assertEquals(List.of("The Iron Harbor", "Crimson Hollow"), titles);
    }

    @Test
    public void aPosterTapGoesThroughTheAdScreenToTheDetailsWithTheFilmsExtras() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = LaunchFlowTest.loadedHome(main);
        // Taps position 0 of the action row; with adInterval 0 this first tap goes to the ad
        // screen rather than to the details.
        Intent toAd = tap(main, home.actionList, 0);
        assertEquals(ActivityAdvertise.class.getName(), toAd.getComponent().getClassName());

        ActivityAdvertise ad = Robolectric.buildActivity(ActivityAdvertise.class, toAd).setup().get();
        // Ten idle milliseconds are enough for the ad screen to start the details.
        idleFor(10);
        Intent toDetails = shadowOf(ad).getNextStartedActivity();
        assertEquals(ActivityDetailMovies.class.getName(), toDetails.getComponent().getClassName());
        assertEquals("1", toDetails.getStringExtra("Id"));
        assertEquals("The Iron Harbor", toDetails.getStringExtra("Title"));
        assertEquals("142 min", toDetails.getStringExtra("Runtime"));
        assertEquals("5,22", toDetails.getStringExtra("Cat_Id"));
        // The ad screen passes the poster's extras through, so the URL must equal what the tap put
        // on the ad intent.
        assertEquals(toAd.getStringExtra("URL"), toDetails.getStringExtra("URL"));
    }

    @Test
    public void aYearAndAQueryListTheirFilms() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragment search = main.searchFragment;
        // yearAdapter is set once the year list has loaded; a tap before that would find no cells
        // to click.
        idleUntil(() -> search.yearAdapter != null);
        // Cell 2 of the year list is 2019, which is passed on as the name extra.
        Intent toYear = tap(main, search.categoryList, 2);
        assertEquals("2019", toYear.getStringExtra("name"));
        ActivityMovieActor year = Robolectric.buildActivity(ActivityMovieActor.class, toYear).setup().get();
        assertEquals(List.of("The Iron Harbor", "Harbor Lights"), listedTitles(year));

        // setQuery with submit true fires the query listener, which starts ActivitySearch instead
        // of searching in place.
        search.searchView.setQuery("night detective", true);
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), toSearch.getComponent().getClassName());
        ActivitySearch results = Robolectric.buildActivity(ActivitySearch.class, toSearch).setup().get();
        assertEquals(List.of("The Night Detective", "The Night Detective Returns"), listedTitles(results));
    }

    @Test
    public void theMoreTabOpensTheDmcaText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom tab click swaps fragments, and idling lets the more fragment show before its
        // DMCA entry is clicked.
        main.findViewById(R.id.navigation_more).performClick();
        idleFor(10);
        main.findViewById(R.id.more_dmca).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityDMCA dmca = Robolectric.buildActivity(ActivityDMCA.class, intent).setup().get();
        // description is filled by a request after setup, so it is polled before the prefix check.
        idleUntil(() -> dmca.description != null);
        assertEquals(true, dmca.description.startsWith("DMCA: this catalogue lists trailers"));
    }
}
