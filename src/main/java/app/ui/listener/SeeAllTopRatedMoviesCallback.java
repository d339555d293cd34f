/*
 * Handles the top-rated movie list response. It appends each result to the activity's items list,
 * then issues one notifyDataSetChanged so the adapter rebinds. Existing rows are kept: 20 existing
 * plus 20 new gives 40. On failure the list is left as it is.
 */
package app.ui.listener;

import app.model2.TmdbMovie;
import app.network.model.MovieListResponse;

import com.selverex.freemovitrail.app.ui.activity.SeeAllMoviesActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeeAllTopRatedMoviesCallback implements Callback<MovieListResponse> {

    public final SeeAllMoviesActivity activity;

    public SeeAllTopRatedMoviesCallback(SeeAllMoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MovieListResponse> call, Response<MovieListResponse> response) {
        MovieListResponse body = response.body();

        // Retrofit returns a null body for unsuccessful responses; that case and missing results
        // end here without changes.
        if (body == null || body.results == null) {
            return;
        }

        for (TmdbMovie listedMovie : body.results) {
            activity.items.add(listedMovie);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<MovieListResponse> call, Throwable t) {

    }
}
