package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import app.video.sources.ParserUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the host listeners share: the host's page or API answer is read into sources, each tagged
 * with the host's name. One source is delivered alone; several are quality-filtered and delivered
 * as a list; none, an answer that cannot be read, or a failed request calls fail.
 */
public abstract class HostPageListener implements StringRequestListener {

    public final UrlFilter.Callback callback;
    public final String origin;

    protected HostPageListener(UrlFilter.Callback callback, String host) {
        this.callback = callback;
        this.origin = "- [ " + host + " ]";
    }

    /** The sources the answer holds; an empty list when it holds none. */
    protected abstract ArrayList<VideoSource> parse(String response) throws Exception;

    @Override
    public void onResponse(String response) {
        ArrayList<VideoSource> sources;
        try {
            sources = parse(response);
        } catch (Exception e) {
            sources = new ArrayList<>();
        }
        for (VideoSource source : sources) {
            source.origin = origin;
        }
        if (sources.isEmpty()) {
            callback.fail();
        } else if (sources.size() == 1) {
            callback.deliver(sources, false);
        } else {
            callback.deliver(ParserUtils.filterByQuality(sources), true);
        }
    }

    @Override
    public void onError(ANError error) {
        callback.fail();
    }

    /** A non-empty URL a WebView extraction found, as one "Normal" source with its cookie, or fail. */
    public static void handOn(UrlFilter.Callback callback, String url, String origin) {
        if (url != null && !url.isEmpty()) {
            ArrayList<VideoSource> sources = new ArrayList<>();
            ParserUtils.addSourceWithCookie(url, "Normal", sources);
            sources.get(0).origin = origin;
            callback.deliver(sources, false);
        } else {
            callback.fail();
        }
    }

    /** The first group of the first match, or null. */
    protected static String find(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** One source from the first match of regex, labelled "Normal"; empty when nothing matches. */
    protected static ArrayList<VideoSource> single(String regex, String text) {
        ArrayList<VideoSource> sources = new ArrayList<>();
        ParserUtils.addSource(absolute(find(regex, text)), "Normal", sources);
        return sources;
    }

    /** Each match of regex whose group 1 is the label and group 2 the URL (or the other way round). */
    protected static ArrayList<VideoSource> labelled(String regex, String text, boolean labelFirst, String suffix) {
        ArrayList<VideoSource> sources = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            String label = matcher.group(labelFirst ? 1 : 2) + suffix;
            ParserUtils.addSource(absolute(matcher.group(labelFirst ? 2 : 1)), label, sources);
        }
        return sources;
    }

    /** Undoes JSON's escaped slashes and a protocol-relative start. */
    protected static String absolute(String url) {
        if (url == null) {
            return null;
        }
        url = url.replace("\\/", "/").replace("&amp;", "&");
        return url.startsWith("//") ? "https:" + url : url;
    }
}
