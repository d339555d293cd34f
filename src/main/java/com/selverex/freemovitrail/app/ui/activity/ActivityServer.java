/*
 * Builds the list of playable servers for one movie from data passed in the launching Intent.
 * onCreate stores the subtitle entries in the subtitle table, then sends each embed link to the
 * resolver for its host. Every resolver reports through the single UrlFilter.Callback built in
 * onCreate, whose deliver and fail call populateServers or populateServer. Those helpers append
 * Embed rows to the shared items list and replace the adapter, so rows appear as the asynchronous
 * answers arrive. Direct file URLs become extra rows after the last embed link, and the loading
 * bar is hidden after a fixed ten seconds whatever the resolvers have done.
 */
package com.selverex.freemovitrail.app.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.SubtitleDatabase;
import app.model.Embed;
import app.core.UrlFilter;
import app.media.player.main.source.resolver.drive.DriveWebViewClient;
import app.media.player.main.source.resolver.host.BittubeListener;
import app.media.player.main.source.resolver.host.CocoscopeListener;
import app.media.player.main.source.resolver.host.DailymotionCookieJar;
import app.media.player.main.source.resolver.host.FacebookListener;
import app.media.player.main.source.resolver.host.FourSharedLoader;
import app.media.player.main.source.resolver.host.StreamableListener;
import app.media.player.main.source.resolver.host.TwitterListener;
import app.media.player.main.source.resolver.host.UptoboxResolver;
import app.media.player.main.source.resolver.host.VkListener;
import app.media.player.main.source.resolver.host.DailymotionListener;
import app.media.player.main.source.resolver.host.VideobinListener;
import app.media.player.main.source.resolver.host.VidbmWebViewClient;
import app.video.sources.FembedParser;
import app.video.sources.DownloadStartListener;
import app.video.sources.SourceTagParser;
import app.video.sources.WebViewHolder;
import app.media.player.main.source.resolver.host.GooglePhotosListener;
import app.video.sources.VidozaParser;
import app.media.player.main.source.resolver.host.GoUnlimitedListener;
import app.video.sources.ShiftDecodeParser;
import app.video.sources.DownloadButtonParser;
import app.video.sources.ParserUtils;
import app.media.player.main.source.resolver.host.Mp4UploadListener;
import app.media.player.main.source.resolver.host.MegaUpWebViewClient;
import app.media.player.main.source.resolver.host.VlareListener;
import app.media.player.main.source.resolver.host.MegaUpDownloadListener;
import app.media.player.main.source.resolver.host.VudeoListener;
import app.media.player.main.source.resolver.host.VupListener;
import app.media.player.main.source.resolver.host.MegaUpLoader;
import app.media.player.main.source.resolver.host.OoglyListener;
import app.media.player.main.source.resolver.host.MixdropListener;
import app.media.player.main.source.resolver.host.MuvixListener;
import app.media.player.main.source.resolver.host.OkRuListener;
import app.media.player.main.source.resolver.host.PstreamListener;
import app.media.player.main.source.resolver.host.GenericVideoListener;
import app.media.player.main.source.resolver.host.SolidFilesListener;
import app.media.player.main.source.resolver.host.FourSharedWebViewClient;
import app.media.player.main.source.resolver.host.FourSharedDownloadListener;
import app.media.player.main.source.resolver.host.FourSharedJsInterface;
import app.media.player.main.source.resolver.host.StreamtapeListener;
import app.video.model.VideoSource;
import app.media.player.main.source.resolver.util.DailymotionUtils;
import app.movies.adapter.EmbedAdapter;
import app.web.DriveWebView;
import app.webview.ConsoleLogClient;
import app.webview.JsBridge;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.bumptech.glide.Glide;
import okhttp3.OkHttpClient;

import com.selverex.freemovitrail.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The static populate helpers and the resolver callback read and write the public fields below
 * through an activity reference, so these fields are the state shared between onCreate and every
 * later asynchronous result.
 */
public class ActivityServer extends AppCompatActivity {

    /**
     * Movie metadata read once in onCreate and copied into every Embed row, whether the row comes
     * from a resolver or from fileUrl.
     */
    public String title, imageUrl, fileUrl, movieId, subtitles, imdbRating, rated, year;
    /**
     * Rows shown in the list. Each callback and the CDN step only append to it, so rows stay in
     * the order their results arrived.
     */
    public ArrayList<Embed> items;
    public EmbedAdapter adapter;
    public RecyclerView recyclerView;
    public ImageView backgroundImage;
    /**
     * Supplies the host pattern check (matches), the context for WebViews and the shared callback
     * that every resolver branch passes on.
     */
    public UrlFilter linkResolver;
    public SubtitleDatabase dbHelper;
    public MaterialProgressBar loadingBar;
    /**
     * Raw embed links joined with '~'. onCreate splits this into one resolver request per link.
     */
    public String embedLinks;

    /**
     * Appends one row per source, in list order, after any rows already in items. Each row copies
     * the movie fields from the activity and takes its quality from label and its cookie and
     * server from the source. For sources labelled 720p and 1080p, two rows are added with those
     * qualities. A new EmbedAdapter is set on every call, even for an empty list, so the view
     * shows the whole items list.
     */
    public static void populateServers(ActivityServer activityServer, ArrayList<VideoSource> sources) {
        // Holds each label by index, and only the entry for the current index is read.
        String[] qualities = new String[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            qualities[i] = (sources.get(i)).label;
            String url = (sources.get(i)).url;
            Embed serverRow = new Embed();
            serverRow.movieId = activityServer.movieId;
            serverRow.image = activityServer.imageUrl;
            serverRow.title = activityServer.title;
            serverRow.imdbRating = activityServer.imdbRating;
            serverRow.rated = activityServer.rated;
            serverRow.year = activityServer.year;
            serverRow.quality = qualities[i];
            serverRow.cookie = (sources.get(i)).cookie;
            serverRow.server = (sources.get(i)).origin;
            serverRow.url = url;
            activityServer.items.add(serverRow);
        }
        activityServer.adapter = new EmbedAdapter(activityServer, activityServer.items);
        activityServer.recyclerView.setAdapter(activityServer.adapter);
    }

    /**
     * A null video adds nothing and just re-sets the adapter. fail and unmatched hosts end
     * here. A non-null video becomes one row with quality fixed to "HQ".
     */
    public static void populateServer(ActivityServer activityServer, VideoSource video) {
        if (video != null) {
            String url = video.url;
            Embed serverRow = new Embed();
            serverRow.movieId = activityServer.movieId;
            serverRow.quality = "HQ";
            serverRow.image = activityServer.imageUrl;
            serverRow.imdbRating = activityServer.imdbRating;
            serverRow.rated = activityServer.rated;
            serverRow.title = activityServer.title;
            serverRow.year = activityServer.year;
            // Unlike populateServers, this does not set the cookie field, so single-result rows
            // carry no cookie from the source.
            serverRow.server = video.origin;
            serverRow.url = url;
            activityServer.items.add(serverRow);
        }
        activityServer.adapter = new EmbedAdapter(activityServer, activityServer.items);
        activityServer.recyclerView.setAdapter(activityServer.adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        Intent intent = getIntent();

        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycleView);
        // Each extra is read by its key, and a key that is absent gives null. subtitles,
        // embedLinks and fileUrl are the three strings parsed below.
        movieId = intent.getStringExtra("idmov");
        title = intent.getStringExtra("Title");
        imageUrl = intent.getStringExtra("ImageTMDB");
        fileUrl = intent.getStringExtra("furl");
        subtitles = intent.getStringExtra("Subtitle");
        embedLinks = intent.getStringExtra("Embed");
        imdbRating = intent.getStringExtra("IMDBRating");
        rated = intent.getStringExtra("Rated");
        year = intent.getStringExtra("Year");
        items = new ArrayList<>();
        backgroundImage = findViewById(R.id.background);
        loadingBar = findViewById(R.id.loading);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setTitle(title);
        // imageUrl is treated as a path and appended to a fixed image base URL. Glide loads it
        // into the background view asynchronously.
        Glide.with(this).load("http://image.tmdb.org/t/p/original" + imageUrl).into(backgroundImage);
        dbHelper = new SubtitleDatabase(getApplicationContext());
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        linkResolver = new UrlFilter(this);
        // One callback object serves every link in the loop below. Each result therefore lands in
        // the same items list, in whatever order the network answers.
        linkResolver.callback = new UrlFilter.Callback() {
            @Override
            public void deliver(ArrayList<VideoSource> sources, boolean multiple) {
                // The multiple flag chooses between a list of qualities and a single source. A
                // null list in multiple mode is handled like a failure, with no row added.
                if (multiple) {
                    if (sources != null) {
                        for (VideoSource source : sources) {
                        }
                        populateServers(ActivityServer.this, sources);
                    } else {
                        populateServer(ActivityServer.this, null);
                    }
                } else {
                    // In single mode only the first element of the list becomes a row, with
                    // quality "HQ".
                    populateServer(ActivityServer.this, sources.get(0));
                }
            }

            @Override
            public void fail() {
                // A failure adds no row and only re-sets the adapter on the current items.
                populateServer(ActivityServer.this, null);
            }
        };
        // Clear subtitles left from a previous movie
        Cursor c = dbHelper.getReadableDatabase().rawQuery("SELECT  * FROM subtitle", null);
        // The count is used only to decide whether the delete below is needed.
        int count = c.getCount();
        c.close();
        if (count >= 1) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // This must run before the inserts below. Deleting afterwards would also remove the
            // rows for this movie.
            db.execSQL("DELETE FROM  subtitle ");
            db.close();
        }
        // Subtitles come as "title-url" entries separated by '~'
        String[] subtitle = subtitles.split("~");
        for (int i = 0; i < subtitle.length; i++) {
            String[] split = subtitle[i].split("-", 2);
            // An entry with no '-' is skipped, but i still advances. Ids therefore keep each
            // entry's position: with three entries and the middle one skipped, the stored ids are
            // 0 and 2.
            if (split.length < 2) continue;
            String title = split[0];
            String Url = split[1];
            ContentValues values = new ContentValues();
            // The id is the entry's index in the '~' list.
            values.put("id", i);
            values.put("title", title);
            values.put("url", Url);
            dbHelper.getWritableDatabase().insert("subtitle", null, values);
        }
        // Each '~'-separated link is handled once by the loop below. Only the last index also
        // triggers the CDN rows.
        String[] links = embedLinks.split("~");

        for (int i = 0; i < links.length; i++) {
            String title = links[i];
            String Url = links[i];
            // Each embed link is resolved according to its host
            resolve:
            if (isNetworkAvailable()) {

                // When the device is offline, a link is skipped silently: no request is sent and
                // no fail callback runs. The CDN step below still runs on the last index, because
                // it sits outside the labelled block.
                loadingBar.setVisibility(View.VISIBLE);
                // Hosts are tried in order and the first match wins. The Drive id check and the
                // plain-number check run before every other host pattern. A link that matches no
                // pattern ends in fail.
                if (linkResolver.matches("https?:\\/\\/(www\\.)?(mp4upload)\\.[^\\/,^\\.]{2,}\\/.+", Url)) {
                    // The listener gets the shared callback, so its result goes straight to
                    // populateServer or populateServers.
                    UrlFilter.Callback callback = linkResolver.callback;
                    if (!Url.contains("embed-")) {
                        Matcher matcher = Pattern.compile("com\\/([^']*)").matcher(Url);
                        if (matcher.find()) {
                            String id = matcher.group(1);
                            if (id.contains("/")) {
                                id = id.substring(0, id.lastIndexOf("/"));
                            }
                            Url = "https://www.mp4upload.com/embed-" + id + ".html";
                        }
                    }
                    // getAsString sends the request asynchronously. The listener parses the page
                    // and then calls deliver or fail.
                    ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                    request.build().getAsString(new Mp4UploadListener(callback));
                } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(sendvid)\\.[^\\/,^\\.]{2,}\\/.+", Url)) {
                    UrlFilter.Callback callback = linkResolver.callback;
                    ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                    request.build().getAsString(new GenericVideoListener(callback));
                } else if (linkResolver.matches("https?:\\/\\/(photos.google.com)\\/(u)?\\/?(\\d)?\\/?(share)\\/.+(key=).+", Url)) {
                    UrlFilter.Callback callback = linkResolver.callback;
                    ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                    // The request is sent with a desktop browser user agent instead of the
                    // library's default.
                    request.setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                    request.build().getAsString(new GooglePhotosListener(callback));
                } else {
                    if (Url.contains("drive.google.com")) {
                        // A Drive link needs a run of at least 25 word characters or dashes, taken
                        // as the file id. Without one, the link falls through to the remaining
                        // host checks.
                        Matcher matcher = Pattern.compile("[-\\w]{25,}").matcher(Url);
                        if ((matcher.find() ? matcher.group() : null) != null) {
                            Context context = linkResolver.context;
                            // These are static fields, so a later Drive link in the same loop
                            // replaces the WebView and callback set here.
                            DriveWebView.callback = linkResolver.callback;
                            DriveWebView.webView = new WebView(context);
                            DriveWebView.webView.getSettings().setJavaScriptEnabled(true);
                            // Page scripts can call the JsBridge object under the name
                            // "DriveBridge". DriveWebViewClient drives the page once it loads.
                            DriveWebView.webView.addJavascriptInterface(new JsBridge(), "DriveBridge");
                            DriveWebView.webView.setWebChromeClient(new ConsoleLogClient());
                            DriveWebView.webView.setWebViewClient(new DriveWebViewClient());
                            DriveWebView.webView.loadUrl(Url);
                            // Leaves the labelled block, so no other host pattern is tried for
                            // this link.
                            break resolve;
                        }
                    }
                    // String.matches needs the whole string to be a number, such as "12345" or
                    // "-1.5". A link with any other text goes on to the host patterns.
                    if (Url.matches("-?\\d+(\\.\\d+)?")) {
                        // A plain number is taken as a Facebook video id
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://fbdown.net/download.php");
                        // The numeric id is placed into a Facebook video URL and posted as the
                        // "URLz" form field of an external download page.
                        String videoUrl = "https://www.facebook.com/video.php?v=" + Url;
                        request.addBodyParameter("URLz", videoUrl);
                        request.addHeaders("User-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                        request.build().getAsString(new FacebookListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(mediafire)\\.[^\\/,^\\.]{2,}\\/(file)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        // An http link is upgraded by text replacement. The startsWith check keeps
                        // an https link from turning into "httpss".
                        if (!Url.startsWith("https")) {
                            Url = Url.replace("http", "https");
                        }
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.addHeaders("User-agent",
                                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                        request.build().getAsString(new DownloadButtonParser(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www.|m.)?(ok)\\.[^\\/,^\\.]{2,}\\/(video|videoembed)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        if (!Url.startsWith("https")) {
                            Url = Url.replace("http", "https");
                        }
                        if (Url.contains("m.")) {
                            Url = Url.replace("m.", "");
                        }
                        if (Url.contains("/video/")) {
                            Url = Url.replace("/video/", "/videoembed/");
                        }
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        // This host is requested with a mobile browser user agent, while the other
                        // hosts here use a desktop one.
                        request.addHeaders("User-agent",
                                "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19");
                        request.build().getAsString(new OkRuListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?vk\\.[^\\/,^\\.]{2,}\\/video\\-.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        if (!Url.startsWith("https")) {
                            Url = Url.replace("http", "https");
                        }
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.addHeaders("User-agent",
                                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                        request.build().getAsString(new VkListener(callback));
                    } else if (linkResolver.matches("http(?:s)?:\\/\\/(?:www\\.)?twitter\\.com\\/([a-zA-Z0-9_]+)", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        // The original link is posted as the "URL" form field to an external
                        // download page. TwitterListener parses that page's answer.
                        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://twdown.net/download.php");
                        request.addBodyParameter("URL", Url);
                        request.build().getAsString(new TwitterListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(solidfiles)\\.[^\\/,^\\.]{2,}\\/(v)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.addHeaders("User-Agent",
                                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                        request.build().getAsString(new SolidFilesListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(vidoza)\\.[^\\/,^\\.]{2,}.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        if (!Url.contains("embed-")) {
                            Matcher matcher = Pattern.compile("net\\/([^']*)").matcher(Url);
                            if (matcher.find()) {
                                String id = matcher.group(1);
                                if (id.contains("/")) {
                                    id = id.substring(0, id.lastIndexOf("/"));
                                }
                                Url = ParserUtils.getBaseUrl(Url) + "/embed-" + id;
                            } else {
                                // null marks a link with no id, which is reported through fail
                                // below instead of being requested.
                                Url = null;
                            }
                        }
                        if (Url != null) {
                            ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                            request.build().getAsString(new VidozaParser(callback));
                        } else {
                            callback.fail();
                        }
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(uptostream|uptobox)\\.[^\\/,^\\.]{2,}.+", Url)) {
                        // UptoboxResolver receives the context and callback directly and does its
                        // own requests.
                        UptoboxResolver.resolve(linkResolver.context, Url, linkResolver.callback);
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(fansubs\\.tv)\\/(v|watch)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.build().getAsString(new SourceTagParser(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(fembed|vcdn)\\.[^\\/,^\\.]{2,}\\/(v|f)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(Url);
                        String id;
                        if (matcher.find()) {
                            id = matcher.group(3).replaceAll("&|/", "");
                        } else {
                            id = null;
                        }
                        if (id != null) {
                            // The id is sent as a POST to the source API, and FembedParser turns
                            // the reply into sources.
                            String apiUrl = "https://www.fembed.com/api/source/" + id;
                            ANRequest.PostRequestBuilder request = AndroidNetworking.post(apiUrl);
                            request.build().getAsString(new FembedParser(callback));
                        } else {
                            callback.fail();
                        }
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(filerio)\\.[^\\/,^\\.]{2,}\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        if (!Url.contains("embed-")) {
                            // This follows the same rule as vidoza, but the id comes after "in/"
                            // and ".html" is appended. If no match is found, the link reports
                            // fail.
                            Matcher matcher = Pattern.compile("in\\/([^']*)").matcher(Url);
                            if (matcher.find()) {
                                String id = matcher.group(1);
                                if (id.contains("/")) {
                                    id = id.substring(0, id.lastIndexOf("/"));
                                }
                                Url = ParserUtils.getBaseUrl(Url) + "/embed-" + id + ".html";
                            } else {
                                Url = null;
                            }
                        }
                        if (Url != null) {
                            ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                            request.build().getAsString(new GenericVideoListener(callback));
                        } else {
                            callback.fail();
                        }
                    } else if (DailymotionUtils.getVideoId(Url) != null) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        // Each link gets its own cookie jar and OkHttpClient, so cookies set by
                        // one video's embed page are kept only by that request's client.
                        DailymotionCookieJar cookieJar = new DailymotionCookieJar();
                        OkHttpClient client = new OkHttpClient.Builder().cookieJar(cookieJar).build();
                        // The video id is looked up a second time here to build the embed URL. The
                        // request then goes to that embed page, not to the original link.
                        String embedUrl = "https://www.dailymotion.com/embed/video/" + DailymotionUtils.getVideoId(Url);
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(embedUrl);
                        request.setOkHttpClient(client);
                        request.setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                        request.build().getAsString(new DailymotionListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(megaup)\\.[^\\/,^\\.]{2,}\\/.+", Url)) {
                        // A new loader is created for each link, unlike the static holders used
                        // for Drive, vidbm and 4shared. Two megaup links can therefore each keep
                        // their own WebView and callback.
                        MegaUpLoader megaUp = new MegaUpLoader();
                        Context context = linkResolver.context;
                        megaUp.callback = linkResolver.callback;
                        megaUp.webView = new WebView(context);
                        megaUp.webView.getSettings().setJavaScriptEnabled(true);
                        // JsInterface is an inner class of this loader, so page scripts that call
                        // "xGetter" report to this loader's callback.
                        megaUp.webView.addJavascriptInterface(megaUp.new JsInterface(), "xGetter");
                        megaUp.webView.setWebViewClient(new MegaUpWebViewClient(megaUp));
                        megaUp.webView.setDownloadListener(new MegaUpDownloadListener(megaUp));
                        megaUp.webView.loadUrl(Url);
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(gounlimited)\\.[^\\/,^\\.]{2,}\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                        request.build().getAsString(new GoUnlimitedListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(streamable\\.com)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.build().getAsString(new StreamableListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(vup\\.to)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                        request.build().getAsString(new VupListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(oogly\\.io)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.build().getAsString(new OoglyListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(cocoscope)\\.[^\\/,^\\.]{2,}\\/(watch\\?v).+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.build().getAsString(new CocoscopeListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(vidbm)\\.[^\\/,^\\.]{2,}\\/.+", Url)) {
                        Context context = linkResolver.context;
                        // These are static fields, so a later vidbm link replaces the WebView and
                        // callback set here.
                        WebViewHolder.callback = linkResolver.callback;
                        WebViewHolder.webView = new WebView(context);
                        WebViewHolder.webView.getSettings().setJavaScriptEnabled(true);
                        WebViewHolder.webView.addJavascriptInterface(new WebViewHolder.JsBridge(), "xGetter");
                        WebViewHolder.webView.setWebViewClient(new VidbmWebViewClient());
                        WebViewHolder.webView.setDownloadListener(new DownloadStartListener());
                        String embedUrl = Url.replaceAll(".com/", ".com/embed-");
                        // The shared finished flag is reset before each load, so state left by an
                        // earlier vidbm page does not carry over to this one.
                        WebViewHolder.finished = false;
                        WebViewHolder.webView.loadUrl(embedUrl);
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(muvix)\\.[^\\/,^\\.]{2,}\\/(video|download).+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        // A watch link is turned into its download page. For example,
                        // ".../video/xyz" becomes ".../download/xyz".
                        String downloadUrl = Url.replaceAll("/video/", "/download/");
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(downloadUrl);
                        request.build().getAsString(new MuvixListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(mixdrop\\.co)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                        request.build().getAsString(new MixdropListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(pstream)\\.[^\\/,^\\.]{2,}\\/(.*)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        String embedUrl = Url.replaceAll(".net\\/.*\\/", ".net/e/");
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(embedUrl);
                        request.build().getAsString(new PstreamListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(vlare\\.tv)\\/(.*)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.build().getAsString(new VlareListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(vivo\\.sx)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.addHeaders("User-Agent",
                                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36");
                        request.build().getAsString(new ShiftDecodeParser(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(bittube\\.video\\/videos)\\/(watch|embed)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        // The id is the text after "embed/" or "watch/", with '&' and '/' removed.
                        // For ".../videos/watch/abc-1", the id is "abc-1", which is then fetched
                        // from the videos API.
                        Matcher matcher = Pattern.compile("(embed|watch)\\/(.+)").matcher(Url);
                        String id;
                        if (matcher.find()) {
                            id = matcher.group(2).replaceAll("&|/", "");
                        } else {
                            id = null;
                        }
                        if (id != null) {
                            String apiUrl = "https://bittube.video/api/v1/videos/" + id;
                            ANRequest.GetRequestBuilder request = AndroidNetworking.get(apiUrl);
                            request.build().getAsString(new BittubeListener(callback));
                        } else {
                            callback.fail();
                        }
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(videobin\\.co)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.build().getAsString(new VideobinListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(4shared\\.com)\\/(video|web\\/embed)\\/.+", Url)) {
                        Context context = linkResolver.context;
                        // These are static fields, so a later 4shared link replaces the WebView
                        // and callback set here.
                        FourSharedLoader.callback = linkResolver.callback;
                        FourSharedLoader.webView = new WebView(context);
                        FourSharedLoader.webView.getSettings().setJavaScriptEnabled(true);
                        FourSharedLoader.webView.addJavascriptInterface(new FourSharedJsInterface(), "xGetter");
                        FourSharedLoader.webView.setWebViewClient(new FourSharedWebViewClient());
                        FourSharedLoader.webView.setDownloadListener(new FourSharedDownloadListener());
                        String embedUrl = Url.replaceAll(".kiwi\\/.*\\/", ".kiwi/e/");
                        // Writes the URL being loaded to standard output.
                        System.out.println("Load => " + embedUrl);
                        FourSharedLoader.webView.loadUrl(embedUrl);
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(streamtape\\.com)\\/(v)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.build().getAsString(new StreamtapeListener(callback));
                    } else if (linkResolver.matches("https?:\\/\\/(www\\.)?(vudeo\\.net)\\/.+", Url)) {
                        UrlFilter.Callback callback = linkResolver.callback;
                        ANRequest.GetRequestBuilder request = AndroidNetworking.get(Url);
                        request.build().getAsString(new VudeoListener(callback));
                    } else {
                        // A link that matches no host goes through fail, which adds no row and
                        // only re-sets the adapter.
                        linkResolver.callback.fail();
                    }
                }
            }
            // After the last embed link, add the direct CDN files
            if (i == links.length - 1) {
                // fileUrl is optional. When it is null or empty, no CDN rows are added.
                if (fileUrl != null && !fileUrl.isEmpty()) {
                    // Direct files are joined with "=>". For example, "a.mp4=>b.mp4" gives two
                    // rows, both labelled "HD" under the "[ CDN SERVER ]" server name.
                    String[] vid = fileUrl.split("=>");
                    for (int j = 0; j < vid.length; j++) {
                        Embed serverRow = new Embed();
                        serverRow.movieId = movieId;
                        serverRow.quality = "HD";
                        serverRow.server = "[ CDN SERVER ]";
                        serverRow.image = imageUrl;
                        serverRow.title = this.title;
                        serverRow.imdbRating = imdbRating;
                        serverRow.rated = rated;
                        serverRow.year = year;
                        serverRow.url = vid[j];
                        items.add(serverRow);
                    }
                    // The adapter is rebuilt so the CDN rows show even if no resolver has answered
                    // yet.
                    adapter = new EmbedAdapter(ActivityServer.this, items);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
        // When the loop ends, this shows whatever rows exist so far. Resolver results arrive later
        // through the callback, and each one rebuilds the adapter again.
        adapter = new EmbedAdapter(ActivityServer.this, items);
        recyclerView.setAdapter(adapter);

        // The bar is hidden after ten seconds whether or not any resolver has answered. A Handler
        // created with no arguments posts to the looper of the current thread, which here is the
        // main thread running onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                loadingBar.setVisibility(View.GONE);

            }
        }, 10000);
    }

    /**
     * Returns false when there is no active network, that is, when getActiveNetworkInfo returns
     * null. A network that is still connecting counts as available.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
