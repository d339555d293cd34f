package com.selverex.freemovitrail.app;

import static app.FlowTestSupport.androidRetrofit;
import static app.FlowTestSupport.idleFor;
import static app.FlowTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import standin.CatalogServer;

/** J13 film search and J14 see all, against the TMDB stand-in. */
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
        MainHomeBackup home = Robolectric.buildActivity(MainHomeBackup.class).setup().get();
        TabLayout tabs = home.tabLayout;
        assertEquals("INFO", tabs.getTabAt(0).getText().toString());
        assertEquals("CAST", tabs.getTabAt(1).getText().toString());
        assertEquals("REVIEWS", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        assertEquals(2, home.viewPager.getCurrentItem());

        home.searchFab.performClick();
        assertEquals(true, home.expanded);
        home.searchMovieFab.performClick();
        assertEquals(SearchMovieActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMovieQueryListsTheMatchesAndPagesInMoreOnScroll() {
        SearchMovieActivity search = Robolectric.buildActivity(SearchMovieActivity.class).setup().get();
        search.searchView.setQuery("the", true);
        idleUntil(() -> search.results.size() == 5);
        RecyclerView grid = search.resultsView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        idleUntil(() -> search.results.size() == 7);
        List<String> titles = new ArrayList<>();
        search.results.forEach(m -> titles.add(m.title));
        assertEquals(List.of("The Iron Harbor", "The Last Orbit", "The Quiet Field", "The Night Detective",
                "The Star Voyage", "The Night Detective Returns", "The Frozen Road"), titles);
        assertEquals("/poster1.jpg", search.results.get(0).posterPath);

        // a second query lists only its own matches, though the grid is laid out while it loads
        search.searchView.setQuery("harbor", true);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        idleUntil(() -> search.results.size() == 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        idleUntil(() -> search.progressBar.getVisibility() == View.GONE);
        titles.clear();
        search.results.forEach(m -> titles.add(m.title));
        assertEquals(List.of("The Iron Harbor", "Harbor Lights"), titles);
    }

    @Test
    public void aShowQueryListsTheMatchingShows() {
        SearchTVShowsActivity search = Robolectric.buildActivity(SearchTVShowsActivity.class).setup().get();
        search.searchView.setQuery("the", true);
        idleUntil(() -> !search.results.isEmpty());
        List<String> names = new ArrayList<>();
        search.results.forEach(s -> names.add(s.name));
        assertEquals(List.of("The Long Winter", "The Clockmakers", "The Orbit Files", "The Bakery"), names);
    }

    @Test
    public void seeAllListsThePopularFilms() {
        MainHomeBackup home = Robolectric.buildActivity(MainHomeBackup.class).setup().get();
        idleFor(10);
        home.findViewById(R.id.seeAllTextViewMovieInfoFragment).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        SeeAllMoviesActivity seeAll = Robolectric.buildActivity(SeeAllMoviesActivity.class, intent).setup().get();
        idleUntil(() -> seeAll.items.size() >= 5);
        List<String> titles = new ArrayList<>();
        seeAll.items.forEach(m -> titles.add(m.title));
        assertEquals(List.of("The Star Voyage", "The Last Orbit", "Gear Town", "Laugh Track", "The Night Detective"),
                titles.subList(0, 5));
    }
}
