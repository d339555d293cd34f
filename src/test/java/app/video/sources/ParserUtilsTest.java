/*
 * Checks that ParserUtils.filterByQuality keeps the labels it reads as numbered qualities, sorted
 * highest first, and returns null rather than an empty list when the input is empty.
 */
package app.video.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.video.model.VideoSource;

import java.util.ArrayList;

import org.junit.Test;

public class ParserUtilsTest {

    private static VideoSource source(String label) {
        VideoSource source = new VideoSource();
        source.url = "http://cdn/" + label;
        source.label = label;
        return source;
    }

    @Test
    public void filterByQualityKeepsNumberedLabelsHighestFirst() {
        ArrayList<VideoSource> sources = new ArrayList<>();
        sources.add(source("480p"));
        sources.add(source("HD 720"));
        sources.add(source("720p"));

        ArrayList<VideoSource> kept = ParserUtils.filterByQuality(sources);

        // Of the three labels only "HD 720" is dropped. The two kept come out as 720p then 480p,
        // although 480p was added first.
        assertEquals(2, kept.size());
        assertEquals("720p", kept.get(0).label);
        assertEquals("480p", kept.get(1).label);
    }

    @Test
    public void filterByQualityGivesNullForAnEmptyList() {
        assertNull(ParserUtils.filterByQuality(new ArrayList<>()));
    }
}
