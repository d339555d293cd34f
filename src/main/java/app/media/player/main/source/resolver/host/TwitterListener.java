package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads the download page that twdown.net answers for a tweet: links to video.twimg.com whose
 * path holds the size, e.g. ".../vid/1280x720/a.mp4" (720p).
 */
public class TwitterListener extends HostPageListener {
    public TwitterListener(UrlFilter.Callback callback) {
        super(callback, "TWITTER");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return labelled("href=\"(https://video\\.twimg\\.com/[^\"]*/\\d+x(\\d+)/[^\"]+)\"", response, false, "p");
    }
}
