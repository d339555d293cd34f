package app.video.sources;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DownloadButtonParser implements StringRequestListener {

    public final UrlFilter.Callback callback;

    public DownloadButtonParser(UrlFilter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ANError error) {
        callback.fail();
    }

    @Override
    public void onResponse(String response) {
        // The href must be on the line right after the aria-label line. The capture ends at the
        // href's closing quote, so attributes after href stay out of it.
        Matcher m = Pattern.compile("aria-label=\"Download file\"\\n.+href=\"([^\"]*)\"").matcher(response);
        if (m.find()) {
            ArrayList<VideoSource> load = new ArrayList<>();
            ParserUtils.addSource(m.group(1), "Normal", load);
            callback.deliver(load, false);
        } else {
            callback.fail();
        }
    }
}
