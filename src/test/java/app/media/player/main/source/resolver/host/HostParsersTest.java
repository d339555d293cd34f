/*
 * Runs each host page parser against a short sample of its host's page and checks the first source
 * it delivers. Each row of the table gives the host name, a constructor that wraps a callback into
 * a StringRequestListener, the page text, and the url and label expected first. Parameterized runs
 * the single test once per row, injecting the five values into the public fields. Recorder
 * collects what the parser hands on, and HostLinksTest reuses it for its failure cases.
 */
package app.media.player.main.source.resolver.host;

import static org.junit.Assert.assertEquals;

import app.core.UrlFilter;
import app.video.model.VideoSource;
import app.video.sources.DownloadButtonParser;

import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

/**
 * The runner builds a new instance for each row, so field values from one host never carry over to
 * the next.
 */
@RunWith(Parameterized.class)
public class HostParsersTest {

    /** Records what a parser hands on. */
    static class Recorder implements UrlFilter.Callback {
        /**
         * Stays null until deliver runs, so after a failed parse it is still null.
         */
        ArrayList<VideoSource> sources;
        /**
         * Set only by fail; it stays false for a parser that delivered.
         */
        boolean failed;

        /**
         * The multiple flag is ignored and only the list is kept; a second call would replace the
         * first list.
         */
        @Override
        public void deliver(ArrayList<VideoSource> sources, boolean multiple) {
            this.sources = sources;
        }

        @Override
        public void fail() {
            // No reason is kept; callers check only that fail was called.
            failed = true;
        }
    }

    /**
     * The name pattern puts the host name into each run's display name, so a failing host is named
     * in the report. Parameterized needs this method to be public and static.
     */
    @Parameterized.Parameters(name = "{0}")
    public static Collection<Object[]> hosts() {
        // Where a page offers several qualities, the row expects the highest one first. Google
        // photos lists two links and expects the second, labelled 720p. Twitter expects the
        // 1280x720 link, ok.ru its hd entry, vk the 480 link, dailymotion the 720 entry, and vlare
        // and uptobox their 720p entries. Rows with one unlabelled link expect the label "Normal".
        // Bittube's label comes from its own page.
        return Arrays.asList(new Object[][] {
                {"mp4upload", (Function<UrlFilter.Callback, StringRequestListener>) Mp4UploadListener::new,
                        "player.src(\"https://s1.mp4upload.com/v.mp4\");", "https://s1.mp4upload.com/v.mp4", "Normal"},
                {"generic", (Function<UrlFilter.Callback, StringRequestListener>) GenericVideoListener::new,
                        "<video><source src=\"https://sendvid.com/v.mp4\" type=\"video/mp4\"></video>", "https://sendvid.com/v.mp4", "Normal"},
                {"google photos", (Function<UrlFilter.Callback, StringRequestListener>) GooglePhotosListener::new,
                        "[\"https://lh3.googleusercontent.com/abc=m18\",\"https://lh3.googleusercontent.com/abc=m22\"]",
                        "https://lh3.googleusercontent.com/abc=m22", "720p"},
                {"facebook", (Function<UrlFilter.Callback, StringRequestListener>) FacebookListener::new,
                        "<a id=\"hdlink\" href=\"https://fb.cdn/hd.mp4?a=1&amp;b=2\" download=\"x\">HD</a>", "https://fb.cdn/hd.mp4?a=1&b=2", "720p"},
                {"twitter", (Function<UrlFilter.Callback, StringRequestListener>) TwitterListener::new,
                        "<a href=\"https://video.twimg.com/ext/vid/640x360/a.mp4\"></a><a href=\"https://video.twimg.com/ext/vid/1280x720/b.mp4\"></a>",
                        "https://video.twimg.com/ext/vid/1280x720/b.mp4", "720p"},
                {"ok.ru", (Function<UrlFilter.Callback, StringRequestListener>) OkRuListener::new,
                        "data-options=\"{&quot;name&quot;:&quot;sd&quot;,&quot;url&quot;:&quot;https://ok.ru/sd&quot;},{&quot;name&quot;:&quot;hd&quot;,&quot;url&quot;:&quot;https://ok.ru/hd&quot;}\"",
                        "https://ok.ru/hd", "720p"},
                {"vk", (Function<UrlFilter.Callback, StringRequestListener>) VkListener::new,
                        "{\"url240\":\"https:\\/\\/vk.com\\/240.mp4\",\"url480\":\"https:\\/\\/vk.com\\/480.mp4\"}", "https://vk.com/480.mp4", "480p"},
                {"solidfiles", (Function<UrlFilter.Callback, StringRequestListener>) SolidFilesListener::new,
                        "viewerOptions = {\"streamUrl\":\"https://s.solidfiles.com/v.mp4\"}", "https://s.solidfiles.com/v.mp4", "Normal"},
                {"dailymotion", (Function<UrlFilter.Callback, StringRequestListener>) DailymotionListener::new,
                        "\"qualities\":{\"380\":[{\"type\":\"video\\/mp4\",\"url\":\"https:\\/\\/dm.com\\/380.mp4\"}],\"720\":[{\"type\":\"video\\/mp4\",\"url\":\"https:\\/\\/dm.com\\/720.mp4\"}]}",
                        "https://dm.com/720.mp4", "720p"},
                {"gounlimited", (Function<UrlFilter.Callback, StringRequestListener>) GoUnlimitedListener::new,
                        "player.setup({src:\"https://gounlimited.to/v.mp4\"})", "https://gounlimited.to/v.mp4", "Normal"},
                {"streamable", (Function<UrlFilter.Callback, StringRequestListener>) StreamableListener::new,
                        "<meta property=\"og:video:secure_url\" content=\"https://cdn.streamable.com/v.mp4\">", "https://cdn.streamable.com/v.mp4", "Normal"},
                {"vup", (Function<UrlFilter.Callback, StringRequestListener>) VupListener::new,
                        "sources: [{src: \"https://vup.to/v.mp4\", type: \"video/mp4\"}]", "https://vup.to/v.mp4", "Normal"},
                {"oogly", (Function<UrlFilter.Callback, StringRequestListener>) OoglyListener::new,
                        "jwplayer().setup({file: \"https://oogly.io/v.mp4\"})", "https://oogly.io/v.mp4", "Normal"},
                {"cocoscope", (Function<UrlFilter.Callback, StringRequestListener>) CocoscopeListener::new,
                        "<source src=\"https://cocoscope.com/v.mp4\" type=\"video/mp4\">", "https://cocoscope.com/v.mp4", "Normal"},
                {"muvix", (Function<UrlFilter.Callback, StringRequestListener>) MuvixListener::new,
                        "<a class=\"btn\" href=\"https://muvix.us/d/v.mp4?t=1\">Download</a>", "https://muvix.us/d/v.mp4?t=1", "Normal"},
                {"mixdrop", (Function<UrlFilter.Callback, StringRequestListener>) MixdropListener::new,
                        "MDCore.wurl = \"//a.mxdcontent.net/v.mp4\";", "https://a.mxdcontent.net/v.mp4", "Normal"},
                {"pstream", (Function<UrlFilter.Callback, StringRequestListener>) PstreamListener::new,
                        "var config = {\"file\":\"https://pstream.net/m.m3u8\"}", "https://pstream.net/m.m3u8", "Normal"},
                {"vlare", (Function<UrlFilter.Callback, StringRequestListener>) VlareListener::new,
                        "[{\"file\":\"https://vlare.tv/360.mp4\",\"label\":\"360p\"},{\"file\":\"https://vlare.tv/720.mp4\",\"label\":\"720p\"}]",
                        "https://vlare.tv/720.mp4", "720p"},
                {"bittube", (Function<UrlFilter.Callback, StringRequestListener>) BittubeListener::new,
                        "{\"files\":[{\"resolution\":{\"label\":\"480p\"},\"fileUrl\":\"https://bittube.video/480.mp4\"}]}", "https://bittube.video/480.mp4", "480p"},
                {"videobin", (Function<UrlFilter.Callback, StringRequestListener>) VideobinListener::new,
                        "sources: [\"https://videobin.co/v.mp4\",\"https://videobin.co/v.m3u8\"]", "https://videobin.co/v.mp4", "Normal"},
                {"streamtape", (Function<UrlFilter.Callback, StringRequestListener>) StreamtapeListener::new,
                        "<div id=\"videolink\" style=\"display:none;\">//streamtape.com/get_video?id=1&amp;token=2</div>",
                        "https://streamtape.com/get_video?id=1&token=2", "Normal"},
                {"vudeo", (Function<UrlFilter.Callback, StringRequestListener>) VudeoListener::new,
                        "sources: [\"https://vudeo.net/v.mp4\"]", "https://vudeo.net/v.mp4", "Normal"},
                {"mediafire", (Function<UrlFilter.Callback, StringRequestListener>) DownloadButtonParser::new,
                        "aria-label=\"Download file\"\n<a class=\"input\" href=\"https://download.mediafire.com/v.mp4\" id=\"downloadButton\">",
                        "https://download.mediafire.com/v.mp4", "Normal"},
                {"uptobox", (Function<UrlFilter.Callback, StringRequestListener>) UptoboxResolver.Listener::new,
                        "{\"data\":{\"streamLinks\":{\"360\":\"https://up.to/360.mp4\",\"720\":\"https://up.to/720.mp4\"}}}", "https://up.to/720.mp4", "720p"},
        });
    }

    @Parameterized.Parameter(0)
    public String host;
    /**
     * Applied to a Recorder, it gives the parser under test, already wired to report into that
     * recorder.
     */
    @Parameterized.Parameter(1)
    public Function<UrlFilter.Callback, StringRequestListener> parser;
    /**
     * Passed straight to onResponse, in place of the body of the host's page.
     */
    @Parameterized.Parameter(2)
    public String page;
    /**
     * The expected url is the parser's cleaned output, not the raw text. On the facebook and
     * streamtape pages, &amp; must become &. On the vk and dailymotion pages, \/ must become /.
     * The mixdrop and streamtape links start with // and must gain https:.
     */
    @Parameterized.Parameter(3)
    public String url;
    /**
     * Compared as plain text: "Normal" for a single unlabelled link, otherwise a height followed
     * by p, such as 720p.
     */
    @Parameterized.Parameter(4)
    public String label;

    @Test
    public void deliversTheStreamOfItsHostsPageFirst() {
        // A fresh Recorder for each run keeps the rows apart.
        Recorder recorder = new Recorder();
        // The assertions that follow need onResponse to deliver before it returns.
        parser.apply(recorder).onResponse(page);
        // get(0) throws when nothing was delivered, since sources is then null, or when the list
        // is empty. Either way, a parse that fails or finds nothing fails its row.
        assertEquals(url, recorder.sources.get(0).url);
        assertEquals(label, recorder.sources.get(0).label);
    }
}
