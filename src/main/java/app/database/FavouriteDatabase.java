/*
 * Keeps the user's favourite titles in a local SQLite table named favourite, stored in
 * dbgtsembi.db at schema version 1 through SQLiteOpenHelper. isFavourite checks whether a row with
 * a given id exists, and getAllFavourites reads every row into MovieDetail objects. Each call
 * opens the database, reads through a cursor, then closes both before returning, so no connection
 * stays open between calls.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.MovieDetail;

import java.util.ArrayList;

public class FavouriteDatabase extends SQLiteOpenHelper {
    public FavouriteDatabase(Context context) {
        // Version 1 is the schema version; raising it makes SQLiteOpenHelper call onUpgrade, which
        // discards every stored favourite.
        super(context, "dbgtsembi.db", null, 1);
    }

    public boolean isFavourite(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as a ? argument rather than joined into the SQL text. The table has no
        // key, so several rows may share one id; moveToFirst is true when at least one row matches
        // and false when none does.
        Cursor cursor = db.rawQuery("SELECT id FROM favourite WHERE id=? ", new String[]{id});
        boolean isFav = cursor.moveToFirst();
        cursor.close();
        db.close();
        return isFav;
    }

    public ArrayList<MovieDetail> getAllFavourites() {
        ArrayList<MovieDetail> detailArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT *  FROM favourite";
        Cursor cursor = db.rawQuery(query, null);
        // On an empty table moveToFirst is false, the loop is skipped and an empty list, not null,
        // is returned.
        if (cursor.moveToFirst()) {
            do {
                // Columns land in MovieDetail fields whose names differ from the column names: id
                // goes to pages, title to rating, quality to runtime, image to publisher, year to
                // series, url to title, and so on down to description in genre. Callers must read
                // the results through this mapping. The cat_id and download columns are never
                // read.
                MovieDetail o = new MovieDetail();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
                // so every column named here must exist in the schema created below.
                o.pages = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                o.rating = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                o.runtime = cursor.getString(cursor.getColumnIndexOrThrow("quality"));
                o.publisher = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                o.series = cursor.getString(cursor.getColumnIndexOrThrow("year"));
                o.title = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                o.year = cursor.getString(cursor.getColumnIndexOrThrow("subtitle"));
                o.writer = cursor.getString(cursor.getColumnIndexOrThrow("genre"));
                o.tagline = cursor.getString(cursor.getColumnIndexOrThrow("country"));
                o.summary = cursor.getString(cursor.getColumnIndexOrThrow("actors"));
                o.format = cursor.getString(cursor.getColumnIndexOrThrow("runtime"));
                o.edition = cursor.getString(cursor.getColumnIndexOrThrow("imagetmdb"));
                o.country = cursor.getString(cursor.getColumnIndexOrThrow("writer"));
                o.language = cursor.getString(cursor.getColumnIndexOrThrow("rated"));
                o.isbn = cursor.getString(cursor.getColumnIndexOrThrow("rating"));
                o.cast = cursor.getString(cursor.getColumnIndexOrThrow("embed"));
                o.coverUrl = cursor.getString(cursor.getColumnIndexOrThrow("director"));
                o.genre = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                detailArrayList.add(o);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();

        return detailArrayList;
    }

    /**
     * This schema has to stay identical to the copy in onUpgrade and include every column read in
     * getAllFavourites. id carries no PRIMARY KEY or UNIQUE constraint.
     */
    @Override public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE favourite("
                        + "id INTEGER,"
                        + "title TEXT,"
                        + "cat_id TEXT,"
                        + "year TEXT,"
                        + "quality TEXT,"
                        + "runtime TEXT,"
                        + "url TEXT,"
                        + "image TEXT,"
                        + "subtitle TEXT,"
                        + "embed TEXT,"
                        + "actors TEXT,"
                        + "writer TEXT,"
                        + "country TEXT,"
                        + "imagetmdb TEXT,"
                        + "rated TEXT,"
                        + "rating TEXT,"
                        + "genre TEXT,"
                        + "director TEXT,"
                        + "description TEXT,"
                        + "download TEXT"
                        + ")");
    }

    /**
     * Any version change drops the table with all saved rows and recreates it empty; nothing is
     * migrated.
     */
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS favourite");

        db.execSQL(
                "CREATE TABLE favourite("
                        + "id INTEGER,"
                        + "title TEXT,"
                        + "cat_id TEXT,"
                        + "year TEXT,"
                        + "quality TEXT,"
                        + "runtime TEXT,"
                        + "url TEXT,"
                        + "image TEXT,"
                        + "subtitle TEXT,"
                        + "embed TEXT,"
                        + "actors TEXT,"
                        + "writer TEXT,"
                        + "country TEXT,"
                        + "imagetmdb TEXT,"
                        + "rated TEXT,"
                        + "rating TEXT,"
                        + "genre TEXT,"
                        + "director TEXT,"
                        + "description TEXT,"
                        + "download TEXT"
                        + ")");
    }
}
