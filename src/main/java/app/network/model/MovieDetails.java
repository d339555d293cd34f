/*
 * Carries movie detail values; Gson fills each public field from the JSON key named in its
 * @SerializedName annotation and leaves absent keys at null or zero.
 */
package app.network.model;

import app.model2.TmdbGenre;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MovieDetails {

    @SerializedName("release_date")
    public String releaseDate;

    @SerializedName("runtime")
    public int runtime;

    @SerializedName("genres")
    public ArrayList<TmdbGenre> genres;

    /**
     * Budget and revenue are long rather than int, so values past about 2.1 billion still fit.
     */
    @SerializedName("budget")
    public long budget;

    @SerializedName("revenue")
    public long revenue;

    @SerializedName("overview")
    public String overview;
}
