/*
 * Names a ProtoFieldList of Integer elements as its own type, adding no methods.
 */
package app.measurement;

public interface IntSource extends ProtoFieldList<Integer> {
}
