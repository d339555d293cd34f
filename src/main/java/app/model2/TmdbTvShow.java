package app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A TMDB show as its lists and search answer it: the name and poster path the rows show. No
 * serialVersionUID is declared, so the runtime derives one.
 */
public class TmdbTvShow implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("poster_path")
    public String posterPath;
}
