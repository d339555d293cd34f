/*
 * Collects each file and label pair in a vlare page as a source carrying the page's own label.
 */
package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a vlare.tv page: the player's entries {@code "file":"URL","label":"720p"}.
 */
public class VlareListener extends HostPageListener {
    public VlareListener(UrlFilter.Callback callback) {
        super(callback, "VLARE");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        // labelFirst false takes the URL from group 1; the empty suffix keeps labels like "720p"
        // unchanged.
        return labelled("\"file\"\\s*:\\s*\"([^\"]+)\"\\s*,\\s*\"label\"\\s*:\\s*\"([^\"]+)\"", response, false, "");
    }
}
