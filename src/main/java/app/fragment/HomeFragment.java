/*
 * Builds a scrolling home page of movie rows, a featured carousel, genre headers and an update
 * banner, and fills the rows from one JSON feed. onCreateView looks up and configures every view,
 * then starts ChannelLoadTask. The task downloads the feed on a background thread and, back on the
 * main thread, rebuilds one MovieDetail list per feed array. bindAdapters then attaches a new
 * adapter to each non-empty list and hides the sections whose list came back empty. A
 * pull-to-refresh runs the same task again, and seven static cid fields carry values from the last
 * load to the genre buttons. Tapping a section header or a button opens the latest, most-watched
 * or genre screen.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import app.util.HttpUtils;
import app.model.DimenSpacingDecoration;
import app.model.MovieDetail;
import app.movies.adapter.HomeMovieAdapter;
import app.movies.adapter.SliderAdapter;
import app.remote.api.AppConfig;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.selverex.freemovitrail.R;
import com.selverex.freemovitrail.app.ui.activity.ActivityGenre;
import com.selverex.freemovitrail.app.ui.activity.ActivityLatest;
import com.selverex.freemovitrail.app.ui.activity.ActivityMostWatch;
import com.selverex.freemovitrail.app.ui.activity.ActivitySplash;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the refresh listener itself, so onCreateView registers the fragment with swipeRefresh
 * and a pull gesture lands in onRefresh. Every view and data field is public and stays null until
 * onCreateView or a finished load assigns it.
 */
public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {

    /**
     * Pull-to-refresh container. onCreateView registers this fragment as its listener, and
     * onRefresh stops its spinner right after starting a load.
     */
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Made visible by ChannelLoadTask.onPreExecute while the feed downloads, and hidden again at
     * the start of onPostExecute whatever the result is.
     */
    public ProgressBar progressBar;
    /**
     * Horizontal rows looked up in onCreateView. The rows configured there get a horizontal
     * LinearLayoutManager and the shared spacing decoration. After each successful parse,
     * bindAdapters gives the latest, popular and genre rows a new adapter.
     */
    public RecyclerView popularList, latestList, categoryList, actionList, adventureList,
            animationList, biographyList, crimeList, documentaryList, familyList, fantasyList,
            historyList, musicalList, mysteryList, romanceList, sportList, thrillerList, warList,
            westernList, sciFiList, horrorThrillerList, dramaRomanceList, comedyCrimeList, featuredList;
    /**
     * Outer vertical scroller that holds every section. ChannelLoadTask hides it while loading,
     * shows it when the load ends, and hides it again in favour of emptyLayout when the result
     * text is null or empty.
     */
    public NestedScrollView scrollView;
    /**
     * ChannelLoadTask.onPostExecute creates each list anew before it parses a non-empty feed, then
     * appends to it. bindAdapters hands the same list instance to its adapter. The
     * list names do not match the feed keys one to one: featuredChannels holds "popular_channels",
     * and popularChannels holds "mostwatch_channels".
     */
    public ArrayList<MovieDetail> popularChannels, featuredChannels, latestChannels,
            actionChannels, animationChannels, adventureChannels, biographyChannels, crimeChannels,
            documentaryChannels, familyChannels, fantasyChannels, historyChannels, musicalChannels,
            mysteryChannels, romanceChannels, sportChannels, thrillerChannels, warChannels,
            westernChannels, sciFiChannels, horrorThrillerChannels, dramaRomanceChannels,
            comedyCrimeChannels;

    /**
     * Featured carousel. onCreateView sizes it to 60% of the display height and installs a page
     * transformer, and bindAdapters gives it a SliderAdapter over featuredChannels.
     */
    public HorizontalInfiniteCycleViewPager featuredPager;
    /**
     * Replaced only when a load yields at least one featured item. After a load with none, the
     * pager keeps the previous adapter and its old list.
     */
    public SliderAdapter featuredAdapter;
    /**
     * One adapter per row, created anew in bindAdapters on every load whose list is non-empty
     * rather than updated in place. When a list comes back empty, the field and the row keep the
     * adapter from the previous load.
     */
    public HomeMovieAdapter popularAdapter, latestAdapter, actionAdapter, adventureAdapter,
            animationAdapter, biographyAdapter, crimeAdapter, documentaryAdapter, familyAdapter,
            fantasyAdapter, historyAdapter, mysteryAdapter, musicalAdapter, romanceAdapter,
            sportAdapter, thrillerAdapter, warAdapter, westernAdapter, sciFiAdapter,
            horrorThrillerAdapter, dramaRomanceAdapter, comedyCrimeAdapter;

    /**
     * Shown in place of scrollView when the task result is null or empty text, and hidden again by
     * the next non-empty result.
     */
    public LinearLayout emptyLayout;
    /**
     * Static, so these values outlive this fragment instance and are shared by every instance.
     * Each one holds the "cid" of the last element of its feed array. When that array is empty,
     * the value from the previous load stays, or null on the first load. The genre buttons send
     * them as the "Id" of ActivityGenre.
     */
    public static String actionCid, adventureCid, comedyCid, animationCid, sciFiCid, horrorCid, dramaCid;
    public static int adInterval;

    /**
     * Section layouts. onCreateView attaches the header clicks to the genre, latest and
     * most-watched layouts, and bindAdapters toggles their visibility from the matching list.
     * updateAppLayout is made visible only by the banner flag check in onCreateView.
     */
    public RelativeLayout frontMessageLayout, newReleaseLayout, mostWatchLayout, biographyLayout, crimeLayout, actionLayout,
            adventureLayout, animationLayout, familyLayout, fantasyLayout, historyLayout, musicalLayout,
            mysteryLayout, romanceLayout, sportLayout, warLayout, westernLayout, thrillerLayout,
            sciFiLayout, horrorThrillerLayout, dramaRomanceLayout, comedyCrimeLayout,
            documentaryLayout, updateLayout, updateAppLayout;

    /**
     * Update banner images. iconImage is filled by Glide from ActivitySplash.logoUrl when the view
     * is created.
     */
    public ImageView updatePicture, iconImage;
    /**
     * updateMessage shows ActivitySplash.updateText, which is copied into the view once during
     * onCreateView.
     */
    public TextView psnLabel, updateMessage, linkText;
    /**
     * installButton takes its label from ActivitySplash.positiveButtonText and opens the store
     * details page for ActivitySplash.packageName.
     */
    public Button installButton, dismissButton, updateButton;
    /**
     * Genre buttons. Each one calls openGenre with the cid last stored in its matching static
     * field, read at the moment of the tap rather than when the listener is set.
     */
    public Button actionButton, animationButton, adventureButton, sciFiButton, horrorThrillerButton, dramaRomanceButton, comedyCrimeButton;


    /**
     * Looks up every view, starts the feed load, then configures the rows, the featured pager and
     * every click listener, and returns the inflated view. The load starts before the rows get
     * their layout managers. This still works because ChannelLoadTask.onPostExecute runs on the
     * main thread, so it cannot run until this method has returned.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot set to false because the fragment manager adds the returned
        // view to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_dash, container, false);
        scrollView = rootView.findViewById(R.id.fronthome);
        frontMessageLayout = rootView.findViewById(R.id.msgfront);

        latestList = rootView.findViewById(R.id.rv_latest);
        actionList = rootView.findViewById(R.id.rv_action);
        animationList = rootView.findViewById(R.id.rv_animation);

        // Sets the hosting activity's title. getActivity() is non-null here because the fragment
        // is attached while its view is being created.
        getActivity().setTitle(R.string.app_name);
        swipeRefresh = rootView.findViewById(R.id.swipe);
        progressBar = rootView.findViewById(R.id.progressBar);
        updateLayout = rootView.findViewById(R.id.l_update);
        emptyLayout = rootView.findViewById(R.id.lyt_not_found);
        newReleaseLayout = rootView.findViewById(R.id.newrelease);
        mostWatchLayout = rootView.findViewById(R.id.mostwatch);
        biographyLayout = rootView.findViewById(R.id.biography);
        crimeLayout = rootView.findViewById(R.id.crime);
        actionLayout = rootView.findViewById(R.id.action);
        adventureLayout = rootView.findViewById(R.id.adventure);
        animationLayout = rootView.findViewById(R.id.animation);
        familyLayout = rootView.findViewById(R.id.family);
        fantasyLayout = rootView.findViewById(R.id.fantasy);
        historyLayout = rootView.findViewById(R.id.history);
        musicalLayout = rootView.findViewById(R.id.musical);
        mysteryLayout = rootView.findViewById(R.id.mystery);
        romanceLayout = rootView.findViewById(R.id.romance);
        sportLayout = rootView.findViewById(R.id.sport);
        warLayout = rootView.findViewById(R.id.war);
        westernLayout = rootView.findViewById(R.id.western);
        thrillerLayout = rootView.findViewById(R.id.thriller);
        sciFiLayout = rootView.findViewById(R.id.scifi);
        horrorThrillerLayout = rootView.findViewById(R.id.hororthriler);
        dramaRomanceLayout = rootView.findViewById(R.id.dramaromance);
        comedyCrimeLayout = rootView.findViewById(R.id.comedycrime);
        installButton = rootView.findViewById(R.id.installapp);
        documentaryLayout = rootView.findViewById(R.id.documentary);
        updateAppLayout = rootView.findViewById(R.id.updateapp);
        // The update-app layout becomes visible only when ActivitySplash.bannerFlag equals the
        // literal "ada". Otherwise it keeps the visibility given by the layout file. The flag is
        // read once, when the view is created.
        if (ActivitySplash.bannerFlag.equals("ada"))
            updateAppLayout.setVisibility(View.VISIBLE);

        categoryList = rootView.findViewById(R.id.rv_category);
        popularList = rootView.findViewById(R.id.rv_populerwatch);
        adventureList = rootView.findViewById(R.id.rv_adventure);
        biographyList = rootView.findViewById(R.id.rv_biography);
        crimeList = rootView.findViewById(R.id.rv_crime);
        familyList = rootView.findViewById(R.id.rv_family);
        fantasyList = rootView.findViewById(R.id.rv_fantasy);
        historyList = rootView.findViewById(R.id.rv_history);
        musicalList = rootView.findViewById(R.id.rv_musical);
        mysteryList = rootView.findViewById(R.id.rv_mystery);
        romanceList = rootView.findViewById(R.id.rv_romance);
        sportList = rootView.findViewById(R.id.rv_sport);
        thrillerList = rootView.findViewById(R.id.rv_thriller);
        warList = rootView.findViewById(R.id.rv_war);
        westernList = rootView.findViewById(R.id.rv_western);
        sciFiList = rootView.findViewById(R.id.rv_scifi);
        horrorThrillerList = rootView.findViewById(R.id.rv_horthri);
        dramaRomanceList = rootView.findViewById(R.id.rv_drarom);
        comedyCrimeList = rootView.findViewById(R.id.rv_comcrime);
        documentaryList = rootView.findViewById(R.id.rv_documentary);
        featuredList = rootView.findViewById(R.id.rv_featured);

        featuredPager = rootView.findViewById(R.id.infinitViewPager);
        // OvershootInterpolator makes a settling page run slightly past its target before coming
        // back.
        featuredPager.setInterpolator(new OvershootInterpolator());

        updatePicture = rootView.findViewById(R.id.pic_update);
        psnLabel = rootView.findViewById(R.id.psn);
        linkText = rootView.findViewById(R.id.link);
        updateMessage = rootView.findViewById(R.id.pesanupdate);
        // The id comes from the androidx media library's R class rather than the app's own. The
        // lookup finds the view in fragment_dash that carries that library id.
        iconImage = rootView.findViewById(androidx.media.R.id.icon);
        dismissButton = rootView.findViewById(R.id.dismiss);
        updateButton = rootView.findViewById(R.id.tomupdate);

        actionButton = rootView.findViewById(R.id.btn_action);
        adventureButton = rootView.findViewById(R.id.btn_adventure);
        animationButton = rootView.findViewById(R.id.btn_animation);
        sciFiButton = rootView.findViewById(R.id.btn_scifi);
        horrorThrillerButton = rootView.findViewById(R.id.btn_horthri);
        dramaRomanceButton = rootView.findViewById(R.id.btn_drarom);
        comedyCrimeButton = rootView.findViewById(R.id.btn_comcrime);

        // The banner texts are copied from ActivitySplash statics once. Changes to those statics
        // after this point show only when the view is created again.
        updateMessage.setText(ActivitySplash.updateText);
        installButton.setText(ActivitySplash.positiveButtonText);

        // Glide ties the request to the activity's lifecycle and shows the launcher icon until the
        // image at ActivitySplash.logoUrl has loaded.
        Glide.with(getActivity()).load(ActivitySplash.logoUrl).placeholder(R.mipmap.ic_launcher).into(iconImage);

        // Builds the store URI by appending ActivitySplash.packageName as the id query value, so a
        // package name a.b makes the URI end in id=a.b. ACTION_VIEW lets the system choose an app
        // to handle it, and startActivity throws ActivityNotFoundException if no app can.
        installButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(ActivitySplash.packageName).toString()))));

        getActivity().getSupportFragmentManager();

        // The first load starts only when a network is available. execute() calls onPreExecute at
        // once on this thread, so scrollView and progressBar must already be looked up, as they
        // are above. Without a network only a toast appears, and every list field stays null until
        // a later refresh succeeds.
        if(HttpUtils.isNetworkAvailable(getActivity())) {
            ChannelLoadTask channelLoadTask = new ChannelLoadTask();
            channelLoadTask.execute(AppConfig.homeUrl);
        } else {
            String warningMsg = getString(R.string.message);
            Toast.makeText(getActivity(), warningMsg, Toast.LENGTH_LONG).show();
        }

        // Registered after the first load has started, so a pull before the first result simply
        // queues another task.
        swipeRefresh.setOnRefreshListener(this);

        // Every row gets the same setup. Size may change with content, nested scrolling is off so
        // the row does not join in nested scrolling with the outer NestedScrollView, and the
        // layout manager is horizontal and not reversed.
        latestList.setHasFixedSize(false);
        latestList.setNestedScrollingEnabled(false);
        latestList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // A single decoration instance, built from R.dimen.item_offset, is added to every row
        // configured below, so every row has the same item spacing.
        DimenSpacingDecoration decorMain = new DimenSpacingDecoration(getActivity(), R.dimen.item_offset);
        latestList.addItemDecoration(decorMain);

        popularList.setHasFixedSize(false);
        popularList.setNestedScrollingEnabled(false);
        popularList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        popularList.addItemDecoration(decorMain);

        featuredList.setHasFixedSize(false);
        featuredList.setNestedScrollingEnabled(false);
        featuredList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        featuredList.addItemDecoration(decorMain);

        // Reads the default display's height in pixels. On a 1920 px display, height is (int)(0.60
        // * 1920) = 1152. On a 1921 px display the product 1152.6 is truncated to 1152.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        size.y = display.getHeight();
        int height = (int) (0.60 * size.y);
        LinearLayout.LayoutParams layoutParamsGrid = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        // Margins are raw pixels, 5 on the left and right, and are not scaled by screen density.
        layoutParamsGrid.setMargins(5, 0, 5, 0);
        // These LinearLayout params replace the pager's size from the layout file with full width
        // and the computed height.
        featuredPager.setLayoutParams(layoutParamsGrid);

        featuredPager.setMaxPageScale(0.85F);
        // Passing false keeps the default page drawing order. The transformer receives each page's
        // position relative to the current page: 0 is centered, 1 is one page to the right, and
        // negative values are to the left.
        featuredPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float position) {
                // Smallest horizontal scale, reached by a page at position 1.
                float MIN_SCALE = 0.8f;
                // Pages between 0.5 and 1 shrink horizontally as they move away
                if ((position >= 0.50F) && (position <= 1.0F)) {
                    // Maps the range 0.5–1 onto 0–1: 0.5 becomes 0, 0.75 becomes 0.5 and 1 becomes
                    // 1.
                    position = (position - 0.50F) / (1.0F - 0.50F);
                    if (position > 1.0F) {
                        position = 1.0F;
                    }
                    // The horizontal scale falls linearly from 1 toward MIN_SCALE. At position
                    // 0.75 the mapped value is 0.5, so the factor is 0.8 + 0.2 * (1 - 0.5) = 0.9.
                    // At position 1 the factor is 0.8, and at 0.5 it is 1.
                    float scaleFactor = MIN_SCALE + (1.0F - MIN_SCALE) * (1.0F - (position < 0.0F ? 0.0F : position));
                    // The pivot sits at the top edge, so the fixed 0.9 vertical scale shrinks the
                    // page from the bottom while its top stays in line.
                    ViewCompat.setPivotY(view, 0.0F);
                    ViewCompat.setScaleX(view, scaleFactor);
                    ViewCompat.setScaleY(view, 0.9F);
                    ViewCompat.setTranslationY(view, 0.0F);
                } else {
                    // Every other position keeps full width, including the centered page at 0 and
                    // every page left of center. Only pages to the right, between 0.5 and 1,
                    // narrow. The height is 0.9 in both branches.
                    ViewCompat.setScaleX(view, 1.0F);
                    ViewCompat.setScaleY(view, 0.9F);
                }
            }
        });

        // The genre rows get the same setup as the rows above. A RecyclerView without a layout
        // manager lays out nothing, so this setup must be in place before bindAdapters attaches
        // adapters after the load.
        actionList.setHasFixedSize(false);
        actionList.setNestedScrollingEnabled(false);
        actionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        actionList.addItemDecoration(decorMain);

        adventureList.setHasFixedSize(false);
        adventureList.setNestedScrollingEnabled(false);
        adventureList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adventureList.addItemDecoration(decorMain);

        animationList.setHasFixedSize(false);
        animationList.setNestedScrollingEnabled(false);
        animationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        animationList.addItemDecoration(decorMain);

        biographyList.setHasFixedSize(false);
        biographyList.setNestedScrollingEnabled(false);
        biographyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        biographyList.addItemDecoration(decorMain);

        crimeList.setHasFixedSize(false);
        crimeList.setNestedScrollingEnabled(false);
        crimeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        crimeList.addItemDecoration(decorMain);

        documentaryList.setHasFixedSize(false);
        documentaryList.setNestedScrollingEnabled(false);
        documentaryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        documentaryList.addItemDecoration(decorMain);

        familyList.setHasFixedSize(false);
        familyList.setNestedScrollingEnabled(false);
        familyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        familyList.addItemDecoration(decorMain);

        fantasyList.setHasFixedSize(false);
        fantasyList.setNestedScrollingEnabled(false);
        fantasyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        fantasyList.addItemDecoration(decorMain);

        historyList.setHasFixedSize(false);
        historyList.setNestedScrollingEnabled(false);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        historyList.addItemDecoration(decorMain);

        musicalList.setHasFixedSize(false);
        musicalList.setNestedScrollingEnabled(false);
        musicalList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        musicalList.addItemDecoration(decorMain);

        mysteryList.setHasFixedSize(false);
        mysteryList.setNestedScrollingEnabled(false);
        mysteryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mysteryList.addItemDecoration(decorMain);

        romanceList.setHasFixedSize(false);
        romanceList.setNestedScrollingEnabled(false);
        romanceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        romanceList.addItemDecoration(decorMain);

        sportList.setHasFixedSize(false);
        sportList.setNestedScrollingEnabled(false);
        sportList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        sportList.addItemDecoration(decorMain);

        thrillerList.setHasFixedSize(false);
        thrillerList.setNestedScrollingEnabled(false);
        thrillerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        thrillerList.addItemDecoration(decorMain);

        warList.setHasFixedSize(false);
        warList.setNestedScrollingEnabled(false);
        warList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        warList.addItemDecoration(decorMain);

        westernList.setHasFixedSize(false);
        westernList.setNestedScrollingEnabled(false);
        westernList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        westernList.addItemDecoration(decorMain);

        sciFiList.setHasFixedSize(false);
        sciFiList.setNestedScrollingEnabled(false);
        sciFiList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        sciFiList.addItemDecoration(decorMain);

        horrorThrillerList.setHasFixedSize(false);
        horrorThrillerList.setNestedScrollingEnabled(false);
        horrorThrillerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        horrorThrillerList.addItemDecoration(decorMain);

        dramaRomanceList.setHasFixedSize(false);
        dramaRomanceList.setNestedScrollingEnabled(false);
        dramaRomanceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        dramaRomanceList.addItemDecoration(decorMain);

        comedyCrimeList.setHasFixedSize(false);
        comedyCrimeList.setNestedScrollingEnabled(false);
        comedyCrimeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        comedyCrimeList.addItemDecoration(decorMain);

        // The latest header opens ActivityLatest with no extras.
        newReleaseLayout.setOnClickListener(v -> {
            Intent a = new Intent(getContext(), ActivityLatest.class);
            startActivity(a);
        });

        // The most-watched header opens ActivityMostWatch. Its row shows popularChannels, which
        // holds the mostwatch_channels items.
        mostWatchLayout.setOnClickListener(v -> {
            Intent a = new Intent(getContext(), ActivityMostWatch.class);
            startActivity(a);
        });

        // Each genre header sends a fixed literal Id and a display name to ActivityGenre. The
        // matching genre button instead sends the cid taken from the last feed. A new Intent is
        // built on every tap.
        actionLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "5");
            genre.putExtra("name", "Action Movies");
            startActivity(genre);
        });

        adventureLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "6");
            genre.putExtra("name", "Adventure Movies");
            startActivity(genre);
        });

        animationLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "7");
            genre.putExtra("name", "Animation Movies");
            startActivity(genre);
        });

        // The order in which these listeners are set has no effect on behaviour. Sci-fi is wired
        // here even though its row is configured later in the field order.
        sciFiLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "20");
            genre.putExtra("name", "Sci-Fi Movies");
            startActivity(genre);
        });

        // Biography, like crime, documentary, family, fantasy, history, musical, mystery, romance,
        // sport, thriller, war and western, has no genre button. Its header is the only way to
        // open its genre screen from here.
        biographyLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "8");
            genre.putExtra("name", "Biography Movies");
            startActivity(genre);
        });

        // The horror-thriller, drama-romance and comedy-crime headers send single-genre names, the
        // same names their buttons send through openGenre.
        horrorThrillerLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "16");
            genre.putExtra("name", "Horror Movies");
            startActivity(genre);
        });

        dramaRomanceLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "12");
            genre.putExtra("name", "Drama Movies");
            startActivity(genre);
        });

        comedyCrimeLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "9");
            genre.putExtra("name", "Comedy Movies");
            startActivity(genre);
        });

        // The crime header sends its own fixed Id. No cid is recorded for crime during parsing, so
        // this literal is the only id used for the section.
        crimeLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "10");
            genre.putExtra("name", "Crime Movies");
            startActivity(genre);
        });

        documentaryLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "11");
            genre.putExtra("name", "Documentary Movies");
            startActivity(genre);
        });

        familyLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "13");
            genre.putExtra("name", "Family Movies");
            startActivity(genre);
        });

        fantasyLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "14");
            genre.putExtra("name", "Fantasy Movies");
            startActivity(genre);
        });

        historyLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "15");
            genre.putExtra("name", "History Movies");
            startActivity(genre);
        });

        // The musical and mystery headers follow the same pattern, each with its own fixed Id and
        // name.
        musicalLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "17");
            genre.putExtra("name", "Musical Movies");
            startActivity(genre);
        });

        mysteryLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "18");
            genre.putExtra("name", "Mystery Movies");
            startActivity(genre);
        });

        romanceLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "19");
            genre.putExtra("name", "Romance Movies");
            startActivity(genre);
        });

        sportLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "21");
            genre.putExtra("name", "Sport Movies");
            startActivity(genre);
        });

        thrillerLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "22");
            genre.putExtra("name", "Thriller Movies");
            startActivity(genre);
        });

        warLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "23");
            genre.putExtra("name", "War Movies");
            startActivity(genre);
        });

        // Western is the last header wired here. Every header builds its own Intent on each tap,
        // so extras never carry over between taps.
        westernLayout.setOnClickListener(v -> {
            Intent genre = new Intent(getContext(), ActivityGenre.class);
            genre.putExtra("Id", "24");
            genre.putExtra("name", "Western Movies");
            startActivity(genre);
        });

        // The genre buttons open the same screen with the cid that the last load recorded for
        // their section, read when the button is tapped.
        actionButton.setOnClickListener(v -> openGenre(actionCid, "Action Movies"));
        adventureButton.setOnClickListener(v -> openGenre(adventureCid, "Adventure Movies"));
        animationButton.setOnClickListener(v -> openGenre(animationCid, "Animation Movies"));
        sciFiButton.setOnClickListener(v -> openGenre(sciFiCid, "Sci-Fi Movies"));
        horrorThrillerButton.setOnClickListener(v -> openGenre(horrorCid, "Horror Movies"));
        dramaRomanceButton.setOnClickListener(v -> openGenre(dramaCid, "Drama Movies"));
        comedyCrimeButton.setOnClickListener(v -> openGenre(comedyCid, "Comedy Movies"));

        return rootView;
    }

    /** Opens ActivityGenre for one genre, with the extras the section headers send. */
    private void openGenre(String id, String name) {
        // putExtra returns the same Intent, which allows the chained calls. When no cid has been
        // recorded yet, the null id is put in unchanged as a null String extra.
        startActivity(new Intent(getContext(), ActivityGenre.class).putExtra("Id", id).putExtra("name", name));
    }

    /**
     * Non-static inner class, so each task reads and writes the enclosing fragment's views and
     * lists directly, and the lint check for that is suppressed. An AsyncTask can execute only
     * once, so onCreateView and onRefresh each build a new instance per load.
     */
    @SuppressLint("StaticFieldLeak")
    public class ChannelLoadTask extends AsyncTask<String, String, String> {

        public ChannelLoadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the calling thread inside execute(), before the download starts. On a
            // refresh, the rows already shown disappear behind the progress bar until the result
            // arrives.
            scrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... params) {
            // Runs on a background thread, so it touches no views. Only the first argument is
            // used, and both callers pass AppConfig.homeUrl. Whatever HttpUtils.getString returns,
            // null included, is passed to onPostExecute.
            return HttpUtils.getString(params[0]);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            // Any non-null text with at least one character goes on to parsing, and null or the
            // empty string shows emptyLayout instead. Text that is not JSON still takes this
            // branch and fails in the parser below.
            if (result != null && !result.equals("") && result.length() != 0) {
                scrollView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // Each load fills new lists, so a reload does not append to the previous one.
                new ArrayList<>();
                // All 23 lists are created before parsing starts. Even when parsing stops early,
                // every list is therefore non-null, and bindAdapters can test each one with
                // isEmpty.
                popularChannels = new ArrayList<>();
                latestChannels = new ArrayList<>();
                actionChannels = new ArrayList<>();
                animationChannels = new ArrayList<>();
                adventureChannels = new ArrayList<>();
                biographyChannels = new ArrayList<>();
                crimeChannels = new ArrayList<>();
                documentaryChannels = new ArrayList<>();
                familyChannels = new ArrayList<>();
                fantasyChannels = new ArrayList<>();
                historyChannels = new ArrayList<>();
                musicalChannels = new ArrayList<>();
                mysteryChannels = new ArrayList<>();
                romanceChannels = new ArrayList<>();
                sportChannels = new ArrayList<>();
                thrillerChannels = new ArrayList<>();
                warChannels = new ArrayList<>();
                westernChannels = new ArrayList<>();
                sciFiChannels = new ArrayList<>();
                horrorThrillerChannels = new ArrayList<>();
                dramaRomanceChannels = new ArrayList<>();
                comedyCrimeChannels = new ArrayList<>();
                new ArrayList<>();
                featuredChannels = new ArrayList<>();
                try {
                    // Throws JSONException if the text is not a JSON object. In that case every
                    // list stays empty, bindAdapters hides every toggled section, the featured
                    // pager keeps its previous adapter, and scrollView stays visible with
                    // emptyLayout gone.
                    final JSONObject mainJson = new JSONObject(result);
                    // Every array below is read from the object under this key. If the key is
                    // missing, getJSONObject throws and no array is parsed.
                    JSONObject json = mainJson.getJSONObject("GTEMPAT");

                    // The arrays are parsed one after another in a fixed order, and getJSONArray
                    // throws for a missing key. The first throw skips the rest of the current
                    // array and every later array. If "crime" were missing, the featured, latest,
                    // most-watched, action, adventure, animation and biography lists would stay
                    // filled, and every later section would be hidden.
                    JSONArray popularArray = json.getJSONArray("popular_channels");
                    for (int i = 0, size = popularArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = popularArray.getJSONObject(i);
                        // Each element becomes one MovieDetail through a key-to-setter mapping
                        // that does not follow the setter names. "id" goes to setPages,
                        // "channel_title" to setRating, "channel_url" to setTitle, "director" to
                        // setCoverUrl and "cat_id" to setDirector. Every loop below uses the same
                        // mapping, with each setter called once in varying order. Code that reads
                        // these objects must use the getters this mapping implies.
                        MovieDetail channel = new MovieDetail();
                        // getInt throws when "id" is absent or cannot be read as a number, and
                        // getString throws when its key is absent.
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        // The item is added only after all twenty fields have been read, so an
                        // element missing any key is never added. The same throw also ends parsing
                        // of every later element and array.
                        featuredChannels.add(channel);
                    }

                    // new_channels fills latestChannels. bindAdapters binds that list to
                    // latestList and toggles newReleaseLayout from it.
                    JSONArray latestArray = json.getJSONArray("new_channels");
                    for (int i = 0, size = latestArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = latestArray.getJSONObject(i);

                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        latestChannels.add(channel);
                    }

                    // mostwatch_channels fills popularChannels. bindAdapters binds that list to
                    // popularList and toggles mostWatchLayout from it.
                    JSONArray topRatedArray = json.getJSONArray("mostwatch_channels");
                    for (int i = 0, size = topRatedArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = topRatedArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        popularChannels.add(channel);
                    }

                    // Action is the first of seven arrays whose loops also record a cid for the
                    // genre buttons: action, adventure, animation, sci-fi, horror, drama and
                    // comedy. The other genre arrays record none.
                    JSONArray actionArray = json.getJSONArray("action");
                    for (int i = 0, size = actionArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = actionArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        // Read after the other fields but before add. An element without "cid"
                        // throws here, so it is not added, yet cids from earlier elements of the
                        // same array have already replaced the static value. With elements A and
                        // B, where B lacks "cid", actionCid ends as A's cid and only A is listed.
                        actionCid = objectInSuperCat.getString("cid");
                        actionChannels.add(channel);
                    }

                    // The adventure array fills adventureChannels and sets adventureCid, following
                    // the same rules as action.
                    JSONArray adventureArray = json.getJSONArray("adventure");
                    for (int i = 0, size = adventureArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = adventureArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        adventureCid = objectInSuperCat.getString("cid");
                        adventureChannels.add(channel);
                    }

                    // The animation array fills animationChannels and sets animationCid.
                    JSONArray animationArray = json.getJSONArray("animation");
                    for (int i = 0, size = animationArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = animationArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        animationCid = objectInSuperCat.getString("cid");
                        animationChannels.add(channel);
                    }

                    // From here through western, the loops record no cid. Their sections are
                    // opened only through the header click with a fixed Id.
                    JSONArray biographyArray = json.getJSONArray("biography");
                    for (int i = 0, size = biographyArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = biographyArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        biographyChannels.add(channel);
                    }

                    // The crime array fills crimeChannels. An empty array hides crimeLayout in
                    // bindAdapters but leaves the previous adapter on crimeList.
                    JSONArray crimeArray = json.getJSONArray("crime");
                    for (int i = 0, size = crimeArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = crimeArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        crimeChannels.add(channel);
                    }

                    // The documentary array fills documentaryChannels, which is bound to
                    // documentaryList with documentaryLayout toggled.
                    JSONArray documentaryArray = json.getJSONArray("documentary");
                    for (int i = 0, size = documentaryArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = documentaryArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        documentaryChannels.add(channel);
                    }

                    // The family array fills familyChannels. Zero elements gives an empty list,
                    // and bindAdapters then hides familyLayout.
                    JSONArray familyArray = json.getJSONArray("family");
                    for (int i = 0, size = familyArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = familyArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        familyChannels.add(channel);
                    }

                    // The fantasy array fills fantasyChannels, bound to fantasyList with
                    // fantasyLayout toggled.
                    JSONArray fantasyArray = json.getJSONArray("fantasy");
                    for (int i = 0, size = fantasyArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = fantasyArray.getJSONObject(i);

                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        fantasyChannels.add(channel);
                    }

                    // The history array fills historyChannels, bound to historyList with
                    // historyLayout toggled.
                    JSONArray historyArray = json.getJSONArray("history");
                    for (int i = 0, size = historyArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = historyArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        historyChannels.add(channel);
                    }

                    // The musical array fills musicalChannels, bound to musicalList with
                    // musicalLayout toggled.
                    JSONArray musicalArray = json.getJSONArray("musical");
                    for (int i = 0, size = musicalArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = musicalArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        musicalChannels.add(channel);
                    }

                    // The mystery array fills mysteryChannels, bound to mysteryList with
                    // mysteryLayout toggled.
                    JSONArray mysteryArray = json.getJSONArray("mystery");
                    for (int i = 0, size = mysteryArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = mysteryArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        mysteryChannels.add(channel);
                    }

                    // The romance array fills romanceChannels, bound to romanceList with
                    // romanceLayout toggled.
                    JSONArray romanceArray = json.getJSONArray("romance");
                    for (int i = 0, size = romanceArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = romanceArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        romanceChannels.add(channel);
                    }

                    // The sport array fills sportChannels, bound to sportList with sportLayout
                    // toggled.
                    JSONArray sportArray = json.getJSONArray("sport");
                    for (int i = 0, size = sportArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = sportArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        sportChannels.add(channel);
                    }

                    // The thriller array fills thrillerChannels, bound to thrillerList with
                    // thrillerLayout toggled.
                    JSONArray thrillerArray = json.getJSONArray("thriller");
                    for (int i = 0, size = thrillerArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = thrillerArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        thrillerChannels.add(channel);
                    }

                    // The war array fills warChannels, bound to warList with warLayout toggled.
                    JSONArray warArray = json.getJSONArray("war");
                    for (int i = 0, size = warArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = warArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        warChannels.add(channel);
                    }

                    // The western array fills westernChannels. It is the last genre array without
                    // a cid.
                    JSONArray westernArray = json.getJSONArray("western");
                    for (int i = 0, size = westernArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = westernArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        westernChannels.add(channel);
                    }

                    // The key is "sci-fi" with a hyphen, unlike the field names. It fills
                    // sciFiChannels and sciFiCid.
                    JSONArray sciFiArray = json.getJSONArray("sci-fi");
                    for (int i = 0, size = sciFiArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = sciFiArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        // The last element read wins, as with actionCid. An empty sci-fi array
                        // keeps the previous sciFiCid, so the button can still open the genre from
                        // an earlier load.
                        sciFiCid = objectInSuperCat.getString("cid");
                        sciFiChannels.add(channel);
                    }

                    // The "horror" array fills horrorThrillerChannels and horrorCid. The static
                    // field has a shorter name than the list it belongs with.
                    JSONArray horrorThrillerArray = json.getJSONArray("horror");
                    for (int i = 0, size = horrorThrillerArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = horrorThrillerArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        horrorCid = objectInSuperCat.getString("cid");
                        horrorThrillerChannels.add(channel);
                    }

                    // The "drama" array fills dramaRomanceChannels and dramaCid.
                    JSONArray dramaRomanceArray = json.getJSONArray("drama");
                    for (int i = 0, size = dramaRomanceArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = dramaRomanceArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        dramaCid = objectInSuperCat.getString("cid");
                        dramaRomanceChannels.add(channel);
                    }

                    // The "comedy" array fills comedyCrimeChannels and comedyCid. It is the last
                    // array parsed, so a throw here affects only the comedy items.
                    JSONArray comedyCrimeArray = json.getJSONArray("comedy");
                    for (int i = 0, size = comedyCrimeArray.length(); i < size; i++) {
                        JSONObject objectInSuperCat = comedyCrimeArray.getJSONObject(i);
                        MovieDetail channel = new MovieDetail();
                        channel.setPages(objectInSuperCat.getInt("id"));
                        channel.setRating(objectInSuperCat.getString("channel_title"));
                        channel.setRuntime(objectInSuperCat.getString("channel_quality"));
                        channel.setPublisher(objectInSuperCat.getString("channel_thumbnail"));
                        channel.setTitle(objectInSuperCat.getString("channel_url"));
                        channel.setYear(objectInSuperCat.getString("channel_subtitle"));
                        channel.setGenre(objectInSuperCat.getString("channel_desc"));
                        channel.setAuthor(objectInSuperCat.getString("channel_trailer"));
                        channel.setSeries(objectInSuperCat.getString("year"));
                        channel.setIsbn(objectInSuperCat.getString("imdbrating"));
                        channel.setEdition(objectInSuperCat.getString("image_tmdb"));
                        channel.setCast(objectInSuperCat.getString("channel_urlembed"));
                        channel.setLanguage(objectInSuperCat.getString("rated"));
                        channel.setFormat(objectInSuperCat.getString("runtime"));
                        channel.setCoverUrl(objectInSuperCat.getString("director"));
                        channel.setSummary(objectInSuperCat.getString("stars"));
                        channel.setCountry(objectInSuperCat.getString("writer"));
                        channel.setTagline(objectInSuperCat.getString("country"));
                        channel.setWriter(objectInSuperCat.getString("category_name"));
                        channel.setDirector(objectInSuperCat.getString("cat_id"));
                        comedyCid = objectInSuperCat.getString("cid");
                        comedyCrimeChannels.add(channel);
                    }

                } catch (JSONException e) {
                    // The exception is only printed to the log output, and the user sees no
                    // message. Execution continues to bindAdapters with whatever the lists hold at
                    // that point.
                    e.printStackTrace();
                }

                // Bind all loaded lists to their adapters
                bindAdapters();

            } else {
                // Null or empty result: the rows are hidden behind emptyLayout. The lists,
                // adapters and cids from an earlier load are left as they were.
                scrollView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Called by swipeRefresh on a pull. It builds and runs a new task each time, because a task
     * runs only once. Several quick pulls queue several tasks, which the default serial executor
     * runs one after another, each replacing the lists in turn.
     */
    @Override
    public void onRefresh() {
        if(HttpUtils.isNetworkAvailable(getActivity())) {
            ChannelLoadTask channelLoadTask = new ChannelLoadTask();
            channelLoadTask.execute(AppConfig.homeUrl);
        } else {
            String warningMsg = getString(R.string.message);
            Toast.makeText(getActivity(), warningMsg, Toast.LENGTH_LONG).show();
        }

        // The refresh spinner is cleared at once, not when the load finishes. While the load runs,
        // progressBar, shown by onPreExecute, is the only progress indicator.
        swipeRefresh.setRefreshing(false);
    }


    /**
     * Called only from onPostExecute, after every list field has been assigned. Called before a
     * first successful parse, it would dereference null lists. For each row, a non-empty list gets
     * a new adapter over that same list object and its layout is shown. An empty list hides the
     * layout and leaves the old adapter in place.
     */
    private void bindAdapters() {
        // With 0 latest items, newReleaseLayout is hidden. With 1 or more, a HomeMovieAdapter over
        // latestChannels is attached and the layout is shown.
        if (!latestChannels.isEmpty()) {
            latestAdapter = new HomeMovieAdapter(getActivity(), latestChannels);
            latestList.setAdapter(latestAdapter);
            newReleaseLayout.setVisibility(View.VISIBLE);
        } else {
            newReleaseLayout.setVisibility(View.GONE);
        }

        // popularChannels holds the items of the mostwatch_channels array, so this row shows
        // most-watched items.
        if (!popularChannels.isEmpty()) {
            popularAdapter = new HomeMovieAdapter(getActivity(), popularChannels);
            popularList.setAdapter(popularAdapter);
            mostWatchLayout.setVisibility(View.VISIBLE);
        } else {
            mostWatchLayout.setVisibility(View.GONE);
        }

        // The featured pager has no hide branch. An empty featured list changes nothing, and the
        // pager keeps the items of the previous load, or none on the first.
        if (!featuredChannels.isEmpty()) {
            featuredAdapter = new SliderAdapter(getActivity(), featuredChannels);
            featuredPager.setAdapter(featuredAdapter);
        }

        // The genre rows follow the same show-or-hide rule, one block per list, each toggling its
        // own section layout.
        if (!actionChannels.isEmpty()) {
            actionAdapter = new HomeMovieAdapter(getActivity(), actionChannels);
            actionList.setAdapter(actionAdapter);
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            actionLayout.setVisibility(View.GONE);
        }

        if (!adventureChannels.isEmpty()) {
            adventureAdapter = new HomeMovieAdapter(getActivity(), adventureChannels);
            adventureList.setAdapter(adventureAdapter);
            adventureLayout.setVisibility(View.VISIBLE);
        } else {
            adventureLayout.setVisibility(View.GONE);
        }

        if (!animationChannels.isEmpty()) {
            animationAdapter = new HomeMovieAdapter(getActivity(), animationChannels);
            animationList.setAdapter(animationAdapter);
            animationLayout.setVisibility(View.VISIBLE);
        } else {
            animationLayout.setVisibility(View.GONE);
        }

        if (!biographyChannels.isEmpty()) {
            biographyAdapter = new HomeMovieAdapter(getActivity(), biographyChannels);
            biographyList.setAdapter(biographyAdapter);
            biographyLayout.setVisibility(View.VISIBLE);
        } else {
            biographyLayout.setVisibility(View.GONE);
        }

        // Crime is bound from crimeChannels, parsed from the "crime" array.
        if (!crimeChannels.isEmpty()) {
            crimeAdapter = new HomeMovieAdapter(getActivity(), crimeChannels);
            crimeList.setAdapter(crimeAdapter);
            crimeLayout.setVisibility(View.VISIBLE);
        } else {
            crimeLayout.setVisibility(View.GONE);
        }

        if (!documentaryChannels.isEmpty()) {
            documentaryAdapter = new HomeMovieAdapter(getActivity(), documentaryChannels);
            documentaryList.setAdapter(documentaryAdapter);
            documentaryLayout.setVisibility(View.VISIBLE);
        } else {
            documentaryLayout.setVisibility(View.GONE);
        }

        if (!familyChannels.isEmpty()) {
            familyAdapter = new HomeMovieAdapter(getActivity(), familyChannels);
            familyList.setAdapter(familyAdapter);
            familyLayout.setVisibility(View.VISIBLE);
        } else {
            familyLayout.setVisibility(View.GONE);
        }

        if (!fantasyChannels.isEmpty()) {
            fantasyAdapter = new HomeMovieAdapter(getActivity(), fantasyChannels);
            fantasyList.setAdapter(fantasyAdapter);
            fantasyLayout.setVisibility(View.VISIBLE);
        } else {
            fantasyLayout.setVisibility(View.GONE);
        }

        if (!historyChannels.isEmpty()) {
            historyAdapter = new HomeMovieAdapter(getActivity(), historyChannels);
            historyList.setAdapter(historyAdapter);
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }

        // Musical is bound from musicalChannels. Its adapter field is declared in a different
        // order from the list fields, which has no effect.
        if (!musicalChannels.isEmpty()) {
            musicalAdapter = new HomeMovieAdapter(getActivity(), musicalChannels);
            musicalList.setAdapter(musicalAdapter);
            musicalLayout.setVisibility(View.VISIBLE);
        } else {
            musicalLayout.setVisibility(View.GONE);
        }

        if (!mysteryChannels.isEmpty()) {
            mysteryAdapter = new HomeMovieAdapter(getActivity(), mysteryChannels);
            mysteryList.setAdapter(mysteryAdapter);
            mysteryLayout.setVisibility(View.VISIBLE);
        } else {
            mysteryLayout.setVisibility(View.GONE);
        }

        if (!romanceChannels.isEmpty()) {
            romanceAdapter = new HomeMovieAdapter(getActivity(), romanceChannels);
            romanceList.setAdapter(romanceAdapter);
            romanceLayout.setVisibility(View.VISIBLE);
        } else {
            romanceLayout.setVisibility(View.GONE);
        }

        if (!sportChannels.isEmpty()) {
            sportAdapter = new HomeMovieAdapter(getActivity(), sportChannels);
            sportList.setAdapter(sportAdapter);
            sportLayout.setVisibility(View.VISIBLE);
        } else {
            sportLayout.setVisibility(View.GONE);
        }

        if (!thrillerChannels.isEmpty()) {
            thrillerAdapter = new HomeMovieAdapter(getActivity(), thrillerChannels);
            thrillerList.setAdapter(thrillerAdapter);
            thrillerLayout.setVisibility(View.VISIBLE);
        } else {
            thrillerLayout.setVisibility(View.GONE);
        }

        if (!warChannels.isEmpty()) {
            warAdapter = new HomeMovieAdapter(getActivity(), warChannels);
            warList.setAdapter(warAdapter);
            warLayout.setVisibility(View.VISIBLE);
        } else {
            warLayout.setVisibility(View.GONE);
        }

        if (!westernChannels.isEmpty()) {
            westernAdapter = new HomeMovieAdapter(getActivity(), westernChannels);
            westernList.setAdapter(westernAdapter);
            westernLayout.setVisibility(View.VISIBLE);
        } else {
            westernLayout.setVisibility(View.GONE);
        }

        // Sci-fi is bound from the "sci-fi" items, while its button uses sciFiCid from the same
        // parse.
        if (!sciFiChannels.isEmpty()) {
            sciFiAdapter = new HomeMovieAdapter(getActivity(), sciFiChannels);
            sciFiList.setAdapter(sciFiAdapter);
            sciFiLayout.setVisibility(View.VISIBLE);
        } else {
            sciFiLayout.setVisibility(View.GONE);
        }

        // Horror-thriller shows the items of the "horror" array.
        if (!horrorThrillerChannels.isEmpty()) {
            horrorThrillerAdapter = new HomeMovieAdapter(getActivity(), horrorThrillerChannels);
            horrorThrillerList.setAdapter(horrorThrillerAdapter);
            horrorThrillerLayout.setVisibility(View.VISIBLE);
        } else {
            horrorThrillerLayout.setVisibility(View.GONE);
        }

        // Drama-romance shows the items of the "drama" array.
        if (!dramaRomanceChannels.isEmpty()) {
            dramaRomanceAdapter = new HomeMovieAdapter(getActivity(), dramaRomanceChannels);
            dramaRomanceList.setAdapter(dramaRomanceAdapter);
            dramaRomanceLayout.setVisibility(View.VISIBLE);
        } else {
            dramaRomanceLayout.setVisibility(View.GONE);
        }

        // Comedy-crime is the last row and shows the items of the "comedy" array. After this block
        // every toggled section reflects the latest parse.
        if (!comedyCrimeChannels.isEmpty()) {
            comedyCrimeAdapter = new HomeMovieAdapter(getActivity(), comedyCrimeChannels);
            comedyCrimeList.setAdapter(comedyCrimeAdapter);
            comedyCrimeLayout.setVisibility(View.VISIBLE);
        } else {
            comedyCrimeLayout.setVisibility(View.GONE);
        }

    }

}
