/*
 * Takes the first streamUrl value in a solidfiles page as a single "Normal" source; with no match
 * the list is empty and HostPageListener fails.
 */
package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a solidfiles page: the viewer's options hold {@code "streamUrl":"URL"}.
 */
public class SolidFilesListener extends HostPageListener {
    public SolidFilesListener(UrlFilter.Callback callback) {
        super(callback, "SOLIDFILES");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("\"streamUrl\"\\s*:\\s*\"([^\"]+)\"", response);
    }
}
