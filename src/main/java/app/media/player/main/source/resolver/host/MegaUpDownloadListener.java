package app.media.player.main.source.resolver.host;

import android.webkit.DownloadListener;

/**
 * The download the MegaUp page starts is the file itself: its address is handed on.
 */
public class MegaUpDownloadListener implements DownloadListener {
    public final MegaUpLoader loader;

    public MegaUpDownloadListener(MegaUpLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        loader.finish(url);
    }
}
