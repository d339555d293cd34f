package com.selverex.freemovitrail.app.ui.activity;

import android.os.Bundle;

import app.remote.api.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The films whose title matches the "search" extra, listed as ActivityMovieActor lists a year's or
 * a star's films.
 */
public class ActivitySearch extends ActivityMovieActor {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("search"));
    }

    /**
     * AppConfig.searchUrl followed by the query, URL-encoded.
     */
    @Override
    public String listUrl() {
        try {
            return AppConfig.searchUrl + URLEncoder.encode(getIntent().getStringExtra("search"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
