/*
 * Same shape as Checker, one no-argument boolean check, as a separate type.
 */
package app.measurement;

public interface Checker2 {
    boolean check();
}
