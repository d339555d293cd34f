package app.model;

/**
 * One row of the server list: the film's fields, and the stream's quality, server, url and the
 * cookie it needs.
 */
public class Embed {
    public String movieId;
    public String image;
    public String title;
    public String imdbRating;
    public String rated;
    public String year;
    public String quality;
    public String cookie;
    public String server;
    public String url;
}
