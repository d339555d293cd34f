/*
 * Reads the quoted source value from a page script, URL-decodes it and shifts each character to
 * get one URL, which is delivered with the label "Normal". No match, a malformed escape or an
 * empty value ends in callback.fail, and so does a network error.
 */
package app.video.sources;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShiftDecodeParser implements StringRequestListener {

    public final UrlFilter.Callback callback;

    public ShiftDecodeParser(UrlFilter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // The greedy capture runs to the last single quote on that line, so "source: 'abc' x 'y'"
        // captures "abc' x 'y".
        Matcher matcher = Pattern.compile("source:? ?'(.*)'").matcher(response);
        String url = matcher.find() ? matcher.group(1) : null;
        if (url != null) {
            ArrayList<VideoSource> arrayList = new ArrayList<>();
            try {
                // A malformed % escape makes URLDecoder throw IllegalArgumentException, which this
                // parse reports as a failure.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            } catch (IllegalArgumentException e) {
                callback.fail();
                return;
            }

            String source = null;
            // split("") gives one string per UTF-16 char. An empty url yields only an empty piece,
            // so source stays null and the method falls through to fail.
            for (String s : url.split("")) {
                if (s.length() > 0) {
                    if (source == null) {
                        source = "";
                    }
                    // shift each character by 47 within the printable ASCII range
                    int count = s.codePointAt(0) + 47;
                    // The shift wraps by 94: 'P' (80) becomes 127, which is over 126, so it turns
                    // into 33. 'A' (65) becomes 112. Values below 33 are not wrapped, so a space
                    // (32) becomes 79.
                    if (count > 126) {
                        count -= 94;
                    }
                    StringBuilder newBuilder = new StringBuilder().append(source);
                    int[] codePoint = {count};
                    source = newBuilder.append(new String(codePoint, 0, 1)).toString();
                }
            }

            if (source != null) {
                VideoSource videoSource = new VideoSource();
                videoSource.url = source;
                videoSource.label = "Normal";
                arrayList.add(videoSource);
                callback.deliver(arrayList, false);
                return;
            }
        }
        callback.fail();
    }

    @Override
    public void onError(ANError error) {
        callback.fail();
    }
}
