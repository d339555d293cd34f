package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a pstream embed page: the player config's {@code "file":"URL"}.
 */
public class PstreamListener extends HostPageListener {
    public PstreamListener(UrlFilter.Callback callback) {
        super(callback, "PSTREAM");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("\"file\"\\s*:\\s*\"([^\"]+)\"", response);
    }
}
