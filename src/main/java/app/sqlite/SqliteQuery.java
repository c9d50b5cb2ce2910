/*
 * Query that supplies its SQL text and binds its own arguments onto a program.
 */
package app.sqlite;

public interface SqliteQuery {
    void bindTo(SqliteProgram statement);

    String getSql();
}
