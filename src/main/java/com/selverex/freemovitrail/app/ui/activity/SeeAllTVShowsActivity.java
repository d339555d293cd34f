/*
 * Supplies SeeAllActivity's hooks for shows: the titles indexed by the "list" extra, the "tv"
 * segment of the base URL, the show adapter, and one Retrofit call per list. The callback of each
 * list appends its page to items and refreshes the grid.
 */
package com.selverex.freemovitrail.app.ui.activity;

import app.model2.TmdbTvShow;
import app.movies.adapter.SeeAllTvShowAdapter;
import app.ui.listener.SeeAllAiringTodayTvShowsCallback;
import app.ui.listener.SeeAllPopularTvShowsCallback;
import app.ui.listener.SeeAllOnTheAirTvShowsCallback;
import app.ui.listener.SeeAllTopRatedTvShowsCallback;

import java.util.ArrayList;

/**
 * TMDB's show lists in a grid: 0 popular, 1 top rated, 2 on the air, 3 airing today.
 */
public class SeeAllTVShowsActivity extends SeeAllActivity<TmdbTvShow, SeeAllTvShowAdapter> {

    @Override
    protected String[] titles() {
        // The index of each title must match the case in loadPage that fetches the same list, for
        // example 3 with airing today.
        return new String[] {"Popular TV Shows", "Top Rated TV Shows", "On The Air", "Airing Today"};
    }

    @Override
    protected String path() {
        return "tv";
    }

    @Override
    protected SeeAllTvShowAdapter newAdapter(ArrayList<TmdbTvShow> items) {
        return new SeeAllTvShowAdapter(items, this);
    }

    @Override
    public void loadPage(int page) {
        // Any list number other than 1 to 3, including the default 0, falls through to popular
        // shows. A new callback is made for each page, and each one appends to the same items.
        switch (list) {
            case 1:
                mediaApi.getTopRatedTv(API_KEY, page).enqueue(new SeeAllTopRatedTvShowsCallback(this));
                break;
            case 2:
                mediaApi.getOnTheAirTv(API_KEY, page).enqueue(new SeeAllOnTheAirTvShowsCallback(this));
                break;
            case 3:
                mediaApi.getAiringToday(API_KEY, page).enqueue(new SeeAllAiringTodayTvShowsCallback(this));
                break;
            default:
                mediaApi.getPopularTv(API_KEY, page).enqueue(new SeeAllPopularTvShowsCallback(this));
                break;
        }
    }
}
