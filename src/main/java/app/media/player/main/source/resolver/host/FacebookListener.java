package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import app.video.sources.ParserUtils;

import java.util.ArrayList;

/**
 * Reads the download page that fbdown.net answers for a Facebook video: the links after
 * {@code id="hdlink"} (720p) and {@code id="sdlink"} (360p).
 */
public class FacebookListener extends HostPageListener {
    public FacebookListener(UrlFilter.Callback callback) {
        super(callback, "FACEBOOK");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        ArrayList<VideoSource> sources = new ArrayList<>();
        ParserUtils.addSource(ParserUtils.extractDownloadLink(response, true), "720p", sources);
        ParserUtils.addSource(ParserUtils.extractDownloadLink(response, false), "360p", sources);
        return sources;
    }
}
