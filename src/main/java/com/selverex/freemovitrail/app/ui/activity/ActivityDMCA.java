/*
 * Shows a DMCA text screen. onCreate sets a toolbar titled DMCA and, when the network is
 * available, runs LoadDescriptionTask on AppConfig.appDetailsUrl. The task hides the WebView
 * behind a progress bar and downloads the response off the UI thread. It then reads
 * app_description from the GTEMPAT array of the JSON and renders it as HTML in the WebView, with a
 * No Data toast on an empty reply or bad JSON.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.HttpUtils;
import app.remote.api.AppConfig;

import com.selverex.freemovitrail.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDMCA extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Holds the last app_description parsed by the task; for an array whose two entries have
     * descriptions A and B, the loop leaves B.
     */
    public String description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("DMCA");
        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // With no network no task is started, so the screen keeps the layout's initial state and
        // no text is loaded.
        if (HttpUtils.isNetworkAvailable(this)) {
            new LoadDescriptionTask().execute(AppConfig.appDetailsUrl);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item behaves like the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner (non-static) class so its callbacks can reach the enclosing activity's views; the
     * annotation silences lint's StaticFieldLeak check for that.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadDescriptionTask extends AsyncTask<String, Void, String> {
        /**
         * Though private, the constructor is still callable from onCreate because Java lets an
         * enclosing class reach private members of its nested classes.
         */
        private LoadDescriptionTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

        @Override
        public String doInBackground(String... params) {
            // Runs on a worker thread; params[0] is the URL passed to execute.
            return HttpUtils.getString(params[0]);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The views are switched back before the checks, so the WebView is visible even when
            // the reply is empty or fails to parse.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (result == null || result.length() == 0) {
                Toast.makeText(ActivityDMCA.this, "No Data", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                JSONArray detailsArray = new JSONObject(result).getJSONArray("GTEMPAT");
                for (int i = 0; i < detailsArray.length(); i++) {
                    description = detailsArray.getJSONObject(i).getString("app_description");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(ActivityDMCA.this, "No Data", Toast.LENGTH_LONG).show();
                return;
            }
            // The null base URL loads the page without a base address; the HTML wraps the
            // description with a custom font, white justified text and a near-black background.
            webView.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///font/proximanova_bold_webfont.ttf\")}body{font-family: MyFont;color: #fff;text-align:justify}</style></head><body bgcolor=\"#050505\">" + description + "</body></html>", "text/html;charset=UTF-8", "utf-8", null);

        }
    }

}
