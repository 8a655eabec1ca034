/*
 * Opens the app's SQLite file and runs a paged name search on its data table. openDatabase copies
 * the asset only when no file exists yet, so changes made through the returned database persist
 * across calls. queryName reads through whichever db it is given.
 */
package com.app.GuangToXa.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.GuangToXa.Entity.Data;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** The app's own db, copied from assets into the databases folder the first time. */
public class DBManager {

    private static final String DB_NAME = "GuangToXa.db";
    private final Context context;

    public DBManager(Context context) {
        this.context = context;
    }

    public SQLiteDatabase openDatabase(String packageName) {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            // Creates the databases folder, which may not exist on a first run.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read gives -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Rethrown unchecked, so openDatabase declares no IOException.
                throw new IllegalStateException(e);
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    /** The rows whose name contains title, 20 from row offset page. */
    public List<Data> queryName(SQLiteDatabase db, String title, int page) {
        List<Data> list = new ArrayList<>();
        // instr matches anywhere in name and is case-sensitive, and ORDER BY rowid keeps pages
        // stable. page is a row offset, so page 20 returns the 21st to 40th matches.
        Cursor c = db.rawQuery("SELECT name, url, img, type, itemType FROM data WHERE instr(name, ?) > 0"
                + " ORDER BY rowid LIMIT 20 OFFSET ?", new String[]{title, String.valueOf(page)});
        while (c.moveToNext()) {
            list.add(new Data(c.getString(0), c.getString(1), c.getString(2), c.getInt(3), c.getInt(4)));
        }
        c.close();
        return list;
    }
}
