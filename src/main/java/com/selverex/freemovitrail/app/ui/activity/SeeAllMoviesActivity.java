/*
 * Supplies SeeAllActivity's hooks for films: the titles indexed by the "list" extra, the "movie"
 * segment of the base URL, the movie adapter, and one Retrofit call per list. The callback of each
 * list appends its page to items and refreshes the grid.
 */
package com.selverex.freemovitrail.app.ui.activity;

import app.model2.TmdbMovie;
import app.movies.adapter.SeeAllMovieAdapter;
import app.ui.listener.SeeAllNowPlayingMoviesCallback;
import app.ui.listener.SeeAllPopularMoviesCallback;
import app.ui.listener.SeeAllUpcomingMoviesCallback;
import app.ui.listener.SeeAllTopRatedMoviesCallback;

import java.util.ArrayList;

/**
 * TMDB's film lists in a grid: 0 popular, 1 top rated, 2 upcoming, 3 now playing.
 */
public class SeeAllMoviesActivity extends SeeAllActivity<TmdbMovie, SeeAllMovieAdapter> {

    @Override
    protected String[] titles() {
        // The index of each title must match the case in loadPage that fetches the same list, for
        // example 2 with upcoming.
        return new String[] {"Popular Movies", "Top Rated Movies", "Upcoming Movies", "Now Playing"};
    }

    @Override
    protected String path() {
        return "movie";
    }

    @Override
    protected SeeAllMovieAdapter newAdapter(ArrayList<TmdbMovie> items) {
        return new SeeAllMovieAdapter(items, this);
    }

    @Override
    public void loadPage(int page) {
        // Any list number other than 1 to 3, including the default 0, falls through to popular
        // films. A new callback is made for each page, and each one appends to the same items.
        switch (list) {
            case 1:
                mediaApi.getTopRatedMovies(API_KEY, page).enqueue(new SeeAllTopRatedMoviesCallback(this));
                break;
            case 2:
                mediaApi.getUpcoming(API_KEY, page).enqueue(new SeeAllUpcomingMoviesCallback(this));
                break;
            case 3:
                mediaApi.getNowPlaying(API_KEY, page).enqueue(new SeeAllNowPlayingMoviesCallback(this));
                break;
            default:
                mediaApi.getPopularMovies(API_KEY, page).enqueue(new SeeAllPopularMoviesCallback(this));
                break;
        }
    }
}
