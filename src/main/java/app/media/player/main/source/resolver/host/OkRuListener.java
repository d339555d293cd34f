/*
 * Pulls ok.ru's quality-named video entries out of the embed page and maps each name to a height
 * label, leaving tagging, quality filtering and delivery to HostPageListener.onResponse.
 */
package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import app.video.sources.ParserUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an ok.ru embed page: the player options hold, HTML-escaped, entries
 * {@code "name":"hd","url":"URL"} whose names stand for 144p to 1080p.
 */
public class OkRuListener extends HostPageListener {
    public OkRuListener(UrlFilter.Callback callback) {
        super(callback, "OK.RU");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        String text = response.replace("&quot;", "\"").replace("\\\"", "\"").replace("\\u0026", "&").replace("&amp;", "&");
        ArrayList<VideoSource> sources = new ArrayList<>();
        Matcher matcher = Pattern.compile("\"name\":\"(mobile|lowest|low|sd|hd|full)\",\"url\":\"([^\"]+)\"").matcher(text);
        while (matcher.find()) {
            String label;
            // The pattern admits only six names, so the default case is reached by "full" alone,
            // giving 1080p.
            switch (matcher.group(1)) {
                case "mobile": label = "144p"; break;
                case "lowest": label = "240p"; break;
                case "low": label = "360p"; break;
                case "sd": label = "480p"; break;
                case "hd": label = "720p"; break;
                default: label = "1080p"; break;
            }
            // absolute undoes escaped slashes still left in the URL.
            ParserUtils.addSource(absolute(matcher.group(2)), label, sources);
        }
        return sources;
    }
}
