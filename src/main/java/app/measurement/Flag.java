/*
 * Contract for a single boolean setting read through isEnabled.
 */
package app.measurement;

public interface Flag {
    boolean isEnabled();
}
