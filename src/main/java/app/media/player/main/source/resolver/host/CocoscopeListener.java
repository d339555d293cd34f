package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a cocoscope watch page: its {@code <source src="URL">} tag.
 */
public class CocoscopeListener extends HostPageListener {
    public CocoscopeListener(UrlFilter.Callback callback) {
        super(callback, "COCOSCOPE");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("<source[^>]+src=\"([^\"]+)\"", response);
    }
}
