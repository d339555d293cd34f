/*
 * Lists the movies stored in the favourite database in a three-column grid. onCreate sets up the
 * action bar, the database helper and the grid; onResume runs on every return to the screen,
 * queries all favourites again, installs a new FavoriteAdapter and shows the not-found layout when
 * the list is empty. Views are fetched through view(), which caches each lookup by id.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.FavouriteDatabase;
import app.model.DimenSpacingDecoration;
import app.model.MovieDetail;
import app.movies.adapter.FavoriteAdapter;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({"Registered"})
public final class ActivityFavorite
  extends AppCompatActivity
{
  public ArrayList<MovieDetail> favouriteMovies;
  public FavoriteAdapter adapter;
  public FavouriteDatabase database;
  // Maps a resource id to the View found for it; created on the first call to view().
  public HashMap viewCache;

  // Looks up a view once and caches it by id
  public View view(int resourceId)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    // A null result, whether never looked up or not found, leads to a fresh findViewById, so an id
    // with no view is searched again on each call.
    View foundView = (View)this.viewCache.get(Integer.valueOf(resourceId));
    if (foundView == null)
    {
      foundView = findViewById(resourceId);
      this.viewCache.put(Integer.valueOf(resourceId), foundView);
    }
    return foundView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favorite);
    setTitle("Your Favorite Movies");
    ActionBar actionBar = getSupportActionBar();
    // getSupportActionBar returns null without an action bar in the theme, so this screen needs
    // one; the Up arrow enabled here is handled in onOptionsItemSelected.
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    database = new FavouriteDatabase(this);
    ((RecyclerView)view(R.id.vertical_courses_list)).setHasFixedSize(true);
    RecyclerView moviesList = (RecyclerView)view(R.id.vertical_courses_list);
    // Three columns, with the item_offset dimension applied by the decoration as spacing between
    // cells.
    moviesList.setLayoutManager(new GridLayoutManager(this, 3));
    DimenSpacingDecoration decoration = new DimenSpacingDecoration(this, R.dimen.item_offset);
    ((RecyclerView)view(R.id.vertical_courses_list)).addItemDecoration(decoration);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem)
  {
    int itemId = menuItem.getItemId();
    // The Up arrow enabled in onCreate.
    if (itemId == android.R.id.home)
    {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    FavouriteDatabase favouriteDatabase = database;
    // Reloaded on each resume, so favourites added or removed on another screen show up on return.
    favouriteMovies = favouriteDatabase.getAllFavourites();
    ProgressBar progressBar = (ProgressBar)view(R.id.progressBar);
    progressBar.setVisibility(View.GONE);
    // A new adapter replaces the previous one on each resume instead of updating its list.
    adapter = new FavoriteAdapter(this, favouriteMovies);
    RecyclerView moviesList = (RecyclerView)view(R.id.vertical_courses_list);
    moviesList.setAdapter(adapter);
    int visibility;
    // An empty list shows the not-found layout; otherwise it is hidden.
    if (adapter.getItemCount() == 0)
    {
      visibility = View.VISIBLE;
    }
    else
    {
      visibility = View.GONE;
    }
    LinearLayout notFoundLayout = (LinearLayout)view(R.id.lyt_not_found);
    notFoundLayout.setVisibility(visibility);
  }
}
