package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a videobin.co page: the first entry of the player's {@code sources: ["URL", ...]}.
 */
public class VideobinListener extends HostPageListener {
    public VideobinListener(UrlFilter.Callback callback) {
        super(callback, "VIDEOBIN");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("sources\\s*:\\s*\\[\\s*\"([^\"]+)\"", response);
    }
}
