/*
 * Shows the favourites stored in a local database as a three-column grid, with an empty-state
 * layout when there are none. onViewCreated creates the database object and sets up the grid's
 * size, layout manager and spacing; onResume runs after it and reloads every favourite each time
 * the fragment comes back to the foreground, then attaches a fresh adapter and toggles the empty
 * state. Every view lookup goes through getCachedView, a lazily built id-to-view map that
 * onDestroyView empties so views from a destroyed layout are never reused.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.FavouriteDatabase;
import app.model.DimenSpacingDecoration;
import app.model.MovieDetail;
import app.movies.adapter.FavoriteAdapter;

import com.selverex.freemovitrail.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class FavoriteFragment extends Fragment {
    public FavouriteDatabase repository;
    public ArrayList<MovieDetail> courses;
    public FavoriteAdapter courseAdapter;
    /**
     * Raw map from boxed view id to View; null until the first getCachedView call.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the layout being destroyed; without clearing, a recreated
        // layout would be served the old, detached views.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onViewCreated, which always precedes onResume; checkNotNull throws if that order
        // were broken.
        FavouriteDatabase database = this.repository;
        Intrinsics.checkNotNull(database);
        this.courses = database.getAllFavourites();
        ProgressBar progressBar = (ProgressBar)this.getCachedView(R.id.progressBar);
        Intrinsics.checkNotNull(progressBar);
        progressBar.setVisibility(View.GONE);
        // If the fragment is detached, getContext is null, the adapter stays null and the
        // checkNotNull on the adapter below throws.
        Context context = this.getContext();
        FavoriteAdapter adapter;
        if (context != null) {
            adapter = new FavoriteAdapter(context, this.courses);
        } else {
            adapter = null;
        }

        this.courseAdapter = adapter;
        RecyclerView recyclerView = (RecyclerView)this.getCachedView(R.id.vertical_courses_list);
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setAdapter((RecyclerView.Adapter)this.courseAdapter);
        int visibility;
        FavoriteAdapter currentAdapter = this.courseAdapter;
        Intrinsics.checkNotNull(currentAdapter);
        LinearLayout notFoundLayout;
        // An empty favourites table gives zero items, so the not-found layout is shown; any item
        // hides it.
        if (currentAdapter.getItemCount() == 0) {
            notFoundLayout = (LinearLayout)this.getCachedView(R.id.lyt_not_found);
            Intrinsics.checkNotNull(notFoundLayout);
            visibility = View.VISIBLE;
        } else {
            notFoundLayout = (LinearLayout)this.getCachedView(R.id.lyt_not_found);
            Intrinsics.checkNotNull(notFoundLayout);
            visibility = View.GONE;
        }

        notFoundLayout.setVisibility(visibility);
    }

    public FavoriteFragment() {
        // Passing the layout id lets the base Fragment inflate activity_favorite itself, which is
        // why this class has no onCreateView.
        super(R.layout.activity_favorite);
    }

    /**
     * Returns the map entry if present; otherwise looks the id up under the root view and stores
     * the result. Before the view exists, getView is null and null is returned without caching. A
     * null result from findViewById is stored but, being null, triggers a fresh lookup on the next
     * call.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(viewId);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = (AppCompatActivity)this.getActivity();
        Intrinsics.checkNotNull(activity);
        activity.getSupportActionBar();
        this.repository = new FavouriteDatabase(this.getContext());
        RecyclerView recyclerView = (RecyclerView)this.getCachedView(R.id.vertical_courses_list);
        recyclerView.setHasFixedSize(true);
        recyclerView = (RecyclerView)this.getCachedView(R.id.vertical_courses_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "vertical_courses_list");
        // Three columns per row.
        recyclerView.setLayoutManager( (RecyclerView.LayoutManager)(new GridLayoutManager(this.getContext(), 3)));
        Context context = this.getContext();
        DimenSpacingDecoration itemDecoration;
        if (context != null) {
            // Spacing comes from the item_offset dimension resource; with no context no decoration
            // is added.
            itemDecoration = new DimenSpacingDecoration(context, R.dimen.item_offset);
        } else {
            itemDecoration = null;
        }

        if (itemDecoration != null) {
            RecyclerView list = (RecyclerView)this.getCachedView(R.id.vertical_courses_list);
            list.addItemDecoration((RecyclerView.ItemDecoration) itemDecoration);
        }

    }
}
