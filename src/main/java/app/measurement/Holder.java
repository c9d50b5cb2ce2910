/*
 * Final class whose instances, made by the public no-argument constructor, hold no fields at all.
 */
package app.measurement;

public final class Holder {

    public Holder() {
    }
}
