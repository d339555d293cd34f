package app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A TMDB film as its lists and search answer it: the title and poster path the rows show. No
 * serialVersionUID is declared, so the runtime derives one from the class.
 */
public class TmdbMovie implements Serializable {
	@SerializedName("title")
	public String title;
	@SerializedName("poster_path")
	public String posterPath;


	public TmdbMovie() {
	}

}
