/*
 * Exposes three no-argument boolean queries for a flag holder to answer.
 */
package app.measurement;

public interface Flags {
    boolean isSet();

    boolean isEnabled();

    boolean check();
}
