/*
 * Keeps the MainHomeBackup view pager in step with its tab bar: selecting a tab moves the pager to
 * the page at the same index, so tabs and pages must line up one to one. Unselecting and
 * reselecting do nothing.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;
import com.selverex.freemovitrail.app.ui.activity.MainHomeBackup;

public class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final MainHomeBackup mainHome;

    public MainTabSelectedListener(MainHomeBackup mainHome) {
        this.mainHome = mainHome;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mainHome.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
