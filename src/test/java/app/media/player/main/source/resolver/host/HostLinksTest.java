/*
 * Holds two checks. First, the id and base-URL helpers must give the exact strings ActivityServer
 * relies on for links of the matched hosts, and null for links they do not recognise. Second, two
 * page parsers that find no stream must report failure through HostParsersTest's Recorder instead
 * of delivering sources.
 */
package app.media.player.main.source.resolver.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.media.player.main.source.resolver.util.DailymotionUtils;
import app.video.sources.ParserUtils;
import app.video.sources.ShiftDecodeParser;

import org.junit.Test;

/**
 * The link rules ActivityServer rests on when it rewrites a matched host's link, and a host page
 * without its stream.
 */
public class HostLinksTest {

    @Test
    public void dailymotionIdsAndBaseUrlsOfTheMatchedHosts() {
        assertEquals("x7tgad0", DailymotionUtils.getVideoId("https://www.dailymotion.com/video/x7tgad0"));
        assertEquals("x7tgad0", DailymotionUtils.getVideoId("https://www.dailymotion.com/embed/video/x7tgad0?autoplay=1"));
        assertEquals("x7tgad0", DailymotionUtils.getVideoId("https://dai.ly/x7tgad0"));
        // A link of another host yields null rather than an id.
        assertNull(DailymotionUtils.getVideoId("https://vimeo.com/12345"));
        assertEquals("https://vidoza.net", ParserUtils.getBaseUrl("https://vidoza.net/abc123.html"));
        assertEquals("https://filerio.in", ParserUtils.getBaseUrl("https://filerio.in/xyz789"));
        assertNull(ParserUtils.getBaseUrl("not a link"));
        assertEquals("vidoza.net", ParserUtils.extractHost("https://user@www.vidoza.net/abc123.html"));
        // The file code is the path segment that follows the domain.
        assertEquals("abcdefghijkl", UptoboxResolver.fileCode("https://uptobox.com/abcdefghijkl"));
    }

    @Test
    public void aHostPageWithoutItsStreamFails() {
        HostParsersTest.Recorder recorder = new HostParsersTest.Recorder();
        // The page has no player source line, so the parser must call fail and never deliver,
        // which leaves sources null.
        new Mp4UploadListener(recorder).onResponse("<html><body>This video was removed</body></html>");
        assertTrue(recorder.failed);
        assertNull(recorder.sources);

        HostParsersTest.Recorder vivo = new HostParsersTest.Recorder();
        // A source value the parser cannot turn into a stream must also end in fail; only the
        // failure flag is checked.
        new ShiftDecodeParser(vivo).onResponse("source: 'A%zzB'");
        assertTrue(vivo.failed);
    }
}
