/*
 * Shows a three-column grid of movies for one category, whose id and display name arrive as the
 * "Id" and "name" intent extras. onCreate subscribes itemsObserver to the MovieViewModel's movies
 * LiveData and starts the load with a "&cat_id=" query. It then builds the grid and stores its
 * adapter in a notNull delegate, which getAdapter reads. The ViewModel reports progress, failure
 * and completion back through the MovieView callbacks. itemsObserver appends each batch to the
 * adapter and toggles the not-found layout, and views are fetched through findCachedViewById,
 * which fills viewCache lazily.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.content.Intent;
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

public final class ActivityGenre extends AppCompatActivity implements MovieView {

    // Property metadata for the delegated adapter property
    public static final KProperty<?>[] delegatedProperties;

    public String genreId;
    public String genreName;
    public MovieViewModel viewModel;
    public HashMap<Integer, View> viewCache;

    /**
     * Reading through this delegate before onCreate has set it throws IllegalStateException, so
     * getAdapter only works once onCreate has run.
     */
    public final ReadWriteProperty<Object, MovieDataAdapter> adapter = Delegates.INSTANCE.notNull();

    public final Observer<ArrayList<MovieData>> itemsObserver = new Observer<ArrayList<MovieData>>() {
        @Override
        public void onChanged(ArrayList<MovieData> results) {
            // Results are appended to the adapter's existing list rather than replacing it, so
            // every emission grows the grid. For example, an empty list plus 12 results shows 12
            // cells and hides lyt_not_found, while a first batch of 0 shows it. A null emission
            // changes nothing.
            if (results != null) {
                MovieDataAdapter movieAdapter = getAdapter();
                ArrayList items = movieAdapter.movies;
                // If the adapter has no backing list the batch is dropped, but the refresh and the
                // empty check still run.
                if (items != null) {
                    items.addAll(results);
                }
                movieAdapter.notifyDataSetChanged();
                LinearLayout layout = (LinearLayout) findCachedViewById(R.id.lyt_not_found);
                layout.setVisibility(getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    };

    static {
        KProperty<?>[] properties = new KProperty<?>[1];
        // The name and signature text only label this reference; the delegate uses the name in its
        // exception message.
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(ActivityGenre.class, "adapter",
                "getAdapter()Lcom/selverex/freemovitrail/app/ui/adapter/AdapterHomeKt;", 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_genre);
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, and StringBuilder.append then adds
        // the text null to the query.
        genreId = intent.getStringExtra("Id");
        genreName = intent.getStringExtra("name");
        setTitle(genreName);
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
        // The observer is registered before the adapter exists. LiveData delivers values only once
        // the activity is started, which comes after onCreate has stored the adapter below.
        viewModel.movies.observe(this, itemsObserver);
        // For genreId "7" the query is "&cat_id=7". Passing this lets the ViewModel call
        // showLoading, showError and onComplete.
        viewModel.loadMovies(new StringBuilder("&cat_id=").append(genreId).toString(), this);
        LinearLayout layout = (LinearLayout) findCachedViewById(R.id.lyt_not_found);
        // Hidden at start so that only the first emission decides whether the list is empty.
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        ((RecyclerView) findCachedViewById(R.id.vertical_courses_list)).setHasFixedSize(true);
        ((RecyclerView) findCachedViewById(R.id.vertical_courses_list)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) findCachedViewById(R.id.vertical_courses_list)).addItemDecoration(new DimenSpacingDecoration(this, R.dimen.item_offset));
        MovieDataAdapter movieAdapter = new MovieDataAdapter(this);
        // From here on, getAdapter returns movieAdapter, which the list and itemsObserver share.
        adapter.setValue(this, delegatedProperties[0], movieAdapter);
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.vertical_courses_list);
        list.setAdapter(getAdapter());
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
        // A missing view is cached as null, so this check sends every later request for that id
        // back to findViewById.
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
        // Offline, the generic message shows for any throwable. Online, only a
        // SocketTimeoutException shows the timeout text, and other errors show no toast.
        boolean isOnline = HttpUtils.isNetworkAvailable(this);
        if (isOnline) {
            if (throwable instanceof SocketTimeoutException) {
                Toast.makeText(ActivityGenre.this, getResources().getString(R.string.timeout), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(ActivityGenre.this, getResources().getString(R.string.message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        // Ends the load by hiding the progress bar and revealing the list; the not-found state is
        // left to itemsObserver.
        ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.vertical_courses_list);
        list.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow enabled in onCreate acts like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
