package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a Dailymotion embed page: its player config lists
 * {@code "qualities":{"380":[{"type":"video\/mp4","url":"URL"}], ...}} by height.
 */
public class DailymotionListener extends HostPageListener {
    public DailymotionListener(UrlFilter.Callback callback) {
        super(callback, "DAILYMOTION");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return labelled("\"(\\d+)\":\\[\\{\"type\":\"video\\\\?/mp4\",\"url\":\"([^\"]+)\"", response, true, "p");
    }
}
