package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a vup.to page: the player's {@code sources: [{src: "URL"}]}.
 */
public class VupListener extends HostPageListener {
    public VupListener(UrlFilter.Callback callback) {
        super(callback, "VUP");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("src\\s*:\\s*\"([^\"]+)\"", response);
    }
}
