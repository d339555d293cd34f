package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a vudeo.net page: the first entry of the player's {@code sources: ["URL"]}.
 */
public class VudeoListener extends HostPageListener {
    public VudeoListener(UrlFilter.Callback callback) {
        super(callback, "VUDEO");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("sources\\s*:\\s*\\[\\s*\"([^\"]+)\"", response);
    }
}
