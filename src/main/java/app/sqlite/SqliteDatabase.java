/*
 * Database handle: compiles statements, runs raw SQL, queries from text or a SqliteQuery with
 * optional cancellation, and drives transactions through begin, success marking and end; closing
 * comes from Closeable.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {
    SqliteStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    List<Pair<String, String>> getAttachedDbs();

    String getPath();

    boolean isDbLockedByCurrentThread();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(SqliteQuery query);

    Cursor query(SqliteQuery query, CancellationSignal signal);

    Cursor query(String query);

    void setTransactionSuccessful();

    void beginTransaction();

    void beginTransactionNonExclusive();

    boolean isOpen();
}
