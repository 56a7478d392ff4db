package db.statement;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sqliteframework.SqliteStatementBinder;

@RunWith(RobolectricTestRunner.class)
public class PooledStatementTest {
  @Test
  public void pool() {
    PooledStatement.STATEMENT_POOL.clear();
    PooledStatement small = new PooledStatement(3);
    PooledStatement large = new PooledStatement(8);
    small.recycle();
    large.recycle();
    PooledStatement taken = PooledStatement.obtain("q", 5);
    assertSame(large, taken);
    assertEquals(5, taken.argCount);
    assertFalse(PooledStatement.STATEMENT_POOL.containsKey(8));
    for (int i = 1; i <= 15; i++) {
      new PooledStatement(i).recycle();
    }
    assertEquals(15, PooledStatement.STATEMENT_POOL.size());
    new PooledStatement(16).recycle();
    assertEquals(10, PooledStatement.STATEMENT_POOL.size());
    assertEquals(10, (int) PooledStatement.STATEMENT_POOL.lastKey());
  }

  @Test
  public void bindTo() {
    SQLiteDatabase db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE t (a, b, c, d, e)");
    SQLiteStatement statement = db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?)");
    PooledStatement pooled = PooledStatement.obtain(null, 5);
    pooled.bindNull(1);
    pooled.bindLong(2, 7);
    pooled.types[3] = 3;
    pooled.doubles[3] = 1.5;
    pooled.bindString(4, "s");
    pooled.types[5] = 5;
    pooled.blobs[5] = new byte[] {9};
    pooled.bindTo(new SqliteStatementBinder(statement));
    statement.executeInsert();
    Cursor row = db.rawQuery("SELECT typeof(a), b, c, d, e FROM t", null);
    assertTrue(row.moveToFirst());
    assertEquals("null", row.getString(0));
    assertEquals(7, row.getLong(1));
    assertEquals(1.5, row.getDouble(2), 0);
    assertEquals("s", row.getString(3));
    assertArrayEquals(new byte[] {9}, row.getBlob(4));
    row.close();
    db.close();
  }
}
