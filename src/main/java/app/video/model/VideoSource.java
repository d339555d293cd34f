package app.video.model;

/**
 * One playable stream found by a host parser: its url, the quality label ("720p", "Normal"), the
 * origin that names the host, and the cookie the stream needs, if any. Sources order by the number
 * their label starts with, so a reverse sort puts the highest quality first; labels without a
 * number count as 0.
 */
public class VideoSource implements Comparable<VideoSource> {
    public String url;
    public String label;
    public String origin;
    public String cookie;

    @Override
    public int compareTo(VideoSource other) {
        return Integer.compare(quality(label), quality(other.label));
    }

    private static int quality(String label) {
        int end = 0;
        while (label != null && end < label.length() && end < 9 && Character.isDigit(label.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(label.substring(0, end));
    }
}
