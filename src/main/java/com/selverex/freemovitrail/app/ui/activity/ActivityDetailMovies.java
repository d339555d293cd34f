/*
 * Shows one movie's details from values passed in the starting Intent, and lets the user play it,
 * search for a trailer, share it, open its genres and toggle it in the favourite database.
 * onCreate copies every extra into fields first, then binds the views and installs click listeners
 * that read those same fields when tapped. Whether the poster loads and whether the play card's
 * visibility is set depend on ActivitySplash.playStatus and MyApplication.appStatus. When a
 * network is available, a LoadRelatedTask downloads related movies and either hands them to a
 * RelatedFragment or hides that section. onOffsetChanged tracks whether the app bar has scrolled
 * at least 20 percent of its range.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import app.util.HttpUtils;
import app.database.FavouriteDatabase;
import app.model.MovieDetail;
import app.fragment.RelatedFragment;
import app.remote.api.AppConfig;

import com.google.android.material.appbar.AppBarLayout;
import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

/**
 * Registered on the app bar in onCreate, so onOffsetChanged receives every scroll offset of the
 * collapsing header.
 */
public class ActivityDetailMovies
  extends AppCompatActivity
  implements AppBarLayout.OnOffsetChangedListener
{
  /**
   * Assigned in onCreate just before LoadRelatedTask starts, so it is set by the time
   * onPostExecute replaces R.id.Container on the main thread.
   */
  public FragmentManager fragmentManager;
  /**
   * Total scroll range of the app bar, read on the first offset callback while still 0 and then
   * reused as the divisor for every later offset.
   */
  public int scrollRange;
  /**
   * True once the app bar has scrolled 20 percent or more of its range, false again below 20.
   */
  public boolean isCollapsed;
  public ImageView imageCover;
  public ImageView imageDownload;
  public ImageView imageShare;
  public ImageView imageMoreText;
  public ImageView imageLessText;
  public TextView textRate;
  public TextView textDetails;
  public TextView textGenre1;
  public TextView textGenre2;
  public TextView textGenre3;
  public TextView textGenre4;
  public TextView textGenre5;
  public TextView textYear;
  public TextView textRuntime;
  public TextView textRated;
  public TextView textDirector;
  public TextView textCast;
  public FavouriteDatabase favouriteDatabase;
  /**
   * Created empty in onCreate, filled by LoadRelatedTask.onPostExecute and handed to
   * RelatedFragment.
   */
  public ArrayList<MovieDetail> relatedMovies;
  /**
   * Key for the favourite table, suffix of the related-movies request URL and the idmov extra sent
   * to ActivityServer.
   */
  public String movieId;
  public String title;
  public String image;
  public String url;
  public String subtitle;
  public String description;
  public String year;
  public String imdbRating;
  public String rated;
  public String runtime;
  public String quality;
  public String genre;
  public String download;
  public String embedUrl;
  public String catId;
  public String director;
  public String country;
  public String writer;
  public String actors;
  public String imageTmdb;
  public ImageView imageFavourite;
  public ImageView imageTrailer;
  public CardView cardPlayMovie;
  public LinearLayout layoutMayYou;
  public LinearLayout layoutDetText;
  /**
   * -1 means not yet recorded; onOffsetChanged stores the app bar's total range on its first call.
   */
  public int initialScrollRange = -1;

  @Override
  @RequiresApi(api=26)
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // These flags let the layout draw under the system bars, with a translucent navigation bar.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    setContentView(R.layout.activity_detail_movies);
    // A missing extra gives null, so title, runtime, genre, catId, url and embedUrl must all be
    // present: they are later used with length, matches, split and equals.
    Intent startIntent = getIntent();
    this.movieId = startIntent.getStringExtra("Id");
    this.title = startIntent.getStringExtra("Title");
    this.image = startIntent.getStringExtra("Image");
    this.url = startIntent.getStringExtra("URL");
    this.subtitle = startIntent.getStringExtra("Subtitle");
    this.embedUrl = startIntent.getStringExtra("EmbedURL");
    startIntent.getStringExtra("Trailer");
    this.description = startIntent.getStringExtra("Description");
    this.imageTmdb = startIntent.getStringExtra("ImageTMDB");
    this.year = startIntent.getStringExtra("Year");
    this.imdbRating = startIntent.getStringExtra("IMDBRating");
    this.rated = startIntent.getStringExtra("Rated");
    this.runtime = startIntent.getStringExtra("Runtime");
    this.quality = startIntent.getStringExtra("Quality");
    this.download = startIntent.getStringExtra("Download");
    this.genre = startIntent.getStringExtra("Genre");
    this.catId = startIntent.getStringExtra("Cat_Id");
    this.director = startIntent.getStringExtra("Director");
    this.writer = startIntent.getStringExtra("Writer");
    this.actors = startIntent.getStringExtra("Actors");
    this.country = startIntent.getStringExtra("Country");
    // One helper serves both the initial icon choice and every tap on the favourite toggle.
    this.favouriteDatabase = new FavouriteDatabase(getApplicationContext());
    Toolbar toolbar = findViewById(R.id.flexible_example_toolbar);
    // The toolbar's navigation icon acts as Back.
    toolbar.setNavigationOnClickListener(view -> onBackPressed());
    toolbar.setTitle(this.title);
    ((AppBarLayout)findViewById(R.id.flexible_example_appbar)).addOnOffsetChangedListener(this);
    this.imageCover = ((ImageView)findViewById(R.id.image_view_activity_movie_cover));
    this.textRate = ((TextView)findViewById(R.id.rate));
    this.textDetails = ((TextView)findViewById(R.id.txt_details));
    this.layoutMayYou = ((LinearLayout)findViewById(R.id.lyt_may_you));
    this.textGenre1 = ((TextView)findViewById(R.id.genre1));
    this.textGenre2 = ((TextView)findViewById(R.id.genre2));
    this.textGenre3 = ((TextView)findViewById(R.id.genre3));
    this.textGenre4 = ((TextView)findViewById(R.id.genre4));
    this.textGenre5 = ((TextView)findViewById(R.id.genre5));
    this.textRated = ((TextView)findViewById(R.id.rated));
    this.textRuntime = ((TextView)findViewById(R.id.runtime));
    this.textYear = ((TextView)findViewById(R.id.year));
    this.layoutDetText = ((LinearLayout)findViewById(R.id.dettex));
    this.imageTrailer = ((ImageView)findViewById(R.id.trailer));
    this.imageFavourite = ((ImageView)findViewById(R.id.image_favourite));
    this.textDirector = ((TextView)findViewById(R.id.director));
    this.textCast = ((TextView)findViewById(R.id.cast));
    this.imageDownload = ((ImageView)findViewById(R.id.download));
    this.cardPlayMovie = ((CardView)findViewById(R.id.playmovie));
    this.imageShare = ((ImageView)findViewById(R.id.image_share));
    this.imageMoreText = ((ImageView)findViewById(R.id.moretext));
    this.imageLessText = ((ImageView)findViewById(R.id.lesstext));
    this.textDetails.setText(this.description);
    // Mode 1 is inter-word justification, an API 26 call, which the RequiresApi annotation on
    // onCreate covers.
    this.textDetails.setJustificationMode(1);
    // The description starts at three lines; the more and less icons switch between this and no
    // limit.
    this.textDetails.setMaxLines(3);
    // The fallback cover shows the first two letters of the title, uppercased by the builder, e.g.
    // "Avatar" gives "AV"; a title of two letters or fewer is used whole.
    int maxLetters = 2;
    String tmpTitle = this.title.length() > maxLetters ? this.title.substring(0, maxLetters) : this.title;
    // A random material colour is chosen on each call, so the fallback colour can differ between
    // visits.
    ColorGenerator letterColors = ColorGenerator.MATERIAL;
    TextDrawable.Builder letterBuilder = (TextDrawable.Builder) TextDrawable.builder();
    letterBuilder.toUpperCase();
    TextDrawable letterImage = letterBuilder.buildRound(tmpTitle, letterColors.getRandomColor());
    // The poster is loaded from the TMDB original-size path only when the play status is "ada"
    // and the app status is "aktif". In every other case the drawable built from the title letters
    // is shown.
    if (ActivitySplash.playStatus.equals("ada"))
    {
      if (MyApplication.appStatus.equals("aktif"))
      {
        // Glide loads asynchronously into the cover view; the path from the ImageTMDB extra is
        // appended to the base unchanged.
        Glide.with(this).load(new StringBuilder("http://image.tmdb.org/t/p/original").append(this.imageTmdb).toString()).into(this.imageCover);
      } else
      {
        this.imageCover.setImageDrawable(letterImage);
      }
    } else
    {
      this.imageCover.setImageDrawable(letterImage);
    }
    // Opens a YouTube search for the encoded title followed by "+Trailer", e.g. "Up" gives
    // search_query=Up+Trailer, in whichever app handles that VIEW intent.
    this.imageTrailer.setOnClickListener(view -> startActivity(new Intent("android.intent.action.VIEW",
        Uri.parse(new StringBuilder("https://www.youtube.com/results?search_query=").append(Uri.encode(this.title)).append("+Trailer").toString()))));
    this.textRate.setText(this.imdbRating);
    // Expanding hides the more icon, shows the less icon and lifts the line limit; the less
    // listener reverses all three.
    this.imageMoreText.setOnClickListener(view -> {
      this.imageMoreText.setVisibility(View.GONE);
      this.imageLessText.setVisibility(View.VISIBLE);
      this.textDetails.setMaxLines(Integer.MAX_VALUE);
    });
    this.imageLessText.setOnClickListener(view -> {
      this.imageMoreText.setVisibility(View.VISIBLE);
      this.imageLessText.setVisibility(View.GONE);
      this.textDetails.setMaxLines(3);
    });
    this.textYear.setText(this.year);
    this.textRated.setText(this.rated);
    this.textDirector.setText(this.director);
    this.textCast.setText(this.actors);
    // Text without exactly one number ("N/A", "", "1 h 30 min") is shown as is. Otherwise every
    // non-digit is stripped, so "142 min" becomes 142 and shows as "2h 22min".
    if (!this.runtime.matches("\\D*\\d+\\D*"))
    {
      this.textRuntime.setText(this.runtime);
    } else
    {
      int minutes = Integer.parseInt(this.runtime.replaceAll("[^0-9]", ""));
      // Integer division gives the hours and the remainder the minutes, e.g. 95 shows as "1h
      // 35min" and 45 as "0h 45min".
      this.textRuntime.setText(minutes / 60 + "h " + minutes % 60 + "min");
    }
    // Genre names and category ids are parallel comma-separated lists: the chip at index i shows
    // the name there and sends the id at the same index, e.g. "Action,Drama" with "12,18" makes
    // the second chip open id "18" named "Drama".
    String genreList = this.genre;
    // tmpTitle is reused for the category ids; the title prefix was only needed for the drawable.
    tmpTitle = this.catId;
    String[] genreNames = genreList.split(",");
    String[] arrId = tmpTitle.split(",");
    // Visibility is only set here when both status checks pass, hiding the card when both URLs are
    // empty; in every other case the card keeps the visibility given by the layout.
    if (ActivitySplash.playStatus.equals("ada"))
    {
      if (MyApplication.appStatus.equals("aktif"))
      {
        if ((this.url.equals("")) && (this.embedUrl.equals("")))
        {
          this.cardPlayMovie.setVisibility(View.GONE);
        } else {
          this.cardPlayMovie.setVisibility(View.VISIBLE);
        }
      }
    }
    // url travels as "furl" and embedUrl as "Embed", with the id under "idmov"; the other keys
    // keep the names used by the starting Intent.
    this.cardPlayMovie.setOnClickListener(view -> {
      Intent serverIntent = new Intent(this, ActivityServer.class);
      serverIntent.putExtra("idmov", this.movieId);
      serverIntent.putExtra("furl", this.url);
      serverIntent.putExtra("Embed", this.embedUrl);
      serverIntent.putExtra("Title", this.title);
      serverIntent.putExtra("ImageTMDB", this.imageTmdb);
      serverIntent.putExtra("IMDBRating", this.imdbRating);
      serverIntent.putExtra("Subtitle", this.subtitle);
      serverIntent.putExtra("Rated", this.rated);
      serverIntent.putExtra("Year", this.year);
      startActivity(serverIntent);
    });
    // Shares a plain-text message with the title and a Play Store link built from this app's
    // package name, passing the SEND intent to startActivity directly.
    this.imageShare.setOnClickListener(view -> {
      Intent shareIntent = new Intent();
      shareIntent.setAction("android.intent.action.SEND");
      shareIntent.putExtra("android.intent.extra.TEXT",
          new StringBuilder("Watch ").append(this.title)
          .append(" in Movies Go. Install on Play Store now \n https://play.google.com/store/apps/details?id=")
          .append(getPackageName()).toString());
      shareIntent.setType("text/plain");
      startActivity(shareIntent);
    });
    // With more than one name, the loop fills the chips for indexes 0 to 3. With one name,
    // including an empty genre string, which split returns as a single empty element, only the
    // first chip is filled.
    if (genreNames.length > 1)
    {
      for (int i = 0; i < genreNames.length; i++)
      {
        if (i == 0)
        {
          this.textGenre1.setVisibility(View.VISIBLE);
          this.textGenre1.setText(genreNames[0]);
          // The listener reads arrId when tapped, so catId needs at least as many entries as genre
          // for each chip shown.
          this.textGenre1.setOnClickListener(view -> {
            Intent genreIntent = new Intent(this, ActivityGenre.class);
            genreIntent.putExtra("Id", arrId[0]);
            genreIntent.putExtra("name", genreNames[0]);
            startActivity(genreIntent);
          });
        }
        if (i == 1)
        {
          this.textGenre2.setVisibility(View.VISIBLE);
          this.textGenre2.setText(genreNames[1]);
          this.textGenre2.setOnClickListener(view -> {
            Intent genreIntent = new Intent(this, ActivityGenre.class);
            genreIntent.putExtra("Id", arrId[1]);
            genreIntent.putExtra("name", genreNames[1]);
            startActivity(genreIntent);
          });
        }
        if (i == 2)
        {
          this.textGenre3.setVisibility(View.VISIBLE);
          this.textGenre3.setText(genreNames[2]);
          this.textGenre3.setOnClickListener(view -> {
            Intent genreIntent = new Intent(this, ActivityGenre.class);
            genreIntent.putExtra("Id", arrId[2]);
            genreIntent.putExtra("name", genreNames[2]);
            startActivity(genreIntent);
          });
        }
        if (i == 3)
        {
          this.textGenre4.setVisibility(View.VISIBLE);
          this.textGenre4.setText(genreNames[3]);
          this.textGenre4.setOnClickListener(view -> {
            Intent genreIntent = new Intent(this, ActivityGenre.class);
            genreIntent.putExtra("Id", arrId[3]);
            genreIntent.putExtra("name", genreNames[3]);
            startActivity(genreIntent);
          });
        }
      }
    } else {
      this.textGenre1.setVisibility(View.VISIBLE);
      this.textGenre1.setText(genreNames[0]);
      this.textGenre1.setOnClickListener(view -> {
        Intent genreIntent = new Intent(this, ActivityGenre.class);
        genreIntent.putExtra("Id", arrId[0]);
        genreIntent.putExtra("name", genreNames[0]);
        startActivity(genreIntent);
      });
    }
    // The icon shows the stored state on open: a check when the id is in the favourite table, a
    // plus otherwise.
    if (this.favouriteDatabase.isFavourite(this.movieId)) {
      this.imageFavourite.setImageResource(R.drawable.ic_check_black_24dp);
    } else {
      this.imageFavourite.setImageResource(R.drawable.ic_add_black_24dp);
    }
    // Toggles the movie in the favourite table
    this.imageFavourite.setOnClickListener(view -> {
      ContentValues values = new ContentValues();
      int messageId;
      // The table is queried again on each tap, so the branch follows the stored row rather than
      // the icon currently shown.
      if (this.favouriteDatabase.isFavourite(this.movieId))
      {
        SQLiteOpenHelper helper = this.favouriteDatabase;
        String idToDelete = this.movieId;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        // The id is passed as a bound argument, and the connection is closed once the row is
        // deleted.
        writableDatabase.execSQL("DELETE FROM  favourite  WHERE id = ?", new Object[] { idToDelete });
        writableDatabase.close();
        this.imageFavourite.setImageResource(R.drawable.ic_add_black_24dp);
        messageId = R.string.mylist_remove;
      } else
      {
        // The keys must match the favourite table's column names; every field read from the intent
        // is stored.
        values.put("id", this.movieId);
        values.put("title", this.title);
        values.put("year", this.year);
        values.put("quality", this.quality);
        values.put("url", this.url);
        values.put("image", this.image);
        values.put("subtitle", this.subtitle);
        values.put("embed", this.embedUrl);
        values.put("runtime", this.runtime);
        values.put("cat_id", this.catId);
        values.put("actors", this.actors);
        values.put("country", this.country);
        values.put("rated", this.rated);
        values.put("writer", this.writer);
        values.put("rating", this.imdbRating);
        values.put("imagetmdb", this.imageTmdb);
        values.put("director", this.director);
        values.put("genre", this.genre);
        values.put("description", this.description);
        values.put("download", this.download);
        this.favouriteDatabase.getWritableDatabase().insert("favourite", null, values);
        this.imageFavourite.setImageResource(R.drawable.ic_check_black_24dp);
        messageId = R.string.mylist_add;
      }
      // The message resource is the one chosen by the branch taken: removed or added.
      Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show();
    });
    this.fragmentManager = getSupportFragmentManager();
    this.relatedMovies = new ArrayList<>();
    // Offline, no request is made and the related section stays as laid out.
    if (HttpUtils.isNetworkAvailable(this)) {
      // The request URL is AppConfig.channelUrl with the movie id appended.
      new LoadRelatedTask().execute(new String[] { AppConfig.channelUrl + this.movieId });
    }
  }

  /**
   * The View parameter gives this the signature an XML onClick handler needs. The title is
   * encoded into the query.
   */
  public void amazone(View paramView)
  {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(new StringBuilder("https://www.amazon.com/s?k=").append(Uri.encode(this.title)).append("&rh=n%3A2858905011&ref=nb_sb_noss").toString()));
    startActivity(intent);
  }

  /**
   * Also an onClick target for a view; searches the Play Store movies category for the encoded
   * title.
   */
  public void googleplay(View paramView)
  {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(new StringBuilder("https://play.google.com/store/search?q=").append(Uri.encode(this.title)).append("&c=movies").toString()));
    startActivity(intent);
  }

  /**
   * Same pattern as the two handlers above, searching for the encoded title only.
   */
  public void netflix(View paramView)
  {
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(new StringBuilder("https://www.netflix.com/search?q=").append(Uri.encode(this.title)).toString()));
    startActivity(intent);
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
  {
    // Read on the first callback, once the app bar has been laid out, and kept for later offsets.
    if (scrollRange == 0) {
      scrollRange = appBarLayout.getTotalScrollRange();
    }
    // verticalOffset is 0 when fully expanded and negative as the bar scrolls up, so its absolute
    // value over the range is the percent collapsed, e.g. -150 over 500 gives 30.
    int percentage = (Math.abs(verticalOffset)) * 100 / scrollRange;

    // The flag changes only when the 20 percent threshold is crossed, so repeated callbacks on the
    // same side leave it as it is.
    if ((percentage >= 20) && (!this.isCollapsed))
    {
      this.isCollapsed = true;
    }
    if ((percentage < 20) && (this.isCollapsed)) {
      this.isCollapsed = false;
    }
    if (initialScrollRange == -1) {
      initialScrollRange = appBarLayout.getTotalScrollRange();
    }
  }

  // Downloads the related movies and shows them in a fragment, or hides the section when there are none
  public class LoadRelatedTask extends AsyncTask
  {
    /**
     * Runs off the main thread. The cast holds because execute receives a String[] array, which is
     * passed through as the varargs array; the result is the response body from
     * HttpUtils.getString.
     */
    @Override
    public Object doInBackground(Object[] params)
    {
      return HttpUtils.getString(((String[]) params)[0]);
    }

    @Override
    public void onPostExecute(Object result)
    {
      // Runs on the main thread. A null or empty response adds nothing and leaves the related
      // section as laid out.
      String response = (String) result;
      super.onPostExecute(response);
      if (response != null && response.length() != 0)
      {
        try
        {
          // The response is an object whose GTEMPAT array holds elements that each carry a related
          // array; related entries from all elements are appended to relatedMovies in order.
          JSONArray jsonArray = new JSONObject(response).getJSONArray("GTEMPAT");
          for (int i = 0; i < jsonArray.length(); i++)
          {
            JSONArray relatedArray = jsonArray.getJSONObject(i).getJSONArray("related");
            if (relatedArray.length() != 0)
            {
              for (int j = 0; j < relatedArray.length(); j++)
              {
                JSONObject jsonObject = relatedArray.getJSONObject(j);
                // getInt and getString throw JSONException when a key is missing, which ends
                // parsing for the whole response; movies added before that point are kept and
                // still shown.
                MovieDetail movie = new MovieDetail();
                movie.pages = jsonObject.getInt("id");
                movie.rating = jsonObject.getString("channel_title");
                movie.series = jsonObject.getString("year");
                movie.isbn = jsonObject.getString("imdbrating");
                movie.language = jsonObject.getString("rated");
                movie.format = jsonObject.getString("runtime");
                movie.runtime = jsonObject.getString("channel_quality");
                movie.publisher = jsonObject.getString("channel_thumbnail");
                movie.summary = jsonObject.getString("stars");
                movie.coverUrl = jsonObject.getString("director");
                movie.edition = jsonObject.getString("image_tmdb");
                movie.country = jsonObject.getString("writer");
                movie.title = jsonObject.getString("channel_url");
                movie.year = jsonObject.getString("channel_subtitle");
                movie.genre = jsonObject.getString("channel_desc");
                movie.cast = jsonObject.getString("channel_urlembed");
                movie.studio = jsonObject.getString("download");
                movie.author = jsonObject.getString("channel_trailer");
                movie.tagline = jsonObject.getString("country");
                movie.writer = jsonObject.getString("category_name");
                movie.director = jsonObject.getString("cat_id");
                ActivityDetailMovies.this.relatedMovies.add(movie);
              }
            }
          }
        } catch (JSONException e)
        {
          e.printStackTrace();
        }
        // The fragment reads the list through the static RelatedFragment.relatedMovies, which is
        // set before the transaction is committed.
        ActivityDetailMovies movies = ActivityDetailMovies.this;
        if (!movies.relatedMovies.isEmpty())
        {
          ArrayList<MovieDetail> related = movies.relatedMovies;
          RelatedFragment fragment = new RelatedFragment();
          RelatedFragment.relatedMovies = related;
          // commitAllowingStateLoss lets the replace go through even if the activity state was
          // already saved when the download finished, but that change is not restored with the
          // saved state.
          movies.fragmentManager.beginTransaction().replace(R.id.Container, fragment).commitAllowingStateLoss();
        } else
        {
          // With no related movies, the whole section is hidden.
          movies.layoutMayYou.setVisibility(View.GONE);
        }
      }
    }
  }
}
