/*
 * Drives the TMDB screens: MainHomeBackup's tabs and search buttons, each row adapter's binding,
 * movie and show search with paging and failure, and the see all list. Before each test the
 * catalogue server is started, androidRetrofit is called and Picasso's provider is set up. The
 * searches use the address in the tmdb.baseUrl system property, which failingTmdb points at a
 * closed port for the span of a block.
 */
package com.selverex.freemovitrail.app;

import static app.FlowTestSupport.androidRetrofit;
import static app.FlowTestSupport.idleFor;
import static app.FlowTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.TmdbVideo;
import app.model2.TmdbTvShow;
import app.model2.TmdbMovie;
import app.movies.adapter.MainPagerAdapter;
import app.movies.adapter.MovieListAdapter;
import app.movies.adapter.SearchMovieAdapter;
import app.movies.adapter.SearchTvShowAdapter;
import app.movies.adapter.SeeAllMovieAdapter;
import app.movies.adapter.SeeAllTvShowAdapter;
import app.movies.adapter.SimilarMovieAdapter;
import app.movies.adapter.TrailerAdapter;
import app.movies.adapter.TvShowListAdapter;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;
import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.MainHomeBackup;
import com.selverex.freemovitrail.app.ui.activity.SearchMovieActivity;
import com.selverex.freemovitrail.app.ui.activity.SearchTVShowsActivity;
import com.selverex.freemovitrail.app.ui.activity.SeeAllMoviesActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.CatalogServer;

/** Film search and see all, against the TMDB stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TmdbFlowTest {

    @Before
    public void startServer() throws Exception {
        CatalogServer.startForTests();
        androidRetrofit();
        // the provider of Picasso's manifest, which gives Picasso.get() its context, as a device starts it
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void theTabsOpenAndTheSearchButtonLeadsToTheMovieSearch() {
        // The controller is kept so the same activity can be recreated at the end of the test.
        ActivityController<MainHomeBackup> controller = Robolectric.buildActivity(MainHomeBackup.class).setup();
        MainHomeBackup home = controller.get();
        TabLayout tabs = home.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("INFO", tabs.getTabAt(0).getText().toString());
        assertEquals("CAST", tabs.getTabAt(1).getText().toString());
        assertEquals("REVIEWS", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        // Selecting a tab moves the pager to the same index, 2 for REVIEWS.
        assertEquals(2, home.viewPager.getCurrentItem());

        // The first button only expands the menu and sets expanded; the movie search button is
        // clicked after that.
        home.searchFab.performClick();
        assertEquals(true, home.expanded);
        home.searchMovieFab.performClick();
        assertEquals(SearchMovieActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // after a recreation the adapter hands on the shown tab fragment that was restored
        home = controller.recreate().get();
        // Idling lets the restored pager attach its fragments before the check.
        idleFor(10);
        assertTrue(((MainPagerAdapter) home.viewPager.getAdapter()).getFragment(2).isAdded());
    }

    @Test
    public void theRowAdaptersShowTheirItem() {
        MainHomeBackup home = Robolectric.buildActivity(MainHomeBackup.class).setup().get();
        // Each item sets only the fields its row shows: a title for films, a name for shows, and a
        // key and a name for the trailer.
        TmdbMovie film = new TmdbMovie();
        film.title = "The Last Orbit";
        TmdbTvShow show = new TmdbTvShow();
        show.name = "The Bakery";
        TmdbVideo trailer = new TmdbVideo();
        trailer.key = "k1";
        trailer.name = "Teaser";
        // Each adapter gets a one-item list and the activity as context. bindFirst binds position
        // 0 and returns the view by id, so a wrong id gives null and getText throws.
        assertEquals("The Last Orbit", bindFirst(new MovieListAdapter(new ArrayList<>(List.of(film)), home),
                home, R.id.nameTV).getText().toString());
        assertEquals("The Last Orbit", bindFirst(new SimilarMovieAdapter(new ArrayList<>(List.of(film)), home),
                home, R.id.similarMoviesNameTextView).getText().toString());
        assertEquals("The Bakery", bindFirst(new TvShowListAdapter(new ArrayList<>(List.of(show)), home),
                home, R.id.tvShowNameTextView).getText().toString());
        assertEquals("The Last Orbit", bindFirst(new SearchMovieAdapter(new ArrayList<>(List.of(film)), home),
                home, R.id.nameTV).getText().toString());
        assertEquals("The Bakery", bindFirst(new SearchTvShowAdapter(new ArrayList<>(List.of(show)), home),
                home, R.id.nameTextView).getText().toString());
        assertEquals("The Last Orbit", bindFirst(new SeeAllMovieAdapter(new ArrayList<>(List.of(film)), home),
                home, R.id.nameTV).getText().toString());
        assertEquals("The Bakery", bindFirst(new SeeAllTvShowAdapter(new ArrayList<>(List.of(show)), home),
                home, R.id.nameTV).getText().toString());
        TextView trailerName = bindFirst(new TrailerAdapter(new ArrayList<>(List.of(trailer)), home),
                home, R.id.trailerThumbnailName);
        assertEquals("Teaser", trailerName.getText().toString());
        ((View) trailerName.getParent().getParent()).performClick();
        assertEquals("k1", shadowOf(home).getNextStartedActivity().getStringExtra("VIDEO_KEY"));
    }

    /**
     * The raw Adapter type lets one helper take every adapter. View type 0 is passed to each, and
     * a bare FrameLayout serves as parent without ever being laid out.
     */
    @SuppressWarnings("unchecked")
    private static TextView bindFirst(RecyclerView.Adapter adapter, MainHomeBackup home, int nameId) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView.findViewById(nameId);
    }

    @Test
    public void aMovieQueryListsTheMatchesAndPagesInMoreOnScroll() {
        SearchMovieActivity search = Robolectric.buildActivity(SearchMovieActivity.class).setup().get();
        // "the" loads a first page of five matches; the grid has not been laid out yet, so nothing
        // has scrolled.
        search.searchView.setQuery("the", true);
        idleUntil(() -> search.results.size() == 5);
        RecyclerView grid = search.resultsView;
        // Laying the grid out at 1080 by 1920 shows all five rows, which the scroll handling
        // treats as reaching the end, so a second page brings the total to seven.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        idleUntil(() -> search.results.size() == 7);
        List<String> titles = new ArrayList<>();
        search.results.forEach(m -> titles.add(m.title));
        assertEquals(List.of("The Iron Harbor", "The Last Orbit", "The Quiet Field", "The Night Detective",
                "The Star Voyage", "The Night Detective Returns", "The Frozen Road"), titles);
        // Results keep the poster path from the response, here the first film's "/poster1.jpg".
        assertEquals("/poster1.jpg", search.results.get(0).posterPath);

        // a second query lists only its own matches, though the grid is laid out while it loads
        search.searchView.setQuery("harbor", true);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        idleUntil(() -> search.results.size() == 2);
        // A second layout once the two matches arrive, then waiting for the progress bar, lets any
        // load it starts finish before the next submit.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        idleUntil(() -> search.progressBar.getVisibility() == View.GONE);
        // submitted again, the query replaces its matches rather than repeating them
        search.searchView.setQuery("harbor", true);
        idleUntil(() -> search.progressBar.getVisibility() == View.GONE);
        titles.clear();
        search.results.forEach(m -> titles.add(m.title));
        // Exactly two titles, so the repeated submit left no duplicates behind.
        assertEquals(List.of("The Iron Harbor", "Harbor Lights"), titles);

        // a search that fails hides the progress bar and says so
        failingTmdb(() -> {
            search.searchView.setQuery("orbit", true);
            idleUntil(() -> search.progressBar.getVisibility() == View.GONE);
        });
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShowQueryListsTheMatchingShows() {
        SearchTVShowsActivity search = Robolectric.buildActivity(SearchTVShowsActivity.class).setup().get();
        search.searchView.setQuery("the", true);
        // Waits for any results, which here arrive as the four shows at once.
        idleUntil(() -> !search.results.isEmpty());
        List<String> names = new ArrayList<>();
        search.results.forEach(s -> names.add(s.name));
        assertEquals(List.of("The Long Winter", "The Clockmakers", "The Orbit Files", "The Bakery"), names);

        // a query typed over the earlier one lists only its own matches
        search.searchView.setQuery("bakery", true);
        // This screen marks a finished load with INVISIBLE, not with GONE as the movie search
        // does.
        idleUntil(() -> search.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals(1, search.results.size());

        failingTmdb(() -> {
            search.searchView.setQuery("winter", true);
            idleUntil(() -> search.progressBar.getVisibility() == View.INVISIBLE);
        });
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the steps with TMDB at an address where nothing answers. */
    private static void failingTmdb(Runnable steps) {
        String tmdb = System.getProperty("tmdb.baseUrl");
        // Nothing listens on port 1 of the loopback address, so each request there fails to
        // connect.
        System.setProperty("tmdb.baseUrl", "http://127.0.0.1:1/");
        // The old value is put back in finally, so the later steps use the working address even
        // when a step throws.
        try {
            steps.run();
        } finally {
            System.setProperty("tmdb.baseUrl", tmdb);
        }
    }

    @Test
    public void seeAllListsThePopularFilms() {
        MainHomeBackup home = Robolectric.buildActivity(MainHomeBackup.class).setup().get();
        // Idling lets the info fragment holding the see all view be added before the view is
        // looked up by id.
        idleFor(10);
        home.findViewById(R.id.seeAllTextViewMovieInfoFragment).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        SeeAllMoviesActivity seeAll = Robolectric.buildActivity(SeeAllMoviesActivity.class, intent).setup().get();
        // Waits for at least five items, since more may arrive; only the first five are compared,
        // in order.
        idleUntil(() -> seeAll.items.size() >= 5);
        List<String> titles = new ArrayList<>();
        seeAll.items.forEach(m -> titles.add(m.title));
        assertEquals(List.of("The Star Voyage", "The Last Orbit", "Gear Town", "Laugh Track", "The Night Detective"),
                titles.subList(0, 5));
    }
}
