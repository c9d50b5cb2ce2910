/*
 * Tests a single int value and answers true or false.
 */
package app.measurement;

public interface IntPredicate {
    boolean test(int i);
}
