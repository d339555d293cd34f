package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a streamtape page: the protocol-relative link in the {@code id="videolink"} element.
 */
public class StreamtapeListener extends HostPageListener {
    public StreamtapeListener(UrlFilter.Callback callback) {
        super(callback, "STREAMTAPE");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("id=\"videolink\"[^>]*>([^<]+)<", response);
    }
}
