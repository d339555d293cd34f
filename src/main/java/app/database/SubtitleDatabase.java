/*
 * Creates and resets the subtitle table in dbsubtitle.db at schema version 1, holding an integer
 * id and text title and url columns; only the schema is handled, with no queries.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SubtitleDatabase extends SQLiteOpenHelper {
    public SubtitleDatabase(Context context) {
        super(context, "dbsubtitle.db", null, 1);
    }

    @Override public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE subtitle("
                        + "id INTEGER,"
                        + "title TEXT,"
                        + "url TEXT"
                        + ")");
    }

    /**
     * A version change drops the table with its rows, then recreates the same three columns empty.
     */
    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS subtitle");

        db.execSQL(
                "CREATE TABLE subtitle("
                        + "id INTEGER,"
                        + "title TEXT,"
                        + "url TEXT"
                        + ")");
    }
}
