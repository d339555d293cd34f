package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a plain video page (sendvid, filerio embeds): the first {@code <source src="URL">} or a
 * player setup's {@code file: "URL"}.
 */
public class GenericVideoListener extends HostPageListener {
    public GenericVideoListener(UrlFilter.Callback callback) {
        super(callback, "VIDEO");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        ArrayList<VideoSource> sources = single("<source[^>]+src=\"([^\"]+)\"", response);
        return sources.isEmpty() ? single("file\\s*:\\s*\"([^\"]+)\"", response) : sources;
    }
}
