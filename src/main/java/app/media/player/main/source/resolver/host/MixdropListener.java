package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a mixdrop page: the player's {@code wurl = "//URL"}, protocol-relative.
 */
public class MixdropListener extends HostPageListener {
    public MixdropListener(UrlFilter.Callback callback) {
        super(callback, "MIXDROP");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("wurl\\s*=\\s*\"([^\"]+)\"", response);
    }
}
