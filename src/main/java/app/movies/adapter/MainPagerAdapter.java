/*
 * Supplies the three detail tabs (info, cast, reviews) to a ViewPager and keeps each tab's
 * fragment in a map keyed by position. getItem fills the map when it creates a fragment.
 * instantiateItem refreshes the map with whatever instance the fragment manager actually shows.
 * getFragment reads the map, so callers reach the live tab fragment without going through the
 * pager.
 */
package app.movies.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.CastMovieFragment;
import app.fragment.MovieInfoFragment;
import app.fragment.ReviewsFragment;

import java.util.HashMap;

public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Maps page position to fragment; only positions 0 to 2 are ever stored here.
     */
    public HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Each case returns the cached fragment if there is one, so a fragment made early by
        // getFragment is the same instance the pager later adds.
        switch (position) {
            case 0:
                fragment = fragmentCache.get(position);
                if (fragment != null) {
                    return fragment;
                } else {
                    fragment = new MovieInfoFragment();
                }
                break;
            case 1:
                fragment = fragmentCache.get(position);
                if (fragment != null) {
                    return fragment;
                } else {
                    fragment = new CastMovieFragment();
                }
                break;
            case 2:
                fragment = fragmentCache.get(position);
                if (fragment != null) {
                    return fragment;
                } else {
                    fragment = new ReviewsFragment();
                }
                break;
            default:
                // Positions outside 0 to 2 yield null and are not cached; getCount keeps the pager
                // from asking for them.
                return null;
        }

        fragmentCache.put(position, fragment);

        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int item) {
        String title = null;

        switch (item) {
            case 0:
                title = "INFO";
                break;
            case 1:
                title = "CAST";
                break;
            case 2:
                title = "REVIEWS";
                break;
        }

        // Stays null for any position other than 0, 1 or 2.
        return title;
    }

    /**
     * Also caches the fragments that the fragment manager restores after a recreation, which
     * getItem never sees.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentCache.put(position, fragment);
        return fragment;
    }

    /**
     * Returns the cached fragment, or creates and caches one through getItem; for a position such
     * as 5 the result is null.
     */
    public Fragment getFragment(int position) {
        Fragment fragment = fragmentCache.get(position);
        if(fragment == null){
            fragment = getItem(position);
        }
        return fragment;
    }

}
