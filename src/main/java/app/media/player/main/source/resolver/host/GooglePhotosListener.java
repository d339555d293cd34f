package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import app.video.sources.ParserUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a shared Google Photos page: video URLs on googleusercontent.com ending in "=m18", "=m22"
 * or "=m37", the format codes of 360p, 720p and 1080p.
 */
public class GooglePhotosListener extends HostPageListener {
    public GooglePhotosListener(UrlFilter.Callback callback) {
        super(callback, "GPHOTOS");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) {
        ArrayList<VideoSource> sources = new ArrayList<>();
        Matcher matcher = Pattern.compile("(https://[^\"\\s]+googleusercontent\\.com/[^\"\\s]+=m(18|22|37))").matcher(response);
        while (matcher.find()) {
            String code = matcher.group(2);
            String label = code.equals("37") ? "1080p" : code.equals("22") ? "720p" : "360p";
            ParserUtils.addSource(matcher.group(1), label, sources);
        }
        return sources;
    }
}
