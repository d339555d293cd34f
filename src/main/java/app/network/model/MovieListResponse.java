/*
 * Gson target that maps the JSON "results" array onto a list of TmdbMovie objects.
 */
package app.network.model;

import app.model2.TmdbMovie;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MovieListResponse implements Serializable {

    @SerializedName("results")
    public ArrayList<TmdbMovie> results;
}
