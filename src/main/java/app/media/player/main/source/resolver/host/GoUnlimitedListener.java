package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a gounlimited embed page: the player setup's {@code src: "URL.mp4"}.
 */
public class GoUnlimitedListener extends HostPageListener {
    public GoUnlimitedListener(UrlFilter.Callback callback) {
        super(callback, "GOUNLIMITED");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("src\\s*:\\s*\"(https?://[^\"]+\\.mp4[^\"]*)\"", response);
    }
}
