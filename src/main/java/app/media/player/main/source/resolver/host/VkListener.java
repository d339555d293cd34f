package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;

import java.util.ArrayList;

/**
 * Reads a vk.com video page: entries {@code "url360":"URL"} whose number is the height.
 */
public class VkListener extends HostPageListener {
    public VkListener(UrlFilter.Callback callback) {
        super(callback, "VK");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        return labelled("\"url(\\d+)\":\"([^\"]+)\"", response, true, "p");
    }
}
