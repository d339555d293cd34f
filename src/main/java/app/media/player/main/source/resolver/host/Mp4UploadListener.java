package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads an mp4upload embed page: the player's source in {@code src: "URL"} or
 * {@code player.src("URL")}.
 */
public class Mp4UploadListener extends HostPageListener {
    public Mp4UploadListener(UrlFilter.Callback callback) {
        super(callback, "MP4UPLOAD");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return single("src(?::\\s*|\\(\\s*)\"(https?://[^\"]+)\"", response);
    }
}
