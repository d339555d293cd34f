package app.media.player.main.source.resolver.host;

import android.webkit.WebView;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Static state of the 4shared extraction, which drives the video page in a WebView: ActivityServer
 * sets it up, and the page's bridge or the download listener hands the found URL on. A later
 * 4shared link replaces it.
 */
public class FourSharedLoader {
    public static WebView webView;
    public static UrlFilter.Callback callback;
    public static boolean finished;

    /**
     * Tears the WebView down and delivers a non-empty URL as one "Normal" source, or fails; only
     * the first call of a load counts.
     */
    public static void finish(String url) {
        if (finished) {
            return;
        }
        finished = true;
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.destroy();
        }
        if (url != null && !url.isEmpty()) {
            ArrayList<VideoSource> sources = new ArrayList<>();
            VideoSource source = new VideoSource();
            source.url = url;
            source.label = "Normal";
            source.origin = "- [ 4SHARED ]";
            sources.add(source);
            callback.deliver(sources, false);
        } else {
            callback.fail();
        }
    }
}
