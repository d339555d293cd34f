/*
 * One test drives the splash and then builds main from the very intent the splash started, so main
 * sees what a real launch hands it. After the first check it prints rather than asserts. The
 * featured adapter is listed first, then print walks the home fragment's view tree and prints each
 * visible row's header and entries.
 */
package com.selverex.freemovitrail.app;

import static app.FlowTestSupport.idleFor;
import static app.FlowTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.HomeFragment;
import app.model.MovieDetail;
import app.movies.adapter.HomeMovieAdapter;

import com.selverex.freemovitrail.app.ui.activity.ActivitySplash;
import com.selverex.freemovitrail.app.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.CatalogServer;

/**
 * The app's start, as a person would see it: the stand-in servers, then ActivitySplash, whose 3 s
 * lead to MainActivity; prints the home screen's sections and their films. Run it with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in servers at " + CatalogServer.startForTests());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Waits until the splash's playStatus is non-empty, then advances the clock 3.1 s, 100 ms
        // past the splash's 3 s delay, so the delayed start of the next screen has fired.
        idleUntil(() -> !ActivitySplash.playStatus.isEmpty());
        idleFor(3100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // loadedHome from LaunchFlowTest waits until the home rows have their adapters before
        // anything is printed.
        HomeFragment home = LaunchFlowTest.loadedHome(main);
        System.out.println("Home of " + main.getTitle() + ":");
        List<String> featured = new ArrayList<>();
        // Featured films are listed by their rating field, the same field the rows below print.
        home.featuredAdapter.movies.forEach(m -> featured.add(m.rating));
        System.out.println("  Featured: " + String.join(", ", featured));
        print((ViewGroup) home.getView());
    }

    /**
     * Recurses depth first. A visible RelativeLayout whose second child is a RecyclerView counts
     * as a row, and its first child is cast to TextView as the header. The cast of the adapter
     * assumes every such row holds a HomeMovieAdapter. Any other ViewGroup is searched further,
     * but a row found is not searched inside.
     */
    private static void print(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A hidden RelativeLayout fails this check and is searched like any other group, so
            // its own row is not printed.
            if (child instanceof RelativeLayout && child.getVisibility() == View.VISIBLE
                    && ((ViewGroup) child).getChildAt(1) instanceof RecyclerView) {
                RecyclerView row = (RecyclerView) ((ViewGroup) child).getChildAt(1);
                List<String> titles = new ArrayList<>();
                for (MovieDetail movie : ((HomeMovieAdapter) row.getAdapter()).movies) {
                    titles.add(movie.rating);
                }
                System.out.println("  " + ((TextView) ((ViewGroup) child).getChildAt(0)).getText() + ": " + String.join(", ", titles));
            } else if (child instanceof ViewGroup) {
                print((ViewGroup) child);
            }
        }
    }
}
