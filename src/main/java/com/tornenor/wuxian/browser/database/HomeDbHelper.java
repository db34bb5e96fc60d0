package com.tornenor.wuxian.browser.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The home page cache: one row of content per category and page.
 */
public class HomeDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "home.db";
    private static final int DB_VERSION = 1;
    private static HomeDbHelper instance;

    private HomeDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * One helper per process, built on the application context, so all callers share one database.
     */
    public static synchronized HomeDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HomeDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because of UNIQUE (category, page), a second row for the same pair must replace or
        // update the first; a plain insert fails.
        db.execSQL("CREATE TABLE home (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT NOT NULL, "
                + "content TEXT, page TEXT, UNIQUE (category, page))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops every cached row instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS home");
        onCreate(db);
    }
}
