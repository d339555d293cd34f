/*
 * Keeps one WebView and one result callback in static fields, shared with DownloadStartListener
 * and the JavaScript bridge. fail turns an outcome into a single delivery: a non-empty URL is
 * delivered as a "Normal" source, and anything else calls callback.fail.
 */
package app.video.sources;

import app.core.UrlFilter;
import app.ui.listener.WebViewCallback;
import app.video.model.VideoSource;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;

public class WebViewHolder {

    public static WebView webView;
    public static UrlFilter.Callback callback;
    public static boolean finished;

    public static void fail(String url) {
        // Once finished is true, fail touches neither the view nor the callback. fail itself never
        // sets finished.
        if (!finished) {
            if (webView != null) {
                webView.loadUrl("about:blank");
                webView.destroy();
            }

            System.out.println("Fucked: " + url);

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

    /**
     * JS bridge
     */
    public static class JsBridge {

        public JsBridge(WebViewCallback callback) {}

        public JsBridge() {}

        @JavascriptInterface
        public void error(String html) {
            // JavascriptInterface methods run on a WebView background thread, and WebView calls
            // must happen on the main thread. So the teardown and fail(null) are posted to the
            // main looper, where fail(null) ends in callback.fail unless finished is set.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    if (webView != null) {
                        webView.loadUrl("about:blank");
                        webView.destroy();
                    }
                    fail(null);
                }
            });
        }
    }
}
