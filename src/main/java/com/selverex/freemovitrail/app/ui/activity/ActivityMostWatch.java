/*
 * Shows a three-column grid of the most watched movies, requested from MovieViewModel with the
 * "&mostwatch" query. onCreate subscribes itemsObserver to the ViewModel's movies LiveData and
 * starts the load. It then builds the grid and stores its adapter in a notNull delegate read
 * through getAdapter. The ViewModel reports progress, failure and completion through the MovieView
 * callbacks, while itemsObserver appends each batch to the adapter and toggles the not-found
 * layout. Views are fetched through findCachedViewById, which keeps them in viewCache.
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

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import com.androidnetworking.AndroidNetworking;

public final class ActivityMostWatch extends AppCompatActivity implements MovieView {

    // Property metadata for the delegated adapter property
    public static final KProperty<?>[] delegatedProperties;

    public MovieViewModel viewModel;
    public HashMap<Integer, View> viewCache;

    /**
     * Until onCreate calls setValue, any getValue on this delegate throws IllegalStateException.
     */
    public final ReadWriteProperty<Object, MovieDataAdapter> adapter = Delegates.INSTANCE.notNull();

    public final Observer<ArrayList<MovieData>> itemsObserver = new Observer<ArrayList<MovieData>>() {
        @Override
        public void onChanged(ArrayList<MovieData> results) {
            // Batches accumulate: 8 items already shown plus a batch of 4 gives 12. A null batch
            // skips everything, including the empty check.
            if (results != null) {
                MovieDataAdapter movieAdapter = getAdapter();
                ArrayList items = movieAdapter.movies;
                if (items != null) {
                    items.addAll(results);
                }
                movieAdapter.notifyDataSetChanged();
                LinearLayout layout = (LinearLayout) findCachedViewById(R.id.lyt_not_found);
                // The count is read again after notifyDataSetChanged so the not-found layout
                // reflects the combined list.
                layout.setVisibility(getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    };

    static {
        KProperty<?>[] properties = new KProperty<?>[1];
        // The name and signature text only label this reference; the delegate uses the name in its
        // exception message.
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(ActivityMostWatch.class, "adapter",
                "getAdapter()Lcom/selverex/freemovitrail/app/ui/adapter/AdapterHomeKt;", 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_genre);
        setTitle("Most Watched");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        AndroidNetworking.initialize(getApplicationContext());
        viewModel = ViewModelProviders.of(this).get(MovieViewModel.class);
        // Registering before the adapter exists works because LiveData dispatches only once the
        // activity is started, after this method has stored the adapter.
        viewModel.movies.observe(this, itemsObserver);
        // Passing the activity as the MovieView lets the ViewModel show and hide the progress bar
        // and report errors.
        viewModel.loadMovies("&mostwatch", this);
        LinearLayout layout = (LinearLayout) findCachedViewById(R.id.lyt_not_found);
        // Hidden at start; itemsObserver sets its state after each batch.
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        ((RecyclerView) findCachedViewById(R.id.vertical_courses_list)).setHasFixedSize(true);
        ((RecyclerView) findCachedViewById(R.id.vertical_courses_list)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) findCachedViewById(R.id.vertical_courses_list)).addItemDecoration(new DimenSpacingDecoration(this, R.dimen.item_offset));
        MovieDataAdapter movieAdapter = new MovieDataAdapter(this);
        // After this call getAdapter returns movieAdapter, which the list and itemsObserver share.
        adapter.setValue(this, delegatedProperties[0], movieAdapter);
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.vertical_courses_list);
        list.setAdapter(getAdapter());
        findViewById(R.id.adView);
    }

    public final MovieDataAdapter getAdapter() {
        return adapter.getValue(this, delegatedProperties[0]);
    }

    // Looks up a view by id once and caches it
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing view is cached as null, so this check repeats the lookup on every later call
        // for that id.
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
        // Offline, any error shows the generic message. Online, only a SocketTimeoutException
        // shows the timeout text, and other throwables show nothing.
        boolean isOnline = HttpUtils.isNetworkAvailable(this);
        if (isOnline) {
            if (throwable instanceof SocketTimeoutException) {
                Toast.makeText(ActivityMostWatch.this, getResources().getString(R.string.timeout), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(ActivityMostWatch.this, getResources().getString(R.string.message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        // Hides the progress bar and reveals the list; whether the not-found layout shows stays
        // with itemsObserver.
        ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.vertical_courses_list);
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onCreate behaves like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
