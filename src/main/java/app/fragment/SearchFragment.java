/*
 * Builds the search screen: a SearchView that opens a results activity, plus four grids for years,
 * genres, collections and recommended channels filled from one JSON feed. onCreateView finds the
 * views, sets their layout managers and, only when a network is available, starts SearchTask on
 * AppConfig.homeUrl. The task shows the progress bar and hides the content, downloads the response
 * off the main thread, then parses it into the fragment's lists and attaches new adapters. With no
 * network the task never runs, the lists stay empty and no adapters are attached.
 */
package app.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.api.AppConfig;
import app.model.ItemLabel;
import app.model.MovieDetail;
import app.model.Token;
import app.movies.adapter.YearAdapter;
import app.movies.adapter.CategoryAdapter;
import app.movies.adapter.SearchAdapter;

import app.util.HttpUtils;

import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.ActivitySearch;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment {

    public View root;
    public SearchView searchView;
    public ProgressBar progressBar;
    public NestedScrollView frontHome;
    /**
     * categoryList shows years, not categories; genreList and collectionList both use
     * CategoryAdapter.
     */
    public RecyclerView categoryList, genreList, recommendList, collectionList;

    public YearAdapter yearAdapter;
    public CategoryAdapter genreAdapter;
    public SearchAdapter recommendAdapter;

    /**
     * Created empty in onCreateView and filled only by SearchTask.onPostExecute.
     */
    public ArrayList<Token> years;
    public ArrayList<ItemLabel> genres, collections;
    public ArrayList<MovieDetail> channels;

    public SearchFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_search, container, false);
        setHasOptionsMenu(true);

        channels = new ArrayList<>();
        years = new ArrayList<>();
        genres = new ArrayList<>();
        collections = new ArrayList<>();

        frontHome = (NestedScrollView) root.findViewById(R.id.fronthome);

        categoryList = (RecyclerView) root.findViewById(R.id.rv_category);
        genreList = (RecyclerView) root.findViewById(R.id.rv_genre);
        recommendList = (RecyclerView) root.findViewById(R.id.rv_recommend);
        collectionList = (RecyclerView) root.findViewById(R.id.rv_collection);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);

        searchView = (SearchView) root.findViewById(R.id.search);
        // Losing focus clears the typed text; passing false means this does not count as a submit.
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                searchView.setQuery("", false);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query goes to ActivitySearch under the "search" extra. clearFocus then fires
                // the focus listener above, which empties the field.
                Intent intent = new Intent(getContext(), ActivitySearch.class);
                intent.putExtra("search", query);
                startActivity(intent);
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the default behaviour; nothing is filtered as
                // the user types.
                return false;
            }
        });

        // Category Films
        categoryList.setHasFixedSize(false);
        // Nested scrolling is turned off so each grid scrolls along with the enclosing
        // NestedScrollView instead of on its own.
        categoryList.setNestedScrollingEnabled(false);
        // Column counts: five for years, three for genres, two for collections and one for
        // recommended, which makes that grid a plain vertical list.
        RecyclerView.LayoutManager catLayout = new GridLayoutManager(getContext(), 5);
        categoryList.setLayoutManager(catLayout);
        // Genre
        genreList.setHasFixedSize(false);
        genreList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager glayoutManager = new GridLayoutManager(getContext(), 3);
        genreList.setLayoutManager(glayoutManager);
        // Collection
        collectionList.setHasFixedSize(false);
        collectionList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager collLayout = new GridLayoutManager(getContext(), 2);
        collectionList.setLayoutManager(collLayout);
        // Recommended
        recommendList.setHasFixedSize(false);
        recommendList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager chanlayoutManager = new GridLayoutManager(getContext(), 1);
        recommendList.setLayoutManager(chanlayoutManager);

        if (HttpUtils.isNetworkAvailable(getActivity())) {
            new SearchTask().execute(AppConfig.homeUrl);
        }

        return root;
    }

    // Loads the lists shown on the search screen
    public class SearchTask extends AsyncTask<String, Long, String> {
        /**
         * Inner, non-static class: it reads and writes the fragment's views and lists directly, so
         * it must finish while those views exist.
         */
        public SearchTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            frontHome.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(final String... args) {
            // args[0] is the URL passed to execute; the response body is handed to onPostExecute.
            return HttpUtils.getString(args[0]);
        }

        @Override
        public void onPostExecute(final String response) {
            super.onPostExecute(response);
            progressBar.setVisibility(View.GONE);
            frontHome.setVisibility(View.VISIBLE);

            // One try covers all four sections: a JSONException stops parsing at that point, items
            // already added stay in their lists, and the adapters below are still attached.
            try {
                JSONObject jso = new JSONObject(response);
                // All four arrays sit under this one object; if it is missing, every list stays
                // empty.
                JSONObject jdata = jso.getJSONObject("GTEMPAT");

                JSONArray array_year = jdata.getJSONArray("categoryyear");
                for (int i = 0; i < array_year.length(); i++) {
                    JSONObject obj = array_year.getJSONObject(i);
                    Token item = new Token();
                    item.token = obj.getString("yearlist");

                    years.add(item);
                }

                JSONArray array_cat = jdata.getJSONArray("categorylist");
                for (int j=0; j<array_cat.length(); j++) {
                    JSONObject obj = array_cat.getJSONObject(j);
                    ItemLabel item = new ItemLabel();
                    item.count = obj.getInt("cid");
                    item.label = obj.getString("category_name");
                    String image = obj.getString("category_image");

                    genres.add(item);
                }

                JSONArray array_coll = jdata.getJSONArray("collectionlist");
                for (int j=0; j<array_coll.length(); j++) {
                    JSONObject obj = array_coll.getJSONObject(j);
                    ItemLabel item = new ItemLabel();
                    item.count = obj.getInt("cid");
                    item.label = obj.getString("category_name");
                    String image = obj.getString("category_image");

                    collections.add(item);
                }

                JSONArray array_hot = jdata.getJSONArray("popular_channels");
                for (int k=0; k<array_hot.length(); k++) {
                    JSONObject obj = array_hot.getJSONObject(k);
                    MovieDetail item = new MovieDetail();
                    // Fields are filled under names that differ from the JSON keys, for example
                    // channel_title goes to rating and channel_url to title; code reading these
                    // MovieDetail objects must follow this mapping.
                    item.pages = obj.getInt("id");
                    item.rating = obj.getString("channel_title");
                    item.runtime = obj.getString("channel_quality");
                    item.publisher = obj.getString("channel_thumbnail");
                    item.title = obj.getString("channel_url");
                    item.year = obj.getString("channel_subtitle");
                    item.edition = obj.getString("image_tmdb");
                    item.genre = obj.getString("channel_desc");
                    item.author = obj.getString("channel_trailer");
                    item.series = obj.getString("year");
                    item.isbn = obj.getString("imdbrating");
                    item.language = obj.getString("rated");
                    item.format = obj.getString("runtime");
                    item.cast = obj.getString("channel_urlembed");
                    item.coverUrl = obj.getString("director");
                    item.summary = obj.getString("stars");
                    item.country = obj.getString("writer");
                    item.tagline = obj.getString("country");
                    item.writer = obj.getString("category_name");
                    item.director = obj.getString("cat_id");
                    channels.add(item);
                }

            } catch (final JSONException e) {
                e.printStackTrace();
            }

            // Adapters are created after the try, so whatever was parsed, even nothing, is shown.
            yearAdapter = new YearAdapter(getActivity(), years);
            categoryList.setAdapter(yearAdapter);

            genreAdapter = new CategoryAdapter(getActivity(), genres);
            genreList.setAdapter(genreAdapter);

            // genreAdapter is overwritten with the collections adapter; genreList keeps the
            // adapter it was given on the line above.
            genreAdapter = new CategoryAdapter(getActivity(), collections);
            collectionList.setAdapter(genreAdapter);

            recommendAdapter = new SearchAdapter(getActivity(), channels);
            recommendList.setAdapter(recommendAdapter);
        }
    }

}
