// Stand-in for the outside library ActiveAndroid (com.activeandroid), written for this app from
// the app's own calls; it is not the real library.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

/**
 * A query over one model's table, run against ActiveAndroid's database.
 */
public final class From {

    private final TableInfo tableInfo;

    From(Class<? extends Model> table) {
        this.tableInfo = TableInfo.of(table);
    }

    /**
     * Reads the first row the table returns (no ordering, no filter) as a model.
     *
     * @return the model, or null when the table has no rows
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> T executeSingle() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        tableInfo.ensureTable(db);
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableInfo.getTableName().replace("\"", "\"\"")
                + "\" LIMIT 1", null);
        try {
            return cursor.moveToFirst() ? (T) tableInfo.fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
