// Stand-in for the B4A runtime's SQL object and its cursor (written from this app's callers), on Android's SQLite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/name; a second call closes the open connection first. */
    public void Initialize(String dir, String name, boolean createIfNecessary) {
        if (db != null)
            db.close();
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, name).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public void Close() {
        if (db != null)
            db.close();
    }

    private SQLiteDatabase db() {
        if (db == null)
            throw new RuntimeException("Object should first be initialized (SQL).");
        return db;
    }

    public void ExecNonQuery(String sql) {
        db().execSQL(sql);
    }

    /** Binds each item as it is: null, numbers as numbers, anything else as its text. */
    public void ExecNonQuery2(String sql, anywheresoftware.b4a.objects.collections.List args) {
        db().execSQL(sql, args.getObject().toArray());
    }

    /** The rows, as a Cursor that callers wrap with CursorWrapper. */
    public Cursor ExecQuery(String sql) {
        return db().rawQuery(sql, null);
    }

    public Cursor ExecQuery2(String sql, String[] args) {
        return db().rawQuery(sql, args);
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        /** Moves to the row; a missing row fails only when a value is read. */
        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        /** The value of the named column in the current row, as text (null when NULL). */
        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
