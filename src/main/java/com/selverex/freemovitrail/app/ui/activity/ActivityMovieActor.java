/*
 * Lists, in a three-column grid, the movies returned for the name passed in the "name" intent
 * extra. onCreate binds the views and starts LoadMoviesTask with the URL from listUrl, but only
 * when a network is available. The task shows the progress bar through setLoading on the UI thread
 * and downloads the response with HttpUtils.getString on a background thread. It then parses the
 * JSON into MovieDetail objects in movies and installs a new MovieDetailAdapter. The empty layout
 * appears when the response is blank or yields no items.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.HttpUtils;
import app.remote.api.AppConfig;
import app.model.DimenSpacingDecoration;
import app.model.MovieDetail;
import app.movies.adapter.MovieDetailAdapter;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMovieActor extends AppCompatActivity {

    public String movieName;

    /**
     * Created fresh in onCreate and filled only by onPostExecute.
     */
    public ArrayList<MovieDetail> movies;
    public RecyclerView movieList;
    public LinearLayout emptyLayout;
    /**
     * Stays null until the task finishes, so no adapter is set when the network check fails.
     */
    public MovieDetailAdapter adapter;
    public ProgressBar loadingBar;

    /**
     * Static, but acts on the given instance. Loading hides both the list and the empty layout;
     * finishing shows the list and leaves the empty layout for onPostExecute to decide.
     */
    public static void setLoading(ActivityMovieActor instance, boolean loading) {
        if (loading) {
            instance.loadingBar.setVisibility(View.VISIBLE);
            instance.movieList.setVisibility(View.GONE);
            instance.emptyLayout.setVisibility(View.GONE);
        } else {
            instance.loadingBar.setVisibility(View.GONE);
            instance.movieList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year);

        movieName = getIntent().getStringExtra("name");
        setTitle(movieName + " Movies");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        movies = new ArrayList<>();

        emptyLayout = (LinearLayout) findViewById(R.id.lyt_not_found);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);

        movieList = (RecyclerView) findViewById(R.id.vertical_courses_list);
        movieList.setHasFixedSize(true);
        movieList.setLayoutManager(new GridLayoutManager(this, 3));
        movieList.addItemDecoration(new DimenSpacingDecoration(this, R.dimen.item_offset));

        // Without a network no request is made, so the list gets no adapter and the screen keeps
        // its layout defaults.
        if (HttpUtils.isNetworkAvailable(ActivityMovieActor.this)) {
            new LoadMoviesTask().execute(listUrl());
        }
    }

    public String listUrl() {
        // The name is appended to the configured base as is; for example, the name Action gives
        // actorMoviesUrl followed by Action.
        return AppConfig.actorMoviesUrl + movieName;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public class LoadMoviesTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before the download, so the bar shows and the list hides
            // first.
            super.onPreExecute();
            setLoading(ActivityMovieActor.this, true);
        }

        @Override
        public String doInBackground(String... params) {
            // Runs off the UI thread and uses only the first URL passed to execute.
            return HttpUtils.getString(params[0]);
        }

        @Override
        public void onPostExecute(String result) {

            super.onPostExecute(result);

            // Restores the list before any parsing, so on the blank-response path the list is
            // visible and the empty layout is then added.
            setLoading(ActivityMovieActor.this, false);

            // A null or zero-length body returns before any adapter is created.
            if (result == null || result.length() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }

            try {
                // Items come from the array under the "GTEMPAT" key of the top-level object; a
                // missing key or a body that is not an object throws JSONException.
                JSONArray json = new JSONObject(result).getJSONArray("GTEMPAT");

                for (int i = 0; i < json.length(); i++) {

                    JSONObject objData = json.getJSONObject(i);

                    MovieDetail movieDetail = new MovieDetail();

                    // Each JSON key is stored in the field assigned here, which does not match it
                    // by name; for example, id goes to pages and channel_title to rating. A key
                    // missing from any item throws JSONException and stops the loop.
                    movieDetail.pages = objData.getInt("id");
                    movieDetail.rating = objData.getString("channel_title");
                    movieDetail.runtime = objData.getString("channel_quality");
                    movieDetail.publisher = objData.getString("channel_thumbnail");
                    movieDetail.title = objData.getString("channel_url");
                    movieDetail.year = objData.getString("channel_subtitle");
                    movieDetail.genre = objData.getString("channel_desc");
                    movieDetail.author = objData.getString("channel_trailer");
                    movieDetail.edition = objData.getString("image_tmdb");
                    movieDetail.series = objData.getString("year");
                    movieDetail.isbn = objData.getString("imdbrating");
                    movieDetail.cast = objData.getString("channel_urlembed");
                    movieDetail.language = objData.getString("rated");
                    movieDetail.format = objData.getString("runtime");
                    movieDetail.coverUrl = objData.getString("director");
                    movieDetail.summary = objData.getString("stars");
                    movieDetail.country = objData.getString("writer");
                    movieDetail.tagline = objData.getString("country");
                    movieDetail.writer = objData.getString("category_name");
                    movieDetail.director = objData.getString("cat_id");

                    movies.add(movieDetail);

                }
            } catch (JSONException e) {
                // A parse failure keeps the items added before it, and the adapter below is still
                // built from that partial list.
                e.printStackTrace();
            }

            // A new adapter is made for each completed task, over the same movies list.
            adapter = new MovieDetailAdapter(ActivityMovieActor.this, movies);
            movieList.setAdapter(adapter);

            int size = adapter.getItemCount();
            // Zero parsed items, as from an empty GTEMPAT array, show the not-found layout.
            emptyLayout.setVisibility((size == 0 ? View.VISIBLE : View.GONE));
        }
    }

}
