/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.measurement;

public interface EmptyMarker {
}
