package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads an oogly.io page: the player setup's {@code file: "URL"}.
 */
public class OoglyListener extends HostPageListener {
    public OoglyListener(UrlFilter.Callback callback) {
        super(callback, "OOGLY");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("file\\s*:\\s*\"([^\"]+)\"", response);
    }
}
