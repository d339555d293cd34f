package app.media.player.main.source.resolver.host;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once the MegaUp file page has loaded, presses its download link; a page without one is
 * reported through the bridge.
 */
public class MegaUpWebViewClient extends WebViewClient {
    public static final String SCRIPT = "javascript:(function(){var a=document.querySelector('a.download,a[download]');"
            + "if(a){a.click();}else{xGetter.error();}})()";
    public final MegaUpLoader loader;

    public MegaUpWebViewClient(MegaUpLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!loader.finished && !url.equals("about:blank")) {
            view.loadUrl(SCRIPT);
        }
    }
}
