/*
 * Resolves a string key to an Object; what an unknown key yields is left to implementers.
 */
package app.measurement;

public interface Lookup {
    Object find(String str);
}
