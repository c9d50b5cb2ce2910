/*
 * Declares one no-argument boolean check for implementers to answer.
 */
package app.measurement;

public interface Checker {
    boolean check();
}
