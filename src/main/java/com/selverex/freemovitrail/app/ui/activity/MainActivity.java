/*
 * Hosts four tab fragments in one container and switches between them with hide/show transactions,
 * so each tab keeps its views instead of being recreated. When a network is present, onCreate adds
 * all four with only the home tab visible. Otherwise it adds a no-connection fragment, whose retry
 * callback replaces the container's content with a fresh home fragment. The static fragmentManager
 * and currentFragment are shared by onCreate, the navigation listener and retry. Pressing back
 * opens a rate prompt whose two buttons both close the activity.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.HttpUtils;
import app.fragment.FavoriteFragment;
import app.fragment.HomeFragment;
import app.fragment.MoreFragment;
import app.fragment.SearchFragment;
import app.fragment.NoConnectionFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selverex.freemovitrail.R;

public class MainActivity extends AppCompatActivity implements NoConnectionFragment.NoConnectionListener {

    /**
     * Static and assigned in onCreate; the navigation listener and retry both use it, so neither
     * may run before onCreate.
     */
    public static FragmentManager fragmentManager;
    public final HomeFragment homeFragment = new HomeFragment();
    public final SearchFragment searchFragment = new SearchFragment();
    public final MoreFragment moreFragment = new MoreFragment();
    public final FavoriteFragment listFragment = new FavoriteFragment();
    /**
     * Tracks which tab is visible so the next selection knows what to hide; starts at home because
     * onCreate leaves only homeFragment unhidden.
     */
    public Fragment currentFragment = homeFragment;

    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            // Each case hides the current tab and shows the chosen one in a single transaction,
            // then records the chosen one. Example: with search showing, picking more hides
            // searchFragment, shows moreFragment and sets currentFragment to moreFragment.
            switch (menuItem.getItemId()) {
                case R.id.navigation_dashboard:
                    fragmentManager.beginTransaction().hide(currentFragment).show(homeFragment).commit();
                    currentFragment = homeFragment;
                    return true;
                case R.id.navigation_search:
                    fragmentManager.beginTransaction().hide(currentFragment).show(searchFragment).commit();
                    currentFragment = searchFragment;
                    return true;
                case R.id.navigation_list:
                    fragmentManager.beginTransaction().hide(currentFragment).show(listFragment).commit();
                    currentFragment = listFragment;
                    return true;
                case R.id.navigation_more:
                    fragmentManager.beginTransaction().hide(currentFragment).show(moreFragment).commit();
                    currentFragment = moreFragment;
                    return true;
            }
            // Ids outside the four cases also return true, which tells the view to mark the item
            // as selected.
            return true;
        }
    };

    @Override
    public void retry() {
        if ( HttpUtils.isNetworkAvailable( getApplicationContext() ) ) {
            // A new HomeFragment instance, not the homeFragment field; replace removes everything
            // in the container, including the no-connection fragment, before adding it.
            HomeFragment loadingFragment = new HomeFragment();
            Log.e("LoadingFragment", "");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Animations must be set before replace for the transaction to use them.
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.replace(R.id.fragment_container, loadingFragment).commit();
        } else {
            Toast.makeText(MainActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle( "Rate Us" );
        builder.setMessage( "Don't Forget to rate 5 star to make a better application !" );
        builder.setPositiveButton("Go Rate Now", ( dialogInterface, i ) -> {
            // The market: scheme targets the Play Store app; the catch below covers devices where
            // nothing handles it.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                // No Play Store app installed, open the store page in a browser
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            dialogInterface.dismiss();
            // Either button closes the activity, while dismissing the dialog any other way leaves
            // it open.
            finish();
        });
        builder.setNegativeButton("Exit", ( dialogInterface, i ) -> {
            dialogInterface.dismiss();
            finish();
        });
        builder.create();
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitymainbottom);
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(navigationListener);
        // Assigned before any transaction below and before a tab tap can reach the listener.
        fragmentManager = getSupportFragmentManager();
        NoConnectionFragment noConnectionFragment = new NoConnectionFragment();
        // After a recreation the restored fragments give way to the ones added below.
        for (Fragment restored : fragmentManager.getFragments()) {
            // commitNow applies each removal synchronously, so the container is empty before the
            // asynchronous adds below are queued.
            if (restored.getId() == R.id.fragment_container) fragmentManager.beginTransaction().remove(restored).commitNow();
        }

        // With no network none of the tabs are added; the container shows noConnectionFragment.
        if ( HttpUtils.isNetworkAvailable( this ) ) {
            // The three hidden tabs are added first and home last and unhidden, so home is the
            // only visible fragment, matching the initial currentFragment.
            fragmentManager.beginTransaction().add(R.id.fragment_container, moreFragment).hide(moreFragment).commit();
            fragmentManager.beginTransaction().add(R.id.fragment_container, listFragment).hide(listFragment).commit();
            fragmentManager.beginTransaction().add(R.id.fragment_container, searchFragment).hide(searchFragment).commit();
            fragmentManager.beginTransaction().add(R.id.fragment_container, homeFragment).commit();
        } else {
            // This fragment reaches retry through the NoConnectionListener interface that this
            // activity implements.
            fragmentManager.beginTransaction().add(R.id.fragment_container, noConnectionFragment).commit();
        }
    }

}
