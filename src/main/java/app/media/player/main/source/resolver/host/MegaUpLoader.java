package app.media.player.main.source.resolver.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.core.UrlFilter;

/**
 * One MegaUp extraction: its own WebView loads the file page, whose download button starts the
 * download that MegaUpDownloadListener catches; the page's bridge reports a page without one.
 */
public class MegaUpLoader {
    public WebView webView;
    public UrlFilter.Callback callback;
    public boolean finished;

    /**
     * Tears the WebView down and delivers a non-empty URL as one "Normal" source, or fails; only
     * the first call counts.
     */
    public void finish(String url) {
        if (finished) {
            return;
        }
        finished = true;
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.destroy();
        }
        HostPageListener.handOn(callback, url, "- [ MEGAUP ]");
    }

    /**
     * The page's bridge ("xGetter"), called off the main thread.
     */
    public class JsInterface {
        @JavascriptInterface
        public void error() {
            new Handler(Looper.getMainLooper()).post(() -> finish(null));
        }
    }
}
