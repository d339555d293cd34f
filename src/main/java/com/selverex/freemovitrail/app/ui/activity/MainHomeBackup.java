/*
 * Sets up a toolbar, a ViewPager with tabs built from MainPagerAdapter, and a search floating
 * button that unfolds two labelled sub-buttons over a translucent overlay. The expanded flag is
 * the only state. Each tap on the main button runs the opposite branch and flips the flag, keeping
 * icon, overlay, labels and sub-button clickability in step. The sub-buttons open the movie and
 * TV-show search screens, and the see-all callback opens the film list.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.fragment.MovieInfoFragment;
import app.movies.adapter.MainPagerAdapter;
import app.ui.listener.MainTabSelectedListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.selverex.freemovitrail.R;

public class MainHomeBackup extends AppCompatActivity implements MovieInfoFragment.SeeAllListener {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View translucentView;
    /**
     * False means collapsed, so the first tap on searchFab runs the opening branch.
     */
    public boolean expanded = false;
    public FloatingActionButton searchFab, searchMovieFab, searchTvShowFab;
    public TextView searchMovieText, searchShowText;
    public Animation fabOpenAnimation, fabCloseAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home_backup);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(R.string.app_name);

        translucentView = findViewById(R.id.translucentV);

        tabLayout = findViewById(R.id.mainTL);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.containerVP);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        // Added after setupWithViewPager, so it runs alongside the tab-to-page listener that call
        // installs.
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));

        searchFab = findViewById(R.id.searchFAB);
        searchMovieFab = findViewById(R.id.searchMovieFabButton);
        searchTvShowFab = findViewById(R.id.searchTvShowFabButton);

        searchMovieText = findViewById(R.id.searchMovieTV);
        searchShowText = findViewById(R.id.searchShowTV);

        // Each animation is loaded once and shared by the two buttons and two labels that play it
        // together.
        fabOpenAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        fabCloseAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_close);

        searchFab.setOnClickListener(view -> {
            // Collapse: hide the overlay, restore the search icon, play the close animation on
            // both sub-buttons and labels, and stop the sub-buttons taking taps.
            if (expanded) {
                translucentView.setVisibility(View.GONE);
                searchFab.setImageResource(R.drawable.ic_search_black_24dp);

                searchMovieFab.startAnimation(fabCloseAnimation);
                searchTvShowFab.startAnimation(fabCloseAnimation);

                // Labels go INVISIBLE rather than GONE, so they keep their layout space.
                searchMovieText.setVisibility(View.INVISIBLE);
                searchShowText.setVisibility(View.INVISIBLE);

                searchMovieText.startAnimation(fabCloseAnimation);
                searchShowText.startAnimation(fabCloseAnimation);

                searchMovieFab.setClickable(false);
                searchTvShowFab.setClickable(false);
                expanded = false;
            } else {
                // Expand mirrors the branch above with the open animation, the close icon and a
                // visible overlay.
                translucentView.setVisibility(View.VISIBLE);
                searchFab.setImageResource(R.drawable.ic_close);

                searchMovieFab.startAnimation(fabOpenAnimation);
                searchTvShowFab.startAnimation(fabOpenAnimation);

                searchMovieText.setVisibility(View.VISIBLE);
                searchShowText.setVisibility(View.VISIBLE);

                searchMovieText.startAnimation(fabOpenAnimation);
                searchShowText.startAnimation(fabOpenAnimation);

                searchMovieFab.setClickable(true);
                searchTvShowFab.setClickable(true);
                expanded = true;
            }
        });

        // Opening a search screen leaves the menu expanded; expanded is not reset here.
        searchMovieFab.setOnClickListener(view -> {
            Intent movieIntent = new Intent();
            movieIntent.setClass(MainHomeBackup.this, SearchMovieActivity.class);
            startActivity(movieIntent);
        });

        searchTvShowFab.setOnClickListener(view -> {
            Intent showIntent = new Intent();
            showIntent.setClass(MainHomeBackup.this, SearchTVShowsActivity.class);
            startActivity(showIntent);
        });
    }

    /**
     * The INFO tab's see-all opens the first film list.
     */
    @Override
    public void onSeeAllClick() {
        startActivity(new Intent(this, SeeAllMoviesActivity.class));
    }
}
