/*
 * Keeps the ids of favourite series in a one-table SQLite database, tvbox.db at version 1, which
 * SQLiteOpenHelper opens on the first getReadableDatabase or getWritableDatabase call. Lookup and
 * removal bind the id as a string through idOf, while adding puts the Integer directly.
 */
package com.sh.tv.box;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sh.tv.box.model.Serie;

public class DBManager extends SQLiteOpenHelper {

    public DBManager(Context context) {
        super(context, "tvbox.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // series_id is the primary key, so adding the same series twice breaks the constraint;
        // SQLiteDatabase.insert then returns -1 instead of throwing.
        db.execSQL("CREATE TABLE favourite_series (series_id INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavouriteSeries(Serie serie) {
        // Counts the matching rows, and because of the primary key the count is 0 or 1.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "favourite_series", "series_id = ?", idOf(serie)) > 0;
    }

    public void addFavouriteSeries(Serie serie) {
        ContentValues values = new ContentValues();
        values.put("series_id", serie.getSeriesId());
        getWritableDatabase().insert("favourite_series", null, values);
    }

    public void removeFavouriteSeries(Serie serie) {
        getWritableDatabase().delete("favourite_series", "series_id = ?", idOf(serie));
    }

    private static String[] idOf(Serie serie) {
        return new String[]{String.valueOf(serie.getSeriesId())};
    }
}
