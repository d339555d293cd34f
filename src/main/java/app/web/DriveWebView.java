package app.web;

import app.core.UrlFilter;
import app.media.player.main.source.resolver.host.HostPageListener;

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
        HostPageListener.handOn(callback, url, null);
    }
}
