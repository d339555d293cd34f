package app.media.player.main.source.resolver.host;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the 4shared video page has loaded, asks it for its video element's address through the
 * "xGetter" bridge.
 */
public class FourSharedWebViewClient extends WebViewClient {
    public static final String SCRIPT = "javascript:(function(){var v=document.querySelector('video source,video');"
            + "if(v&&v.src){xGetter.result(v.src);}else{xGetter.error();}})()";

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!url.equals("about:blank")) {
            view.loadUrl(SCRIPT);
        }
    }
}
