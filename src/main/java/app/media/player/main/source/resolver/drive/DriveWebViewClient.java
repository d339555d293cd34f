package app.media.player.main.source.resolver.drive;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the Drive preview page has loaded, asks it for its video element's address through the
 * "DriveBridge" bridge (app.webview.JsBridge).
 */
public class DriveWebViewClient extends WebViewClient {
    public static final String SCRIPT = "javascript:(function(){var v=document.querySelector('video');"
            + "if(v&&v.src){DriveBridge.result(v.src);}else{DriveBridge.error();}})()";

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!url.equals("about:blank")) {
            view.loadUrl(SCRIPT);
        }
    }
}
