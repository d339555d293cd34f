/*
 * Searches TV shows page by page into a three-column grid, built the same way as
 * SearchMovieActivity but with TmdbTvShow items and the searchTv endpoint. Submitting loads page 1
 * and installs a scroll listener that fetches further pages of that query. Responses replace the
 * list on page 1 and extend it afterwards. Unlike the movie screen, the grid is cleared only when
 * the query text becomes empty, and the spinner is made INVISIBLE rather than GONE when a reply
 * arrives.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.api.MediaApi;
import app.video.sources.ParserUtils;
import app.model.EndlessScrollListener;
import app.model.UniformSpacingDecoration;
import app.model2.TmdbTvShow;
import app.network.model.TvShowListResponse;
import app.model.GridSpacingDecoration;
import app.movies.adapter.SearchTvShowAdapter;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Callback;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * TV-show counterpart of SearchMovieActivity: same layout and grid setup, but calls searchTv and
 * holds TmdbTvShow items.
 */
public class SearchTVShowsActivity extends AppCompatActivity {

    public ImageButton backButton;
    public SearchView searchView;
    public ProgressBar progressBar;
    public RecyclerView resultsView;
    /**
     * Backs the adapter created in onCreate; each change is followed by notifyDataSetChanged.
     */
    public ArrayList<TmdbTvShow> results;
    public SearchTvShowAdapter adapter;
    /**
     * Replaced on each submit so that results of older queries stop paging in.
     */
    public EndlessScrollListener endlessScrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = findViewById(R.id.search_view);
        searchView.setQueryHint("Search TVShows");
        searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Keeps the existing IME options and adds the search action plus flags that prevent a
        // fullscreen or extracted editor.
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        progressBar = findViewById(R.id.progressBar);
        resultsView = findViewById(R.id.searchResultsRV);
        backButton = findViewById(R.id.searchback);

        results = new ArrayList<>();
        adapter = new SearchTvShowAdapter(results, SearchTVShowsActivity.this);

        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing);
        // Uniform spacing from the spacing dimen and a 3-column grid spacing of 2 dp are both
        // applied.
        resultsView.addItemDecoration(new UniformSpacingDecoration(spacingInPixels));
        // The column count of 3 must agree with the 3 given to GridSpacingDecoration below.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        resultsView.addItemDecoration(new GridSpacingDecoration(3, ParserUtils.dpToPx(this, 2), true));
        resultsView.setLayoutManager(layoutManager);
        resultsView.setAdapter(adapter);

        // Takes the searchable configuration declared for this activity.
        searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Loads page 1 first, then swaps the paging listener for one bound to this query.
                searchShows(SearchTVShowsActivity.this, query, 1);
                resultsView.removeOnScrollListener(endlessScrollListener);
                endlessScrollListener = new EndlessScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        searchShows(SearchTVShowsActivity.this, query, page);
                    }
                };
                // The earlier submit's listener was taken off above, so only this query pages
                // in.
                resultsView.addOnScrollListener(endlessScrollListener);
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty query clears the grid; edited text keeps the old results until the
                // next submit. Example: clearing "lost" hides the grid, while changing it to "los"
                // leaves the grid as it was.
                if (TextUtils.isEmpty(newText)) {
                    resultsView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    results.clear();
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Calls super first; then only ACTION_SEARCH intents with a non-empty query run a search.
        super.onNewIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            final String query = intent.getStringExtra(SearchManager.QUERY);
            if (!TextUtils.isEmpty(query)) {
                // Sets the text without submitting, so searchShows is called directly for page 1.
                searchView.setQuery(query, false);
                searchShows(query, 1);
            }
        }
    }

    /**
     * Static forwarder used from the anonymous listeners.
     */
    public static void searchShows(SearchTVShowsActivity activity, String query, int pageNo) {
        activity.searchShows(query, pageNo);
    }

    public final void searchShows(String query, int pageNo) {
        // Only page 1 shows the spinner.
        if (pageNo == 1) progressBar.setVisibility(View.VISIBLE);
        resultsView.setVisibility(View.VISIBLE);
        searchView.clearFocus();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(System.getProperty("tmdb.baseUrl", "https://api.themoviedb.org/3/") + "search/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        MediaApi mediaApi = retrofitBuilder.build().create(MediaApi.class);
        mediaApi.searchTv("YOUR_TMDB_API_KEY",query,pageNo)
                .enqueue(new Callback<TvShowListResponse>() {
                    @Override
                    public void onResponse(Call<TvShowListResponse> call, Response<TvShowListResponse> response) {
                        // INVISIBLE keeps the bar's layout space, unlike the GONE used in
                        // SearchMovieActivity.
                        progressBar.setVisibility(View.INVISIBLE);
                        // Non-2xx replies have a null body in Retrofit and leave the list as it
                        // is.
                        if (response.body() == null) return;
                        ArrayList<TmdbTvShow> responseResults = response.body().results;
                        if (responseResults == null) return;
                        // A new search's first page replaces the earlier results.
                        if (pageNo == 1) results.clear();
                        // Appends each show in reply order after the earlier pages.
                        for (TmdbTvShow listedShow : responseResults) {
                            results.add(listedShow);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<TvShowListResponse> call, Throwable t) {
                        progressBar.setVisibility(View.INVISIBLE);
                        // Network or conversion failures only show a toast; the current results
                        // stay.
                        Toast.makeText(SearchTVShowsActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                });

        // Reassigned with an equivalent listener on every search.
        backButton.setOnClickListener(v -> onBackPressed());
    }

}
