/*
 * When the shared WebView starts a download whose guessed file name appears in that WebView's
 * title, this blanks and destroys the view and passes the download URL to WebViewHolder.fail,
 * which delivers it as the only source.
 */
package app.video.sources;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

public final class DownloadStartListener implements DownloadListener {

    @Override
    public void onDownloadStart(String downloadurl, String useragent, String contentdisposition, String mimetype, long assetlength) {
        String fileName = URLUtil.guessFileName(downloadurl, contentdisposition, mimetype);
        if (WebViewHolder.webView != null && WebViewHolder.webView.getTitle() != null && WebViewHolder.webView.getTitle().contains(fileName)) {
            WebView webView = WebViewHolder.webView;
            if (webView != null) {
                webView.loadUrl("about:blank");
                WebViewHolder.webView.destroy();
            }
            WebViewHolder.fail(downloadurl);
        }
    }
}
