/*
 * Gson target mapping the JSON "results" array to a TmdbTvShow list, null when the key is absent.
 */
package app.network.model;

import app.model2.TmdbTvShow;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TvShowListResponse {

    @SerializedName("results")
    public ArrayList<TmdbTvShow> results;
}
