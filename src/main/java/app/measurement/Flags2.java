/*
 * Offers two of Flags' boolean queries, without isEnabled, as its own type.
 */
package app.measurement;

public interface Flags2 {
    boolean isSet();

    boolean check();
}
