/*
 * Handles the airing-today TV list response. It appends every show in results to the activity's
 * items list, then redraws the adapter once. Appending means repeated responses accumulate: 20
 * shown plus 20 received gives 40. A failed call is ignored and leaves the list as it was.
 */
package app.ui.listener;

import app.model2.TmdbTvShow;
import app.network.model.TvShowListResponse;

import com.selverex.freemovitrail.app.ui.activity.SeeAllTVShowsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeeAllAiringTodayTvShowsCallback implements Callback<TvShowListResponse> {

    public final SeeAllTVShowsActivity activity;

    public SeeAllAiringTodayTvShowsCallback(SeeAllTVShowsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<TvShowListResponse> call, Response<TvShowListResponse> response) {
        TvShowListResponse body = response.body();

        // Retrofit's body() is null for unsuccessful responses, so those and a missing results key
        // end here silently.
        if (body == null || body.results == null) {
            return;
        }

        for (TmdbTvShow listedShow : body.results) {
            activity.items.add(listedShow);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<TvShowListResponse> call, Throwable t) {

    }
}
