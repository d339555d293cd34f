package app.web;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Static state of the Drive extraction, shared by ActivityServer, which sets it up, and the page's
 * JsBridge, which hands the result on; a later Drive link replaces it.
 */
public class DriveWebView {
    public static android.webkit.WebView webView;
    public static UrlFilter.Callback callback;

    /**
     * A non-empty URL becomes one "Normal" source; null or empty fails.
     */
    public static void onResult(String url) {
        if (url != null && !url.isEmpty()) {
            ArrayList<VideoSource> sources = new ArrayList<>();
            VideoSource videoSource = new VideoSource();
            videoSource.url = url;
            videoSource.label = "Normal";
            sources.add(videoSource);
            callback.deliver(sources, false);
        } else {
            callback.fail();
        }
    }
}
