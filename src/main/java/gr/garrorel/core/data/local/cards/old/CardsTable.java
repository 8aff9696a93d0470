package gr.garrorel.core.data.local.cards.old;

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
 * The old version's ActiveAndroid table of loyalty cards, read once to move them into Room.
 * Column names are the stored schema of that table.
 */
@Table(name = "CardsTable")
public class CardsTable extends Model {

    @Column(name = "Points")
    public long points;

    @Column(name = "PointUpdated")
    public long pointUpdated;

    @Column(name = "Number")
    public String number;

    @Column(name = "profileId")
    public long profileId;

    @Column(name = "cardType")
    public long cardType;

    public CardsTable() {
    }

    /**
     * Every stored card, whatever its profileId; an empty list when there are none.
     */
    public static List<CardsTable> fetchAll() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        TableInfo tableInfo = TableInfo.of(CardsTable.class);
        tableInfo.ensureTable(db);
        List<CardsTable> cards = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableInfo.getTableName() + "\"", null);
        try {
            while (cursor.moveToNext()) {
                cards.add((CardsTable) tableInfo.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return cards;
    }
}
