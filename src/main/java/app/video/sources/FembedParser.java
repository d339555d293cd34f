/*
 * Turns a JSON response into video sources: each entry of the "data" array gives a file URL and a
 * label, and all entries get the same fixed origin tag. A label that repeats an earlier one,
 * ignoring case, is skipped. The list then goes through ParserUtils.filterByQuality before it is
 * delivered. A missing "data" key, malformed JSON or a network error ends in callback.fail.
 */
package app.video.sources;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FembedParser implements StringRequestListener {

    public final UrlFilter.Callback callback;

    public FembedParser(UrlFilter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<VideoSource> arrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                int i = 0;
                while (i < jsonArray.length()) {
                    JSONObject item = jsonArray.getJSONObject(i);

                    // getString throws JSONException for a missing key instead of returning null,
                    // so one incomplete entry aborts the whole parse through the catch below.
                    String url = item.getString("file");
                    String label = item.getString("label");

                    // The duplicate check ignores case: with "720p" followed by "720P", only the
                    // first entry is kept.
                    boolean can = true;
                    for (VideoSource source : arrayList) {
                        if (source.label.equalsIgnoreCase(label)) {
                            can = false;
                        }
                    }

                    if (can && url != null && label != null) {
                        VideoSource videoSource = new VideoSource();
                        videoSource.url = url;
                        videoSource.origin = "-  [ FEMBED ]";
                        videoSource.label = label;
                        arrayList.add(videoSource);
                    }
                    i++;
                }
            } else {
                arrayList = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            arrayList = null;
        }

        if (arrayList != null) {
            // An empty "data" array leaves an empty list here, filterByQuality returns null for
            // it, and deliver receives that null.
            arrayList = ParserUtils.filterByQuality(arrayList);
            callback.deliver(arrayList, true);
        } else {
            callback.fail();
        }
    }

    @Override
    public void onError(ANError error) {
        callback.fail();
    }
}
