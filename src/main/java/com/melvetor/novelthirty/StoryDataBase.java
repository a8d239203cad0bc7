/*
 * Opens a single shared SQLite helper over stories.db. It looks up a title or favourite flag by
 * id, lists the favourite titles as Modular rows and writes favourite flags by title. Each read
 * opens its cursor in try-with-resources, so the cursor is closed even when a lookup returns
 * early.
 */
package com.melvetor.novelthirty;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The stories: one table of id, title and favourite flag. It ships empty; the stories are put in
 * from outside this part of the app.
 */
public class StoryDataBase extends SQLiteOpenHelper {

    /**
     * Shared by every caller of getInstance and built once from the application context.
     */
    private static StoryDataBase instance;

    private StoryDataBase(Context context) {
        super(context, "stories.db", null, 1);
    }

    public static synchronized StoryDataBase getInstance(Context context) {
        if (instance == null)
            instance = new StoryDataBase(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // is_fav is 1 for a favourite and 0 otherwise; rows inserted without it get 0.
        db.execSQL("CREATE TABLE stories (id INTEGER PRIMARY KEY, title TEXT NOT NULL, is_fav INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public String getTitleById(int id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT title FROM stories WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            // An unknown id gives an empty string, not null.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    public boolean is_favorite(int id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT is_fav FROM stories WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            // Gives false for an unknown id and for any stored flag other than 1.
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

    public ArrayList<Modular> getFavTitles() {
        ArrayList<Modular> list = new ArrayList<>();
        // With the rows (1, first, 1), (2, second, 0) and (3, third, 1), this yields first and
        // then third, each with the ic_favorite image.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT title FROM stories WHERE is_fav = 1 ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                Modular modular = new Modular();
                modular.setTitle(cursor.getString(0));
                modular.setImage(R.drawable.ic_favorite);
                list.add(modular);
            }
        }
        return list;
    }

    public void setFavorite(String title, int is_fav) {
        // Matches by title, so every row with that title changes; an unknown title changes nothing
        // and raises no error.
        getWritableDatabase().execSQL("UPDATE stories SET is_fav = ? WHERE title = ?", new Object[]{is_fav, title});
    }
}
