/*
 * Covers the splash screen's settings and its delayed start of MainActivity. It also covers the
 * home tab's rows and hidden empty sections, refresh and recreation, the exit dialog on back, and
 * the offline fallback with retry. loadedHome, also used by the other flow tests, finds the
 * HomeFragment among the activity's fragments. It then waits for the latest row's adapter, which
 * the tests take as the sign that the feed has been shown.
 */
package com.selverex.freemovitrail.app;

import static app.FlowTestSupport.idleFor;
import static app.FlowTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.fragment.HomeFragment;
import app.fragment.NoConnectionFragment;
import app.model.MovieDetail;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.ActivityGenre;
import com.selverex.freemovitrail.app.ui.activity.ActivitySplash;
import com.selverex.freemovitrail.app.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.CatalogServer;

/** Launch, home, leaving and offline. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Before
    public void startServer() throws Exception {
        CatalogServer.startForTests();
    }

    static HomeFragment loadedHome(MainActivity main) {
        // findFirst().get() throws NoSuchElementException if the activity holds no HomeFragment.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        idleUntil(() -> home.latestAdapter != null);
        return home;
    }

    private static List<String> titles(List<MovieDetail> row) {
        List<String> titles = new ArrayList<>();
        row.forEach(m -> titles.add(m.rating));
        return titles;
    }

    @Test
    public void splashReadsTheSettingsAndOpensMain() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Waits for playStatus to take its loaded value before the other static settings are read.
        idleUntil(() -> ActivitySplash.playStatus.equals("ada"));
        assertEquals("admob", ActivitySplash.adsStatus);
        assertEquals("ada", ActivitySplash.splashAdsMode);
        assertEquals("inter-test", ActivitySplash.interstitialAdId);

        // after 3 s the splash interstitial stand-in reports no ad, and main opens
        idleFor(3100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // a splash closed within the 3 s opens nothing
        ActivityController<ActivitySplash> closed = Robolectric.buildActivity(ActivitySplash.class).setup();
        // pause, stop and destroy all run before the clock passes 3 s, so the pending start would
        // fall after the destroy.
        closed.pause().stop().destroy();
        idleFor(3100);
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }

    @Test
    public void homeRowsHoldTheFeedAndEmptySectionsAreHidden() {
        // Set before setup so MainActivity reads it while it builds.
        ActivitySplash.bannerFlag = "ada";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = loadedHome(controller.get());

        // The latest row holds six films in feed order, listed by their rating field.
        assertEquals(List.of("The Frozen Road", "Gear Town", "The Night Detective Returns", "Harbor Lights",
                "The Star Voyage", "Crimson Hollow"), titles(home.latestChannels));
        assertEquals(List.of("The Iron Harbor", "Crimson Hollow"), titles(home.actionChannels));
        assertEquals(5, home.featuredAdapter.getCount());
        assertEquals(View.VISIBLE, home.actionLayout.getVisibility());
        assertEquals(View.GONE, home.familyLayout.getVisibility());
        assertEquals(View.GONE, home.westernLayout.getVisibility());
        assertEquals(View.GONE, home.emptyLayout.getVisibility());
        // Empty sections and the empty layout are GONE while filled sections and the update layout
        // stay VISIBLE.
        assertEquals(View.VISIBLE, home.updateAppLayout.getVisibility());

        // a genre button opens its section's cid (the only horror film's first genre is action)
        home.horrorThrillerButton.performClick();
        Intent genre = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ActivityGenre.class.getName(), genre.getComponent().getClassName());
        assertEquals("16", genre.getStringExtra("Id"));

        // a swipe reloads every row without adding to it
        home.onRefresh();
        // The progress bar hiding marks the end of the reload. Counts equal to the first load show
        // the rows were cleared before they were refilled.
        idleUntil(() -> home.progressBar.getVisibility() == View.GONE);
        assertEquals(6, home.latestChannels.size());
        assertEquals(List.of("The Iron Harbor", "Crimson Hollow"), titles(home.actionChannels));
        assertEquals(5, home.featuredAdapter.getCount());

        // a recreation shows the four tabs once, home alone
        List<Fragment> tabs = new ArrayList<>();
        // recreate destroys and rebuilds the activity and restores its fragments. Only fragments
        // in fragment_container are counted, so other fragments do not affect the tally.
        controller.recreate().get().getSupportFragmentManager().getFragments().forEach(f -> {
            if (f.getId() == R.id.fragment_container) tabs.add(f);
        });
        assertEquals(4, tabs.size());
        assertEquals(1, tabs.stream().filter(f -> !f.isHidden()).count());
        assertTrue(tabs.stream().filter(f -> !f.isHidden()).findFirst().get() instanceof HomeFragment);
    }

    @Test
    public void backAsksForARatingAndEitherButtonFinishes() {
        // Each button gets a fresh activity, since the first click already finishes the one it was
        // shown on.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Back does not finish at once; it shows the rating dialog, which is read as
            // Robolectric's latest dialog.
            main.onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            // Idling lets the dismissal and finish run before isFinishing is read.
            idleFor(10);
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void offlineShowsNoConnectionAndRetryLoadsHome() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Clears the active network before setup so MainActivity takes the offline path from the
        // start; the old value is kept so it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NoConnectionFragment);

        // If there was no network to restore, a connected Wi-Fi NetworkInfo is built so the retry
        // finds one.
        shadowOf(connectivity).setActiveNetworkInfo(online != null ? online : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // retry belongs to the no-connection screen. After its click and idling, the container
        // holds a HomeFragment.
        main.findViewById(R.id.retry).performClick();
        idleFor(10);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        idleUntil(() -> home.latestAdapter != null);
        // Six items, the same latest row as in the online home test.
        assertEquals(6, home.latestAdapter.getItemCount());
    }
}
