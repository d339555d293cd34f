package app.media.player.main.source.resolver.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dailymotion links.
 */
public class DailymotionUtils {

    /**
     * The video id of a Dailymotion link (dailymotion.com/video/ID, dailymotion.com/embed/video/ID
     * or dai.ly/ID), without any title suffix after "_"; null for any other link.
     */
    public static String getVideoId(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = Pattern.compile("^https?://(?:www\\.)?(?:dailymotion\\.com/(?:embed/)?video/|dai\\.ly/)([a-zA-Z0-9]+)")
                .matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }
}
