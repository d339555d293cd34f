package com.selverex.freemovitrail.app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.EndlessScrollListener;
import app.remote.api.MediaApi;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the two see-all screens share: one of TMDB's lists in a three-column grid, picked by the
 * int extra "list" (the first by default), with further pages loaded as the grid scrolls; the
 * callback of each list appends its page to items and notifies adapter.
 */
public abstract class SeeAllActivity<T, A extends RecyclerView.Adapter> extends AppCompatActivity {
    public static final String API_KEY = "YOUR_TMDB_API_KEY";

    public ArrayList<T> items;
    public A adapter;
    public MediaApi mediaApi;
    public int list;

    /** The screen's title for each list. */
    protected abstract String[] titles();

    /** TMDB's path of the lists, "movie" or "tv". */
    protected abstract String path();

    protected abstract A newAdapter(ArrayList<T> items);

    /** Requests one page of the chosen list. */
    public abstract void loadPage(int page);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        list = getIntent().getIntExtra("list", 0);
        setTitle(titles()[list]);
        items = new ArrayList<>();
        adapter = newAdapter(items);
        RecyclerView grid = findViewById(R.id.seeAllRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        grid.setLayoutManager(layoutManager);
        grid.setAdapter(adapter);
        mediaApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("tmdb.baseUrl", "https://api.themoviedb.org/3/") + path() + "/")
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
}
