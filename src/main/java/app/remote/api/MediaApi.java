/*
 * Declares the GET endpoints of a movie and TV data service for Retrofit, which builds the
 * implementation and resolves each relative path against the base URL it was configured with. Each
 * method returns a Call that sends nothing until it is executed or enqueued. Paths containing {id}
 * take the numeric id through @Path, and every method sends its key as the api_key query
 * parameter. Paging methods add page, searches add query, and the two detail methods add
 * append_to_response.
 */
package app.remote.api;

import app.network.model.MovieCredits;
import app.network.model.MovieDetails;
import app.network.model.MovieListResponse;
import app.network.model.MovieVideos;
import app.network.model.TvShowCredits;
import app.network.model.TvShowDetails;
import app.network.model.TvShowListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MediaApi {
	/**
	 * Only this method also sends a fixed access_token header.
	 */
	@GET("popular")
	@Headers("access_token: YOUR_ACCESS_TOKEN")
	Call<MovieListResponse> getPopularMovies(
			@Query("api_key") String apiKey, @Query("page") int page);


	@GET("{id}/similar")
	Call<MovieListResponse> getSimilar(@Path("id") int id, @Query("api_key") String apiKey,
									   @Query("page") int page);

	/**
	 * The images and reviews responses are parsed into TvShowDetails and TvShowCredits, the types
	 * declared here.
	 */
	@GET("{id}/images")
	Call<TvShowDetails> getImages(@Path("id") int id, @Query("api_key") String apiKey);

	@GET("upcoming")
	Call<MovieListResponse> getUpcoming(
			@Query("api_key") String apiKey, @Query("page") int page);

	@GET("{id}/reviews")
	Call<TvShowCredits> getReviews(@Path("id") int id, @Query("api_key") String apiKey);

	/**
	 * getCredits and getCreditDetails request the same {id}/credits path and parse into the same
	 * MovieVideos type.
	 */
	@GET("{id}/credits")
	Call<MovieVideos> getCredits(@Path("id") int movieId, @Query("api_key") String appKey);

	@GET("{id}/credits")
	Call<MovieVideos> getCreditDetails(@Path("id") int movieId, @Query("api_key") String appKey);

	@GET("movie")
	Call<MovieListResponse> searchMovies(@Query("api_key") String apiKey,
										 @Query("query") String query, @Query("page") int page);

	/**
	 * Shares the {id} path with getDetails below; the two differ only in the model the body is
	 * parsed into.
	 */
	@GET("{id}")
	Call<MovieCredits> getDetailsExtended(@Path("id") int movieId,
										  @Query("api_key") String apiKey, @Query("append_to_response") String appendToResponse);


	@GET("now_playing")
	Call<MovieListResponse> getNowPlaying(@Query("api_key") String apiKey,
										  @Query("page") int page);


	@GET("top_rated")
	Call<MovieListResponse> getTopRatedMovies(@Query("api_key") String apiKey,
											  @Query("page") int page);

	/**
	 * Same popular path as getPopularMovies, parsed as a TV list instead; which data arrives
	 * depends on the base URL of the Retrofit instance.
	 */
	@GET("popular")
	Call<TvShowListResponse> getPopularTv(@Query("api_key") String apiKey,
										  @Query("page") int page);


	@GET("{id}")
	Call<MovieDetails> getDetails(@Path("id") int movieId,
								  @Query("api_key") String apiKey, @Query("append_to_response") String appendToResponse);



	@GET("tv")
	Call<TvShowListResponse> searchTv(@Query("api_key") String apiKey,
									  @Query("query") String query, @Query("page") int page);

	@GET("on_the_air")
	Call<TvShowListResponse> getOnTheAirTv(@Query("api_key") String apiKey,
										   @Query("page") int page);

	@GET("airing_today")
	Call<TvShowListResponse> getAiringToday(@Query("api_key") String apiKey,
											@Query("page") int page);

	@GET("top_rated")
	Call<TvShowListResponse> getTopRatedTv(@Query("api_key") String apiKey,
										   @Query("page") int page);
}
