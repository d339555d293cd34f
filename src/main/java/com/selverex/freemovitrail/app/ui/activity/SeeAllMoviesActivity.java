package com.selverex.freemovitrail.app.ui.activity;

import app.model2.TmdbMovie;
import app.movies.adapter.SeeAllMovieAdapter;
import app.ui.listener.SeeAllMoviesCallbackFour;
import app.ui.listener.SeeAllMoviesCallbackOne;
import app.ui.listener.SeeAllMoviesCallbackThree;
import app.ui.listener.SeeAllMoviesCallbackTwo;

import java.util.ArrayList;

/**
 * TMDB's film lists in a grid: 0 popular, 1 top rated, 2 upcoming, 3 now playing.
 */
public class SeeAllMoviesActivity extends SeeAllActivity<TmdbMovie, SeeAllMovieAdapter> {

    @Override
    protected String[] titles() {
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
        switch (list) {
            case 1:
                mediaApi.getTopRatedMovies(API_KEY, page).enqueue(new SeeAllMoviesCallbackTwo(this));
                break;
            case 2:
                mediaApi.getUpcoming(API_KEY, page).enqueue(new SeeAllMoviesCallbackThree(this));
                break;
            case 3:
                mediaApi.getNowPlaying(API_KEY, page).enqueue(new SeeAllMoviesCallbackFour(this));
                break;
            default:
                mediaApi.getPopularMovies(API_KEY, page).enqueue(new SeeAllMoviesCallbackOne(this));
                break;
        }
    }
}
