/*
 * Compiled statement that can run an update or delete, or read a single long result.
 */
package app.sqlite;

public interface SqliteStatement extends SqliteProgram {
    int executeUpdateDelete();

    long simpleQueryForLong();
}
