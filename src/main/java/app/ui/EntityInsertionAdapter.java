package app.ui;

import androidx.room.RoomDatabase;

import app.sqlite.SqliteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedStatement {
    public EntityInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * Binds entity's values onto statement before each execution.
     */
    public abstract void bind(SqliteStatement statement, T entity);
}
