/*
 * Reads and writes rows of the SQLite table "home", each holding content text keyed by a category
 * and page pair, through the shared HomeDbHelper. Every method opens the database, runs one
 * statement and closes it in finally. Failure is reported as false or null rather than thrown.
 * Writes other than clearHome run in a transaction that commits only when setTransactionSuccessful
 * is reached.
 */
package com.tornenor.wuxian.browser.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeDao {

    private HomeDbHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * Projection for queryContent. Page is left out because rows are already filtered by it.
     */
    private final String[] columns = new String[]{"id", "category", "content"};
    private Context context;

    public HomeDao(Context context) {
        this.context = context;
        dbHelper = HomeDbHelper.getInstance(context);
    }

    /**
     * Deletes every row (null where clause). Returns false only if opening or deleting throws.
     */
    public boolean clearHome() {
        try {
            database = dbHelper.getWritableDatabase();
            database.delete("home", null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if(database != null) {
                database.close();
            }

        }

        return true;
    }

    // Returns false only when the home table holds at least one row; an empty or unreadable table gives true.
    public boolean hasRecords() {
        Cursor cursor = null;

        try {
            database = dbHelper.getReadableDatabase();
            // count(id) yields one row. For example, 3 for three rows makes the method return
            // false, while 0 falls through to true.
            cursor = database.query("home", new String[]{"count(id)"}, null, null, null, null, null);
            if(!cursor.moveToFirst()) {
                return true;
            }

            if(cursor.getInt(0) > 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        } finally {
            if(cursor != null) {
                cursor.close();
            }

            if(database != null) {
                database.close();
            }

        }

        return true;
    }

    public boolean insert(String category, String content, String page) {
        try {
            database = dbHelper.getWritableDatabase();
            // endTransaction without a prior setTransactionSuccessful rolls the insert back.
            database.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("category", category);
            values.put("content", content);
            values.put("page", page);
            database.insertOrThrow("home", null, values);
            database.setTransactionSuccessful();
        } catch (SQLiteConstraintException e) {
            e.printStackTrace();
            return false;
        } finally {
            if(database != null) {
                database.endTransaction();
                database.close();
            }

        }

        return true;
    }

    public boolean update(String category, String content, String page) {
        // Null content is refused, but empty content is allowed and just leaves the content column
        // unchanged.
        if(content == null) {
            return false;
        } else {
            try {
                database = dbHelper.getWritableDatabase();
                database.beginTransaction();
                ContentValues values = new ContentValues();
                if(!TextUtils.isEmpty(content)) {
                    values.put("content", content);
                }

                if(!TextUtils.isEmpty(category)) {
                    values.put("category", category);

                }

                if (!TextUtils.isEmpty(page)) {
                    values.put("page", page);
                }

                // Rows are matched by the given category and page, and only non-empty values are
                // written. Example: update("news", "", "1") rewrites category and page to the same
                // values and returns true. If all three are empty, values is empty, update throws
                // and the method returns false. True also comes back when no row matches.
                database.update("home", values, "category = ? and page = ?", new String[]{category, page});
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if(database != null) {
                    database.endTransaction();
                    database.close();
                }

            }

            return true;
        }
    }

    public boolean delete(String category, String page) {
        try {
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            // The row count is not checked, so true can also mean nothing matched. A null category
            // or page makes argument binding throw, which gives false.
            database.delete("home", "category = ? and page=?", new String[]{category, page});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if(database != null) {
                database.endTransaction();
                database.close();
            }

        }

        return true;
    }

    public String queryContent(String category, String page) {
        Cursor cursor = null;

        try {
            database = dbHelper.getReadableDatabase();
            // Returns null for an empty category, and finally still closes the database opened
            // just above.
            if(TextUtils.isEmpty(category)) {
                return null;
            }

            cursor = database.query("home", columns, "category = ? and page = ?", new String[]{category, page}, null, null, null);
            if(cursor.getCount() <= 0) {
                return null;
            }

            // All matches are read but only the first is returned. Without ORDER BY, SQLite
            // decides which duplicate comes first.
            List<String> values = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String content = cursor.getString(cursor.getColumnIndex("content"));
                values.add(content);
            }

            return values.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                cursor.close();
            }

            if(database != null) {
                database.close();
            }

        }

        return null;
    }


}
