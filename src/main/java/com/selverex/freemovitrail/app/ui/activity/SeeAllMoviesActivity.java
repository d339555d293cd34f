package com.selverex.freemovitrail.app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.EndlessScrollListener;
import app.model2.SerializableStub;
import app.movies.adapter.SeeAllMovieAdapter;
import app.remote.api.MediaApi;
import app.ui.listener.SeeAllMoviesCallbackFour;
import app.ui.listener.SeeAllMoviesCallbackOne;
import app.ui.listener.SeeAllMoviesCallbackThree;
import app.ui.listener.SeeAllMoviesCallbackTwo;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One of TMDB's film lists in a grid. The int extra "list" picks it (0 popular, 1 top rated, 2 upcoming, 3 now playing), the first by default; further pages load as the grid
 * scrolls, each appended by its SeeAllMoviesCallback class.
 */
public class SeeAllMoviesActivity extends AppCompatActivity {

    public static final String API_KEY = "YOUR_TMDB_API_KEY";
    public static final String[] TITLES = {"Popular Movies", "Top Rated Movies", "Upcoming Movies", "Now Playing"};

    public ArrayList<SerializableStub> items;
    public SeeAllMovieAdapter adapter;
    public MediaApi mediaApi;
    public int list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        list = getIntent().getIntExtra("list", 0);
        setTitle(TITLES[list]);
        items = new ArrayList<>();
        adapter = new SeeAllMovieAdapter(items, this);
        RecyclerView grid = findViewById(R.id.seeAllRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(adapter);
        mediaApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("tmdb.baseUrl", "https://api.themoviedb.org/3/") + "movie/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MediaApi.class);
        loadPage(1);
        grid.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadPage(page);
            }
        });
    }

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
