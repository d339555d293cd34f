/*
 * Turns an uptobox or uptostream link into its file code, asks uptostream's streaming API about
 * that file and lets Listener read the answer; resolve returns at once and the callback hears the
 * result later.
 */
package app.media.player.main.source.resolver.host;

import android.content.Context;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import app.video.sources.ParserUtils;

import com.androidnetworking.AndroidNetworking;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Resolves uptobox and uptostream links through uptostream's streaming API, whose answer lists
 * the file's streams by quality: {@code {"data":{"streamLinks":{"720":"URL", ...}}}}.
 */
public class UptoboxResolver {

    public static void resolve(Context context, String url, UrlFilter.Callback callback) {
        String fileCode = fileCode(url);
        // A link without a recognisable code fails at once, with no request made.
        if (fileCode == null) {
            callback.fail();
            return;
        }
        AndroidNetworking.get("https://uptostream.com/api/streaming/source/get?file_code=" + fileCode)
                .build()
                .getAsString(new Listener(callback));
    }

    /** The 12-character file code in the link's path, or null. */
    public static String fileCode(String url) {
        // The optional iframe/ segment lets embed links match too; a code shorter than 12
        // characters gives null.
        return HostPageListener.find("https?://(?:www\\.)?(?:uptostream|uptobox)\\.[^/]+/(?:iframe/)?([a-zA-Z0-9]{12})", url);
    }

    public static class Listener extends HostPageListener {
        public Listener(UrlFilter.Callback callback) {
            super(callback, "UPTOBOX");
        }

        @Override
        protected ArrayList<VideoSource> parse(String response) throws Exception {
            ArrayList<VideoSource> sources = new ArrayList<>();
            // Each key is a height, e.g. "720" gives the label "720p"; a missing data or
            // streamLinks object throws, which onResponse counts as no sources.
            JSONObject links = new JSONObject(response).getJSONObject("data").getJSONObject("streamLinks");
            for (Iterator<String> qualities = links.keys(); qualities.hasNext(); ) {
                String quality = qualities.next();
                ParserUtils.addSource(links.getString(quality), quality + "p", sources);
            }
            return sources;
        }
    }
}
