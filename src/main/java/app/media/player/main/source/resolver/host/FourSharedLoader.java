package app.media.player.main.source.resolver.host;

import android.webkit.WebView;

import app.core.UrlFilter;

/**
 * Static state of the 4shared extraction, which drives the video page in a WebView: ActivityServer
 * sets it up, and the page's bridge or the download listener hands the found URL on. A later
 * 4shared link replaces it.
 */
public class FourSharedLoader {
    public static WebView webView;
    public static UrlFilter.Callback callback;

    /**
     * Tears the WebView down and delivers a non-empty URL as one "Normal" source, or fails; only
     * the first call for a WebView counts.
     */
    public static void finish(String url) {
        if (webView == null) {
            return;
        }
        webView.loadUrl("about:blank");
        webView.destroy();
        webView = null;
        HostPageListener.handOn(callback, url, "- [ 4SHARED ]");
    }
}
