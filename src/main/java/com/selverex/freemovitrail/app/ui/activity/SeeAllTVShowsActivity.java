package com.selverex.freemovitrail.app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.EndlessScrollListener;
import app.model2.SerializableMarker;
import app.movies.adapter.SeeAllTvShowAdapter;
import app.remote.api.MediaApi;
import app.ui.listener.SeeAllTvShowsCallbackFour;
import app.ui.listener.SeeAllTvShowsCallbackOne;
import app.ui.listener.SeeAllTvShowsCallbackThree;
import app.ui.listener.SeeAllTvShowsCallbackTwo;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One of TMDB's show lists in a grid. The int extra "list" picks it (0 popular, 1 top rated, 2 on the air, 3 airing today), the first by default; further pages load as the grid
 * scrolls, each appended by its SeeAllTvShowsCallback class.
 */
public class SeeAllTVShowsActivity extends AppCompatActivity {

    public static final String API_KEY = "YOUR_TMDB_API_KEY";
    public static final String[] TITLES = {"Popular TV Shows", "Top Rated TV Shows", "On The Air", "Airing Today"};

    public ArrayList<SerializableMarker> items;
    public SeeAllTvShowAdapter adapter;
    public MediaApi mediaApi;
    public int list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        list = getIntent().getIntExtra("list", 0);
        setTitle(TITLES[list]);
        items = new ArrayList<>();
        adapter = new SeeAllTvShowAdapter(items, this);
        RecyclerView grid = findViewById(R.id.seeAllRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(adapter);
        mediaApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("tmdb.baseUrl", "https://api.themoviedb.org/3/") + "tv/")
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
                mediaApi.getTopRatedTv(API_KEY, page).enqueue(new SeeAllTvShowsCallbackTwo(this));
                break;
            case 2:
                mediaApi.getOnTheAirTv(API_KEY, page).enqueue(new SeeAllTvShowsCallbackThree(this));
                break;
            case 3:
                mediaApi.getAiringToday(API_KEY, page).enqueue(new SeeAllTvShowsCallbackFour(this));
                break;
            default:
                mediaApi.getPopularTv(API_KEY, page).enqueue(new SeeAllTvShowsCallbackOne(this));
                break;
        }
    }
}
