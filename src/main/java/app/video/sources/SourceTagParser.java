package app.video.sources;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import c.d.d.a_2;
import c.d.f.j_2;

import java.util.ArrayList;

public final class SourceTagParser implements j_2 {

    public final UrlFilter.Callback callback;

    public SourceTagParser(UrlFilter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void a(String response) {
        ArrayList<VideoSource> arrayList = new ArrayList<>();
        i.b.e.h_2 document = ParserUtils.parseHtmlDocument(response);

        // This plain text check runs before element selection. A page without "<source" leaves the
        // list empty, so fail is called.
        if (document.x().contains("<source")) {
            ArrayList arrayList1 = document.e("source");
            for (int index = 0; index < arrayList1.size(); index++) {
                i.b.e.l source = (i.b.e.h_2) arrayList1.get(index);
                // Elements without src are skipped. addSource also drops null labels and repeated
                // labels.
                if (source.d("src")) {
                    ParserUtils.addSource(source.b("src"), source.b("label"), arrayList);
                }
            }
        }

        // An empty result calls fail here instead of being passed to filterByQuality.
        if (arrayList.size() != 0) {
            arrayList = ParserUtils.filterByQuality(arrayList);
            callback.deliver(arrayList, true);
        } else {
            callback.fail();
        }
    }

    @Override
    public void a(a_2 error) {
        System.out.println(error.a);
        callback.fail();
    }
}
