package app.media.player.main.source.resolver.host;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.video.sources.WebViewHolder;

/**
 * Once the vidbm embed page has loaded, presses its download link, whose download
 * DownloadStartListener catches; a page without one is sent to the bridge's error.
 */
public class VidbmWebViewClient extends WebViewClient {
    public static final String SCRIPT = "javascript:(function(){var a=document.querySelector('a.download,a[download]');"
            + "if(a){a.click();}else{xGetter.error(document.documentElement.outerHTML);}})()";

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!WebViewHolder.finished && !url.equals("about:blank")) {
            view.loadUrl(SCRIPT);
        }
    }
}
