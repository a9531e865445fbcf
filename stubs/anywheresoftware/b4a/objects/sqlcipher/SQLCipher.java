package anywheresoftware.b4a.objects.sqlcipher;

// Stands in for SQLCipher: its native library does not load on a JVM, so this is Android's plain
// SQLite. The database file is NOT encrypted and the password is ignored.

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;

public class SQLCipher {
    private SQLiteDatabase db;

    public void Initialize(String dir, String file, boolean createIfNecessary, String password, String cipherDir) {
        db = SQLiteDatabase.openDatabase(new File(dir, file).getPath(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public void ExecNonQuery(String sql) {
        db.execSQL(sql);
    }

    public void ExecNonQuery2(String sql, List args) {
        db.execSQL(sql, args.getObject().toArray());
    }

    public Cursor ExecQuery(String sql) {
        return db.rawQuery(sql, null);
    }

    public Cursor ExecQuery2(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    // The first column of the first row, or null when there is no row.
    public String ExecQuerySingleResult(String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    // Closing a database that never opened does nothing.
    public void Close() {
        if (db != null)
            db.close();
    }
}
