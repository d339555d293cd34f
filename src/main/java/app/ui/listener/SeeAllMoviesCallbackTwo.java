package app.ui.listener;

import app.model2.SerializableStub;
import app.network.model.MovieListResponse;

import com.selverex.freemovitrail.app.ui.activity.SeeAllMoviesActivity;

import k.d_2;
import k.e0;
import k.f_2;

/**
 * Appends fetched movies to the activity's list.
 */
public class SeeAllMoviesCallbackTwo implements f_2<MovieListResponse> {

    public final SeeAllMoviesActivity activity;

    public SeeAllMoviesCallbackTwo(SeeAllMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<MovieListResponse> call, e0<MovieListResponse> response) {
        MovieListResponse body = response.b;

        // With no body or no results, the list and adapter are left untouched.
        if (body == null || body.results == null) {
            return;
        }

        for (SerializableStub stub : body.results) {
            // Items are appended, never cleared, so each success grows the list.
            activity.items.add(stub);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void a(d_2<MovieListResponse> call, Throwable t) {

    }
}
