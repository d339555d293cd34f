/*
 * Outer wrapper of the movie list JSON: Gson reads the array under key "GTEMPAT" into movies.
 * equals and hashCode delegate to the list, so two responses without the key are equal and hash to
 * 0.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MovieResponse {
    @SerializedName("GTEMPAT")
    @Expose
    public ArrayList<MovieData> movies = null;

    @Override
    public String toString() {
        return "MovieResponse(movies=" + this.movies + ")";
    }

    @Override
    public int hashCode() {
        ArrayList<MovieData> value = this.movies;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MovieResponse) {
                MovieResponse other = (MovieResponse)o;
                if (Intrinsics.areEqual(this.movies, other.movies)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
