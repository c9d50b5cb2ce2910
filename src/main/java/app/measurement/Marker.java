/*
 * Generic type with no members whose parameter must extend EnumValue.
 */
package app.measurement;

public interface Marker<T extends EnumValue> {
}
