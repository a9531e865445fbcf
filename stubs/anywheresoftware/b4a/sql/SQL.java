package anywheresoftware.b4a.sql;

import android.database.Cursor;
import anywheresoftware.b4a.AbsObjectWrapper;

// Stand-in for B4A's SQL library: only its cursor wrapper is used (the database is SQLCipher).
public class SQL {
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public int GetInt(String column) {
            return getObject().getInt(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
