package app.model2;

/**
 * A genre of a TMDB film's details. Has no fields and no behaviour. The explicit constructor takes
 * no arguments.
 */
public class TmdbGenre {

	public TmdbGenre() {
	}

}
