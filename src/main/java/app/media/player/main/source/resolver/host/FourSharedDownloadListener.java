package app.media.player.main.source.resolver.host;

import android.webkit.DownloadListener;

/**
 * A download the 4shared page starts is the file itself: its address is handed on.
 */
public class FourSharedDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        FourSharedLoader.finish(url);
    }
}
