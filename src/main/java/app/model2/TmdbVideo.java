package app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A TMDB trailer as its video list answers it: the YouTube key and the name the rows show. No
 * serialVersionUID is declared, so the runtime derives one.
 */
public class TmdbVideo implements Serializable {
    @SerializedName("key")
    public String key;
    @SerializedName("name")
    public String name;
}
