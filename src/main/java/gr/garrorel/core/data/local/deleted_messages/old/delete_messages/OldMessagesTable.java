package gr.garrorel.core.data.local.deleted_messages.old.delete_messages;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * The old version's ActiveAndroid table of inbox messages (one row per message id and language,
 * isDeleted 0 while not deleted), read once to move the deleted ids into Room.
 */
@Table(name = "MessagesTable")
public class OldMessagesTable extends Model {

    @Column(name = "lang")
    public String language;

    @Column(name = "mid")
    public long messageId;

    @Column(name = "isDeleted")
    public long isDeleted;

    public OldMessagesTable() {
    }

    /**
     * The messages marked deleted, each id once; an empty list when there are none.
     */
    public static List<OldMessage> fetchAll() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        TableInfo tableInfo = TableInfo.of(OldMessagesTable.class);
        tableInfo.ensureTable(db);
        List<OldMessage> messages = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT DISTINCT \"mid\" FROM \"" + tableInfo.getTableName()
                + "\" WHERE \"isDeleted\" <> ?", new String[]{"0"});
        try {
            while (cursor.moveToNext()) {
                messages.add(new OldMessage(cursor.getLong(0)));
            }
        } finally {
            cursor.close();
        }
        return messages;
    }
}
