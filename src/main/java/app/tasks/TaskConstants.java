/*
 * Holds a single int constant with value zero.
 */
package app.tasks;

public final class TaskConstants {
    public static final int ZERO = 0;
}
