// Stand-in for the SQLite support library's framework program: binds go to its delegate, an android.database.sqlite.SQLiteProgram.
package sqliteframework;

import android.database.sqlite.SQLiteProgram;

import sqlite.BindableProgram;

public class SqliteStatementBinder implements BindableProgram {
    public final SQLiteProgram delegate;

    public SqliteStatementBinder(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        delegate.close();
    }
}
