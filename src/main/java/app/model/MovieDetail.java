/*
 * Mutable holder for the details of one title. It has public fields plus one setter per field, and
 * each setter only assigns its argument with no checks. The first group describes a film and the
 * second a book, so a single instance can carry either set. Any field left unset stays null, and
 * pages stays 0.
 */
package app.model;

public class MovieDetail {

    public void setTitle(String title) {
        this.title = title;
    }
    public void setTagline(String tagline) {
        this.tagline = tagline;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public void setYear(String year) {
        this.year = year;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setStudio(String studio) {
        this.studio = studio;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }


    public void setCast(String cast) {
        this.cast = cast;
    }
    /**
     * Year, runtime and rating are kept as strings, exactly as given, and are never parsed.
     */
    public String title;
    public String tagline;
    public String summary;
    public String year;
    public String runtime;
    public String country;
    public String genre;
    public String rating;
    public String coverUrl;
    public String studio;
    public String director;
    public String writer;
    public String cast;

    /**
     * These are book fields; pages is the only numeric field in the class.
     */
    public String isbn;
    public String publisher;
    public String edition;
    public String language;
    public String format;
    public int pages;
    public String series;
    public String author;

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }


    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSeries(String series) {
        this.series = series;
    }


}
