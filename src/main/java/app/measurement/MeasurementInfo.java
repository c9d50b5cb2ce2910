/*
 * Read-only view of a named entry with a double, two longs and an enabled flag.
 */
package app.measurement;

public interface MeasurementInfo {
    double getDoubleValue();

    long getFirstLongValue();

    long getSecondLongValue();

    String getName();

    boolean isEnabled();
}
