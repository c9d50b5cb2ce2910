/*
 * Wraps a SupportOpenHelper held in delegate, forwarding the database name and the
 * write-ahead-logging flag to it and exposing it through DelegateProvider.
 */
package app.ui;

import java.util.Objects;

import app.sqlite.SqliteDatabase;
import app.sqlite.SupportOpenHelper;

public final class DelegatingOpenHelper implements SupportOpenHelper, DelegateProvider {
    public SupportOpenHelper delegate;
    /**
     * getWritableDatabase requires this to be set; requireNonNull throws NullPointerException when
     * it is null.
     */
    public DelegatingTransaction transaction;

    /**
     * Declares no members of its own.
     */
    public static final class DelegatingTransaction implements SqliteDatabase {
    }

    @Override
    public SupportOpenHelper getDelegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        throw null;
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SqliteDatabase getWritableDatabase() {
        Objects.requireNonNull(this.transaction);
        throw null;
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
