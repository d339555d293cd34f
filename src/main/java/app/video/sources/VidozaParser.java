/*
 * Takes the first quoted URL after "src:" in a page and delivers it as one source labelled
 * "Normal" with a fixed origin tag. No match, or a network error, ends in callback.fail.
 */
package app.video.sources;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VidozaParser implements StringRequestListener {

    public final UrlFilter.Callback callback;

    public VidozaParser(UrlFilter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<VideoSource> arrayList = null;
        // Lazy matching takes the first quoted value after src: that is followed by a comma, and
        // it must be on the same line. For src: "a.mp4", type: "x" the capture is a.mp4.
        Matcher matcher = Pattern.compile("src:.+?\"(.*?)\",", Pattern.MULTILINE).matcher(response);
        String url = matcher.find() ? matcher.group(1) : null;

        if (url != null) {
            VideoSource videoSource = new VideoSource();

            videoSource.url = url;
            System.out.println(url);
            videoSource.origin = "- [ VIDOZA ]";
            videoSource.label = "Normal";

            arrayList = new ArrayList<>();
            arrayList.add(videoSource);
        }

        if (arrayList != null) {
            callback.deliver(arrayList, false);
        } else {
            callback.fail();
        }
    }

    @Override
    public void onError(ANError error) {
        callback.fail();
    }
}
