package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a streamable.com page: the video URL in its {@code og:video:secure_url} meta tag.
 */
public class StreamableListener extends HostPageListener {
    public StreamableListener(UrlFilter.Callback callback) {
        super(callback, "STREAMABLE");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("<meta property=\"og:video:secure_url\" content=\"([^\"]+)\"", response);
    }
}
