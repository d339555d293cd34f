package app.media.player.main.source.resolver.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The 4shared page's bridge ("xGetter"): the script reports the video's address or an error. It is
 * called off the main thread, so the result is posted to the main looper.
 */
public class FourSharedJsInterface {

    @JavascriptInterface
    public void result(String url) {
        new Handler(Looper.getMainLooper()).post(() -> FourSharedLoader.finish(url));
    }

    @JavascriptInterface
    public void error() {
        new Handler(Looper.getMainLooper()).post(() -> FourSharedLoader.finish(null));
    }
}
