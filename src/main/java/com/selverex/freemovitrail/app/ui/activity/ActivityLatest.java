/*
 * Shows a three-column grid of recently added movies, loaded through MovieViewModel with the
 * "&latest" query and drawn in the same layout as the genre screen. onCreate registers
 * itemsObserver on the ViewModel's movies LiveData and starts the load, then creates the adapter
 * held in a plain field. The ViewModel drives the progress bar and error toasts through the
 * MovieView callbacks. itemsObserver appends each batch to the adapter's list and shows the
 * not-found layout while the list stays empty.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DimenSpacingDecoration;
import app.util.HttpUtils;
import app.model2.MovieData;
import app.model2.MovieView;
import app.model2.MovieViewModel;
import app.movies.adapter.MovieDataAdapter;

import com.selverex.freemovitrail.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import com.androidnetworking.AndroidNetworking;

public final class ActivityLatest extends AppCompatActivity implements MovieView {

    /**
     * Assigned near the end of onCreate. itemsObserver reads it without a check and relies on
     * LiveData dispatching only after the activity is started.
     */
    public MovieDataAdapter adapter;
    public MovieViewModel viewModel;
    public HashMap<Integer, View> viewCache;

    public final Observer<ArrayList<MovieData>> itemsObserver = new Observer<ArrayList<MovieData>>() {
        @Override
        public void onChanged(ArrayList<MovieData> results) {
            // Each non-null batch is added to what the adapter already holds, so two emissions of
            // 10 items show 20 cells; a null emission is ignored.
            if (results != null) {
                ArrayList items = adapter.movies;
                if (items != null) {
                    items.addAll(results);
                }
                adapter.notifyDataSetChanged();
                LinearLayout layout = (LinearLayout) findCachedViewById(R.id.lyt_not_found);
                // Driven by the adapter's count after the append, not by the batch size.
                layout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre);
        setTitle("Recently Added");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Reuses the same ActionBar reference, so both flags are set only when the activity has an
        // action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        AndroidNetworking.initialize(getApplicationContext());
        viewModel = ViewModelProviders.of(this).get(MovieViewModel.class);
        viewModel.movies.observe(ActivityLatest.this, itemsObserver);
        // The query fragment "&latest" selects the list. Passing the activity lets the ViewModel
        // call the MovieView callbacks below.
        viewModel.loadMovies("&latest", ActivityLatest.this);
        LinearLayout layout = (LinearLayout) findCachedViewById(R.id.lyt_not_found);
        // Starts hidden so that nothing reports an empty list before the first result arrives.
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        ((RecyclerView) findCachedViewById(R.id.vertical_courses_list)).setHasFixedSize(true);
        ((RecyclerView) findCachedViewById(R.id.vertical_courses_list)).setLayoutManager(new GridLayoutManager(ActivityLatest.this, 3));
        ((RecyclerView) findCachedViewById(R.id.vertical_courses_list)).addItemDecoration(new DimenSpacingDecoration(ActivityLatest.this, R.dimen.item_offset));
        adapter = new MovieDataAdapter(ActivityLatest.this);
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.vertical_courses_list);
        list.setAdapter(adapter);
    }

    // Looks up a view by id once and caches it
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A view not found is stored as null, so each later request for that id repeats
        // findViewById.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        // Without a network the generic message shows for any error. With one, only a socket
        // timeout is reported and other failures leave no toast.
        boolean isOnline = HttpUtils.isNetworkAvailable(this);
        if (isOnline) {
            if (throwable instanceof SocketTimeoutException) {
                Toast.makeText(ActivityLatest.this, getResources().getString(R.string.timeout), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(ActivityLatest.this, getResources().getString(R.string.message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        // Completion hides the progress bar and shows the list however many items arrived.
        ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.vertical_courses_list);
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Treats the action-bar up arrow as a back press.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
