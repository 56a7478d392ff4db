/*
 * Reusable SupportSQLiteQuery that keeps bound arguments in per-type arrays and replays them onto
 * a SupportSQLiteProgram in bindTo. obtain takes a pooled instance whose capacity is at least the
 * requested argument count, or allocates a new one. recycle returns it to a static pool keyed by
 * capacity. Arguments are 1-based as in SQLite, so the arrays have capacity + 1 slots and slot 0
 * is never read.
 */
package db.statement;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class PooledStatement implements SupportSQLiteQuery, SupportSQLiteProgram {

    /**
     * Holds at most one statement per capacity, since recycling a second one with the same
     * capacity replaces the first. Every access is synchronized on this map.
     */
    public static final TreeMap<Integer, PooledStatement> STATEMENT_POOL = new TreeMap<>();

    public final long[] longs;
    public final int[] types;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;
    public final int capacity;
    /**
     * Volatile because a statement may be filled on one thread and read through getSql on another.
     */
    public volatile String sql;
    public int argCount;

    /**
     * Takes the smallest pooled capacity that is at least args. With the pool holding {2, 5, 10},
     * obtain(s, 4) removes and returns the 5 one with argCount 4. Values bound by an earlier user
     * stay in the arrays, so callers bind every index from 1 to args.
     */
    public static PooledStatement obtain(String s,int args) {
        PooledStatement statement;
            synchronized (STATEMENT_POOL) {
                final Map.Entry<Integer, PooledStatement> ceiling = STATEMENT_POOL.ceilingEntry(args);
                if (ceiling != null) {
                    STATEMENT_POOL.remove(ceiling.getKey());
                    statement = ceiling.getValue();
                    statement.sql = s;
                    statement.argCount = args;
                    return statement;
                }
            }
            // Allocated outside the lock when no pooled capacity is large enough, including when
            // the pool is empty.
            statement = new PooledStatement(args);
            statement.sql = s;
            statement.argCount = args;
        return statement;
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * Valid indexes run from 1 to capacity. Index 0 is accepted but never replayed by bindTo.
     */
    public void bindNull(int index) {
        types[index] = 1;
    }

    public void bindLong(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    public void bindString(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        types[index] = 3;
        doubles[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        types[index] = 5;
        blobs[index] = value;
    }

    /**
     * Every type becomes 1, so bindTo binds NULL for all arguments; the value arrays keep their
     * old contents.
     */
    @Override
    public void clearBindings() {
        Arrays.fill(types, 1);
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    /**
     * Does nothing: a statement goes back to the pool only through recycle.
     */
    @Override
    public void close() {
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        // type codes: 1 null, 2 long, 3 double, 4 string, 5 blob
        for (int i = 1; i <= argCount; i++) {
            // A slot never bound on a fresh instance still has type 0, which matches no case, so
            // nothing is bound for it.
            switch (types[i]) {
                case 4: {
                    String value = strings[i];
                    program.bindString(i,value);
                    break;
                }
                case 1: {
                    program.bindNull(i);
                    break;
                }
                case 2: {
                    long value = longs[i];
                    program.bindLong(i,value);
                    break;
                }
                case 3: {
                    double value = doubles[i];
                    program.bindDouble(i,value);
                    break;
                }
                case 5: {
                    byte[] value = blobs[i];
                    program.bindBlob(i,value);
                    break;
                }
            }
        }
    }

    /**
     * Files this statement under its capacity, not its current argCount.
     */
    public void recycle() {
        synchronized (STATEMENT_POOL) {
            STATEMENT_POOL.put(capacity,this);
            // Trimming starts past 15 entries and cuts back to 10 by dropping the largest
            // capacities. With 16 entries, the 6 largest are removed.
            if (STATEMENT_POOL.size() > 15) {
                int delete = STATEMENT_POOL.size()-10;
                final Set<Integer> keys = STATEMENT_POOL.descendingKeySet();
                final Iterator<Integer> keysIterator = keys.iterator();
                while (delete-->0) {
                    keysIterator.next();
                    keysIterator.remove();
                }
            }
        }
    }

    public PooledStatement(int capacity) {
        this.capacity = capacity;
        // One extra slot so that 1-based indexes up to capacity fit.
        final int c = capacity+1;
        types = new int[c];
        longs = new long[c];
        doubles = new double[c];
        strings = new String[c];
        blobs = new byte[c][];
    }
}
