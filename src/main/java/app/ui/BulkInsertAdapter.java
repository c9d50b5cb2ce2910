/*
 * Executes inserts through a statement obtained from the shared-statement base, binding each
 * entity with the subclass's bind before each executeInsert.
 */
package app.ui;

import androidx.room.RoomDatabase;

import app.sqlite.SqliteStatement;

public abstract class BulkInsertAdapter<T> extends SharedStatement {
    public BulkInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * release runs in finally, so the statement is handed back even when a bind or insert throws
     * midway. An empty iterable acquires and releases without executing anything.
     */
    public final void insertAll(Iterable<? extends T> iterable) {
        SqliteStatement acquired = acquire();
        try {
            for (T entity : iterable) {
                bind(acquired, entity);
                acquired.executeInsert();
            }
        } finally {
            release(acquired);
        }
    }

    public final void insert(T entity) {
        SqliteStatement acquired = acquire();
        try {
            bind(acquired, entity);
            acquired.executeInsert();
        } catch (Throwable throwable) {
            release(acquired);
            throw throwable;
        }
        // On success this path does not call release; it clears inUse only when the acquired
        // statement is the shared one.
        if (acquired == statement) {
            inUse.set(false);
        }
    }

    public abstract void bind(SqliteStatement statement, T entity);
}
