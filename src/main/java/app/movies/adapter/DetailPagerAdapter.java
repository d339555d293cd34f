/*
 * Supplies the two tabs of a detail pager: position 0 is a TvShowInfoFragment and position 1 a
 * CastTvShowFragment, titled "INFO" and "ACTORS". getItem builds the fragment for a position and
 * records it in the fragments map under that position.
 */
package app.movies.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragment.CastTvShowFragment;
import app.fragment.TvShowInfoFragment;

import java.util.HashMap;

public class DetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds the latest fragment built for each position; getItem overwrites the entry each time it
     * is called.
     */
    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    public DetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                fragments.put(position, new TvShowInfoFragment());
                break;
            case 1:
                fragments.put(position, new CastTvShowFragment());
                break;
        }
        // Positions other than 0 and 1 store nothing, so they return whatever the map already
        // holds, which is null unless an entry was put there some other way.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "INFO";
            case 1:
                return "ACTORS";

        }
        return null;
    }
}
