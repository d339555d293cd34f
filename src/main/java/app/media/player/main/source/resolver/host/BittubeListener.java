/*
 * Turns bittube's JSON answer into one labelled source per file entry; HostPageListener.onResponse
 * calls parse, tags the sources and delivers them or fails.
 */
package app.media.player.main.source.resolver.host;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import app.video.sources.ParserUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads bittube's video API answer: {@code "files":[{"resolution":{"label":"720p"},"fileUrl":"URL"}]}.
 */
public class BittubeListener extends HostPageListener {
    public BittubeListener(UrlFilter.Callback callback) {
        super(callback, "BITTUBE");
    }

    @Override
    protected ArrayList<VideoSource> parse(String response) throws Exception {
        ArrayList<VideoSource> sources = new ArrayList<>();
        JSONArray files = new JSONObject(response).getJSONArray("files");
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            // An entry lacking fileUrl or resolution.label throws out of parse, so onResponse sees
            // no sources at all and fails.
            ParserUtils.addSource(file.getString("fileUrl"), file.getJSONObject("resolution").getString("label"), sources);
        }
        return sources;
    }
}
