package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a muvix download page: the link to the .mp4 file.
 */
public class MuvixListener extends HostPageListener {
    public MuvixListener(UrlFilter.Callback callback) {
        super(callback, "MUVIX");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("href=\"([^\"]+\\.mp4[^\"]*)\"", response);
    }
}
