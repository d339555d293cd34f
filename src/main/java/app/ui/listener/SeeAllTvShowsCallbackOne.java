package app.ui.listener;

import app.model2.SerializableMarker;
import app.network.model.TvShowListResponse;

import com.selverex.freemovitrail.app.ui.activity.SeeAllTVShowsActivity;

import k.d_2;
import k.e0;
import k.f_2;

/**
 * Appends fetched TV shows to the activity's list.
 */
public class SeeAllTvShowsCallbackOne implements f_2<TvShowListResponse> {

    public final SeeAllTVShowsActivity activity;

    public SeeAllTvShowsCallbackOne(SeeAllTVShowsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(d_2<TvShowListResponse> call, e0<TvShowListResponse> response) {
        TvShowListResponse body = response.b;

        // With no body or no results, the list and adapter are left untouched.
        if (body == null || body.results == null) {
            return;
        }

        for (SerializableMarker stub : body.results) {
            // Items are appended, never cleared, so each success grows the list.
            activity.items.add(stub);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void a(d_2<TvShowListResponse> call, Throwable t) {

    }
}
