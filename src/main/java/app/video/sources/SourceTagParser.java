/*
 * Collects video sources from the <source> tags of an HTML page, using each tag's src as the URL
 * and its label attribute as the label, deduplicated through ParserUtils.addSource. A non-empty
 * list is filtered by filterByQuality and delivered. No usable tag, or a network error, ends in
 * callback.fail.
 */
package app.video.sources;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class SourceTagParser implements StringRequestListener {

    public final UrlFilter.Callback callback;

    public SourceTagParser(UrlFilter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<VideoSource> arrayList = new ArrayList<>();
        Document document = ParserUtils.parseHtmlDocument(response);

        if (document.html().contains("<source")) {
            ArrayList sourceTags = document.getElementsByTag("source");
            for (int index = 0; index < sourceTags.size(); index++) {
                Element source = (Element) sourceTags.get(index);
                if (source.hasAttr("src")) {
                    // jsoup's attr returns "" for a missing label, and filterByQuality keeps empty
                    // labels. So the first unlabeled tag survives, and later unlabeled tags are
                    // dropped as duplicates.
                    ParserUtils.addSource(source.attr("src"), source.attr("label"), arrayList);
                }
            }
        }

        if (arrayList.size() != 0) {
            arrayList = ParserUtils.filterByQuality(arrayList);
            callback.deliver(arrayList, true);
        } else {
            callback.fail();
        }
    }

    @Override
    public void onError(ANError error) {
        System.out.println(error.getErrorDetail());
        callback.fail();
    }
}
