/*
 * Tests PooledStatement's static pool, which is keyed by argument count, and checks that bindTo
 * copies each kind of bound value into a compiled SQLite statement. The pool test traces obtain,
 * recycle and size-trimming; the bind test inserts one row and reads its stored types back.
 */
package db.statement;

import static org.junit.Assert.*;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PooledStatementTest {
  @Test
  public void pool() {
    // The pool is static and shared across tests, so it is emptied first.
    PooledStatement.STATEMENT_POOL.clear();
    PooledStatement small = new PooledStatement(3);
    PooledStatement large = new PooledStatement(8);
    small.recycle();
    large.recycle();
    // Asking for 5 arguments takes the 8-slot entry rather than the 3-slot one, the smallest key
    // that is at least 5. The entry leaves the pool and its argCount becomes 5.
    PooledStatement taken = PooledStatement.obtain("q", 5);
    assertSame(large, taken);
    assertEquals(5, taken.argCount);
    assertFalse(PooledStatement.STATEMENT_POOL.containsKey(8));
    // Key 3 was already pooled. A size of 15 after adding keys 1 to 15 shows that a second entry
    // with an existing key does not add to the count.
    for (int i = 1; i <= 15; i++) {
      new PooledStatement(i).recycle();
    }
    assertEquals(15, PooledStatement.STATEMENT_POOL.size());
    // A sixteenth key trims the pool to 10 entries, keeping the smallest keys 1 to 10.
    new PooledStatement(16).recycle();
    assertEquals(10, PooledStatement.STATEMENT_POOL.size());
    assertEquals(10, (int) PooledStatement.STATEMENT_POOL.lastKey());
  }

  @Test
  public void bindTo() throws Exception {
    SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(new SupportSQLiteOpenHelper.Callback(1) {
              @Override
              public void onCreate(SupportSQLiteDatabase created) {
                created.execSQL("CREATE TABLE t (a, b, c, d, e)");
              }

              @Override
              public void onUpgrade(SupportSQLiteDatabase upgraded, int oldVersion, int newVersion) {
              }
            }).build()).getWritableDatabase();
    SupportSQLiteStatement statement = db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?)");
    // A null query with 5 arguments; the values are bound by 1-based index, one of each SQLite
    // type, and bindTo replays them onto the compiled insert.
    PooledStatement pooled = PooledStatement.obtain(null, 5);
    pooled.bindNull(1);
    pooled.bindLong(2, 7);
    pooled.bindDouble(3, 1.5);
    pooled.bindString(4, "s");
    pooled.bindBlob(5, new byte[] {9});
    pooled.bindTo(statement);
    statement.executeInsert();
    // typeof(a) shows that column a holds a real SQL NULL and not a string.
    Cursor row = db.query("SELECT typeof(a), b, c, d, e FROM t");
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
