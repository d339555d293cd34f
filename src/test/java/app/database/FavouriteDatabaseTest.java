/*
 * Checks FavouriteDatabase against the rows ActivityDetailMovies writes and deletes. One row,
 * inserted straight into the favourite table, must be found by isFavourite and must come back as a
 * single MovieDetail with each column in its paired field. After the delete, the row must be gone
 * from both lookups. Robolectric supplies the application context and a working SQLite database.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.model.MovieDetail;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouriteDatabaseTest {

    @Test
    public void rowComesBackByItsPairingAndIsGoneAfterTheDelete() {
        FavouriteDatabase db = new FavouriteDatabase(RuntimeEnvironment.getApplication());
        // the columns ActivityDetailMovies writes
        ContentValues values = new ContentValues();
        // Every value is put as text, the id included; the assertions below show the id "12"
        // coming back as the int 12.
        values.put("id", "12");
        values.put("title", "Avatar");
        values.put("year", "2009");
        values.put("quality", "HD");
        values.put("url", "http://cdn/a.mp4");
        values.put("image", "a.jpg");
        values.put("subtitle", "English-http://cdn/a.srt");
        values.put("embed", "http://host/e/1");
        values.put("runtime", "162 min");
        values.put("cat_id", "3,7");
        values.put("actors", "Sam Worthington");
        values.put("country", "USA");
        values.put("rated", "PG-13");
        values.put("writer", "James Cameron");
        values.put("rating", "7.8");
        values.put("imagetmdb", "/a.jpg");
        values.put("director", "James Cameron");
        values.put("genre", "Action,Adventure");
        values.put("description", "A marine on an alien planet.");
        values.put("download", "");
        db.getWritableDatabase().insert("favourite", null, values);

        assertTrue(db.isFavourite("12"));
        List<MovieDetail> all = db.getAllFavourites();
        assertEquals(1, all.size());
        MovieDetail m = all.get(0);
        // The fields do not carry their columns' names: id fills pages, title fills rating, url
        // fills title, and so on. Each assertion pins one pairing, so changing the mapping on
        // either side fails here.
        assertEquals(12, m.pages);
        assertEquals("Avatar", m.rating);
        assertEquals("HD", m.runtime);
        assertEquals("a.jpg", m.publisher);
        assertEquals("2009", m.series);
        assertEquals("http://cdn/a.mp4", m.title);
        assertEquals("English-http://cdn/a.srt", m.year);
        assertEquals("Action,Adventure", m.writer);
        assertEquals("USA", m.tagline);
        assertEquals("Sam Worthington", m.summary);
        assertEquals("162 min", m.format);
        assertEquals("/a.jpg", m.edition);
        assertEquals("James Cameron", m.country);
        assertEquals("PG-13", m.language);
        assertEquals("7.8", m.isbn);
        assertEquals("http://host/e/1", m.cast);
        assertEquals("James Cameron", m.coverUrl);
        assertEquals("A marine on an alien planet.", m.genre);

        // the delete ActivityDetailMovies runs
        SQLiteDatabase writable = db.getWritableDatabase();
        writable.execSQL("DELETE FROM  favourite  WHERE id = ?", new Object[] {"12"});
        // The writable handle is closed before the checks, so the reads that follow get the
        // database from the helper again.
        writable.close();
        assertFalse(db.isFavourite("12"));
        // Both lookups must agree once the row is gone: no id match and an empty list.
        assertTrue(db.getAllFavourites().isEmpty());
    }
}
