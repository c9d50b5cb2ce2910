/*
 * Contract for a single on/off answer read through isEnabled.
 */
package app.measurement;

public interface Toggle {
    boolean isEnabled();
}
