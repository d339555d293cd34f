/*
 * Value type for one movie record as Gson reads it from JSON. Each field maps a JSON key through
 * SerializedName. Expose matters only when Gson is built to skip fields that lack that annotation.
 * toString, hashCode and equals each cover the same 24 fields, so a field added to the class must
 * be added to all three. Field values are set by Gson when it reads a record; the class itself
 * never assigns any of them.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MovieData {
    /**
     * The fields are final yet start as null, and null is not a constant expression. Reads
     * therefore go to the field itself and see any value Gson writes there through reflection. A
     * key missing from the JSON leaves its field null.
     */
    @SerializedName("category_name")
    @Expose
    public final String categoryName = null;

    @SerializedName("cid")
    @Expose
    public final String cid = null;

    /**
     * Named movieId here but read from the JSON key "id".
     */
    @SerializedName("id")
    @Expose
    public final String movieId = null;

    @SerializedName("channel_title")
    @Expose
    public final String channelTitle = null;

    @SerializedName("channel_quality")
    @Expose
    public final String channelQuality = null;

    @SerializedName("channel_url")
    @Expose
    public final String channelUrl = null;

    @SerializedName("channel_thumbnail")
    @Expose
    public final String channelThumbnail = null;

    @SerializedName("channel_urlembed")
    @Expose
    public final String channelEmbed = null;

    @SerializedName("channel_desc")
    @Expose
    public final String channelDesc = null;

    @SerializedName("channel_trailer")
    @Expose
    public final String channelTrailer = null;

    @SerializedName("download")
    @Expose
    public final String download = null;

    @SerializedName("category_image")
    @Expose
    public final String categoryImage = null;

    @SerializedName("channel_director")
    @Expose
    public final String channelDirector = null;

    @SerializedName("channel_subtitle")
    @Expose
    public final String channelSubtitle = null;

    @SerializedName("year")
    @Expose
    public final String year = null;

    @SerializedName("imdbrating")
    @Expose
    public final String imdbRating = null;

    @SerializedName("rated")
    @Expose
    public final String rated = null;

    @SerializedName("runtime")
    @Expose
    public final String runtime = null;

    @SerializedName("image_tmdb")
    @Expose
    public final String imageTmdb = null;

    @SerializedName("director")
    @Expose
    public final String director = null;

    @SerializedName("writer")
    @Expose
    public final String writer = null;

    @SerializedName("stars")
    @Expose
    public final String stars = null;

    @SerializedName("country")
    @Expose
    public final String country = null;

    /**
     * The key "cat_id" is separate from "cid"; both are kept and neither replaces the other.
     */
    @SerializedName("cat_id")
    @Expose
    public final String catId = null;

    /**
     * A no-argument constructor lets Gson create the instance before it fills in the fields.
     */
    public MovieData() {
    }

    /**
     * Most labels repeat the field names, but three show their JSON keys instead: id, imdbrating
     * and image_tmdb. Null fields print as null.
     */
    @Override
    public String toString() {
        return "MovieData(categoryName=" + this.categoryName + ", cid=" + this.cid + ", id=" + this.movieId + ", channelTitle=" + this.channelTitle + ", channelQuality=" + this.channelQuality + ", channelUrl=" + this.channelUrl + ", channelThumbnail=" + this.channelThumbnail + ", channelEmbed=" + this.channelEmbed + ", channelDesc=" + this.channelDesc + ", channelTrailer=" + this.channelTrailer + ", download=" + this.download + ", categoryImage=" + this.categoryImage + ", channelDirector=" + this.channelDirector + ", channelSubtitle=" + this.channelSubtitle + ", year=" + this.year + ", imdbrating=" + this.imdbRating + ", rated=" + this.rated + ", runtime=" + this.runtime + ", image_tmdb=" + this.imageTmdb + ", director=" + this.director + ", writer=" + this.writer + ", stars=" + this.stars + ", country=" + this.country + ", catId=" + this.catId + ")";
    }

    /**
     * Folds the fields in declaration order. Each step adds a field's hash, with null counting as
     * 0, and multiplies the running sum by 31; the last field is added without multiplying.
     * Example: if only country is "a" (hash 97), the steps give (0 + 97) * 31 = 3007 and then 3007
     * + 0 = 3007. Overflow wraps silently, as int arithmetic does.
     */
    @Override
    public int hashCode() {
        String value = this.categoryName;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.cid;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.movieId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channelTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channelQuality;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channelUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channelThumbnail;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channelEmbed;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channelDesc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channelTrailer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.download;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.categoryImage;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channelDirector;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channelSubtitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.year;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.imdbRating;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.rated;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.runtime;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.imageTmdb;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.director;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.writer;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.stars;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.country;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.catId;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * Intrinsics.areEqual compares null-safely, so two records that both have null in the same
     * field count as equal there. A null argument fails the instanceof test and yields false.
     * Because the class is final, no subclass can break the symmetry of equals.
     */
    @Override
    public boolean equals(Object o) {
        // Returns true at once for the same instance, before comparing any fields.
        if (this != o) {
            if (o instanceof MovieData) {
                MovieData other = (MovieData)o;
                if (Intrinsics.areEqual(this.categoryName, other.categoryName) && Intrinsics.areEqual(this.cid, other.cid) && Intrinsics.areEqual(this.movieId, other.movieId) && Intrinsics.areEqual(this.channelTitle, other.channelTitle) && Intrinsics.areEqual(this.channelQuality, other.channelQuality) && Intrinsics.areEqual(this.channelUrl, other.channelUrl) && Intrinsics.areEqual(this.channelThumbnail, other.channelThumbnail) && Intrinsics.areEqual(this.channelEmbed, other.channelEmbed) && Intrinsics.areEqual(this.channelDesc, other.channelDesc) && Intrinsics.areEqual(this.channelTrailer, other.channelTrailer) && Intrinsics.areEqual(this.download, other.download) && Intrinsics.areEqual(this.categoryImage, other.categoryImage) && Intrinsics.areEqual(this.channelDirector, other.channelDirector) && Intrinsics.areEqual(this.channelSubtitle, other.channelSubtitle) && Intrinsics.areEqual(this.year, other.year) && Intrinsics.areEqual(this.imdbRating, other.imdbRating) && Intrinsics.areEqual(this.rated, other.rated) && Intrinsics.areEqual(this.runtime, other.runtime) && Intrinsics.areEqual(this.imageTmdb, other.imageTmdb) && Intrinsics.areEqual(this.director, other.director) && Intrinsics.areEqual(this.writer, other.writer) && Intrinsics.areEqual(this.stars, other.stars) && Intrinsics.areEqual(this.country, other.country) && Intrinsics.areEqual(this.catId, other.catId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
