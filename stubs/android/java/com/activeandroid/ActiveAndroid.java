// Stand-in for the outside library ActiveAndroid (com.activeandroid), written for this app from
// the app's own calls; it is not the real library.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Holds the one SQLite database that models are read from. The database is the file
 * {@link #DATABASE_NAME} in the app's database folder; it is created empty when missing, and
 * each model's table is created on first use.
 */
public final class ActiveAndroid {

    /** File name of the database, inside Context.getDatabasePath's folder. */
    public static final String DATABASE_NAME = "activeandroid.db";

    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    /**
     * Opens (creating if needed) the database. Calling it again closes the previous one first.
     */
    public static synchronized void initialize(Context context) {
        dispose();
        File file = context.getApplicationContext().getDatabasePath(DATABASE_NAME);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    /**
     * Closes the database; queries fail until initialize is called again.
     */
    public static synchronized void dispose() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * The open database.
     *
     * @throws IllegalStateException before initialize or after dispose
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            throw new IllegalStateException("ActiveAndroid is not initialized: call ActiveAndroid.initialize(context)"
                    + " or extend com.activeandroid.app.Application");
        }
        return database;
    }
}
