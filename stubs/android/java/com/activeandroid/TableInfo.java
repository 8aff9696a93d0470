// Stand-in for the outside library ActiveAndroid (com.activeandroid), written for this app from
// the app's own calls; it is not the real library.
package com.activeandroid;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * How one Model subclass maps to its table: table name, row id column and the @Column fields.
 * Creates the table when it is missing and turns a cursor row into a model by reflection.
 */
public final class TableInfo {

    /** Name of the row id column every model table has. */
    public static final String ID_COLUMN = "Id";

    private static final Map<Class<?>, TableInfo> CACHE = new ConcurrentHashMap<>();

    private final Class<? extends Model> type;
    private final String tableName;
    /** Column name to field, in declaration order (superclass fields first). */
    private final Map<String, Field> columns;

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table annotation");
        }
        this.tableName = table.name().isEmpty() ? type.getSimpleName() : table.name();

        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            hierarchy.add(c);
        }
        Collections.reverse(hierarchy);
        Map<String, Field> map = new LinkedHashMap<>();
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                map.put(column.name().isEmpty() ? field.getName() : column.name(), field);
            }
        }
        this.columns = Collections.unmodifiableMap(map);
    }

    public static TableInfo of(Class<? extends Model> type) {
        TableInfo info = CACHE.get(type);
        if (info == null) {
            info = new TableInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Creates the table if the database does not have it yet, so a fresh install reads no rows
     * instead of failing.
     */
    public void ensureTable(SQLiteDatabase db) {
        // Here the table is created on first query. ActiveAndroid itself creates the tables of its
        // models when it creates the database.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(tableName))
                .append(" (").append(quote(ID_COLUMN)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> entry : columns.entrySet()) {
            sql.append(", ").append(quote(entry.getKey())).append(' ')
                    .append(sqlType(entry.getValue().getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());
    }

    /**
     * Builds a model from the cursor's current row. Columns the cursor lacks and NULL values
     * leave the field at its default.
     */
    public Model fromCursor(Cursor cursor) {
        Model model = newInstance();
        int idIndex = cursor.getColumnIndex(ID_COLUMN);
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            model.setId(cursor.getLong(idIndex));
        }
        for (Map.Entry<String, Field> entry : columns.entrySet()) {
            int index = cursor.getColumnIndex(entry.getKey());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Field field = entry.getValue();
            try {
                field.set(model, readValue(cursor, index, field.getType()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot set " + field, e);
            }
        }
        return model;
    }

    private Model newInstance() {
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
    }

    static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static String sqlType(Class<?> type) {
        if (type == boolean.class || type == Boolean.class
                || type == int.class || type == Integer.class
                || type == long.class || type == Long.class
                || type == short.class || type == Short.class
                || type == byte.class || type == Byte.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getLong(index) != 0;
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        if (type == String.class) {
            return cursor.getString(index);
        }
        // Only primitives, their boxed types, byte[] and String are read, and any other field type
        // throws here. ActiveAndroid also loads enum and Model-typed columns.
        throw new IllegalArgumentException("Unsupported column type " + type.getName());
    }
}
