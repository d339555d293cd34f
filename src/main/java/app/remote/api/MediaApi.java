package app.remote.api;

import app.network.model.MovieCredits;
import app.network.model.MovieDetails;
import app.network.model.MovieListResponse;
import app.network.model.MovieVideos;
import app.network.model.TvShowCredits;
import app.network.model.TvShowDetails;
import app.network.model.TvShowListResponse;

import k.l0.d_2;
import k.l0.h_2;
import k.l0.o;
import k.l0.p;

/**
 * Several paths and return types repeat below; each method still sends its own request, so add new
 * ones by path rather than by matching an existing method.
 */
public interface MediaApi {
	/**
	 * Only this method carries the extra header line.
	 */
	@d_2("popular")
	@h_2("access_token: YOUR_ACCESS_TOKEN")
	k.d_2<MovieListResponse> getPopularMovies(
			@p("api_key") String apiKey, @p("page") int page);


	/**
	 * The "id" in the path and in the parameter tag are the same name; rename them together.
	 */
	@d_2("{id}/similar")
	k.d_2<MovieListResponse> getSimilar(@o("id") int id, @p("api_key") String apiKey,
									   @p("page") int page);

	@d_2("{id}/images")
	k.d_2<TvShowDetails> getImages(@o("id") int id, @p("api_key") String apiKey);

	@d_2("upcoming")
	k.d_2<MovieListResponse> getUpcoming(
			@p("api_key") String apiKey, @p("page") int page);

	@d_2("{id}/reviews")
	k.d_2<TvShowCredits> getReviews(@o("id") int id, @p("api_key") String apiKey);

	@d_2("{id}/credits")
	k.d_2<MovieVideos> getCredits(@o("id") int movieId, @p("api_key") String appKey);

	/**
	 * Same path and parameters as getCredits, so both methods yield the same request.
	 */
	@d_2("{id}/credits")
	k.d_2<MovieVideos> getCreditDetails(@o("id") int movieId, @p("api_key") String appKey);

	@d_2("movie")
	k.d_2<MovieListResponse> searchMovies(@p("api_key") String apiKey,
										 @p("query") String query, @p("page") int page);

	/**
	 * Same path as getDetails but parsed into MovieCredits; appendToResponse is passed through as
	 * given.
	 */
	@d_2("{id}")
	k.d_2<MovieCredits> getDetailsExtended(@o("id") int movieId,
										  @p("api_key") String apiKey, @p("append_to_response") String appendToResponse);


	@d_2("now_playing")
	k.d_2<MovieListResponse> getNowPlaying(@p("api_key") String apiKey,
										  @p("page") int page);


	@d_2("top_rated")
	k.d_2<MovieListResponse> getTopRatedMovies(@p("api_key") String apiKey,
											  @p("page") int page);

	/**
	 * Same path string as getTopRatedTv's sibling pattern: "popular" also serves getPopularMovies,
	 * with a different result type.
	 */
	@d_2("popular")
	k.d_2<TvShowListResponse> getPopularTv(@p("api_key") String apiKey,
										  @p("page") int page);


	@d_2("{id}")
	k.d_2<MovieDetails> getDetails(@o("id") int movieId,
								  @p("api_key") String apiKey, @p("append_to_response") String appendToResponse);



	@d_2("tv")
	k.d_2<TvShowListResponse> searchTv(@p("api_key") String apiKey,
									  @p("query") String query, @p("page") int page);

	@d_2("on_the_air")
	k.d_2<TvShowListResponse> getOnTheAirTv(@p("api_key") String apiKey,
										   @p("page") int page);

	@d_2("airing_today")
	k.d_2<TvShowListResponse> getAiringToday(@p("api_key") String apiKey,
											@p("page") int page);

	@d_2("top_rated")
	k.d_2<TvShowListResponse> getTopRatedTv(@p("api_key") String apiKey,
										   @p("page") int page);
}
