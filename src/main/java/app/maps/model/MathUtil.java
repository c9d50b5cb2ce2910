/*
 * Computes a shifted remainder.
 */
package app.maps.model;

public final class MathUtil {

    public static double modulo(double value, double start, double end, double floorMod) {
        // Java's % keeps the sign: (10 - 20 + 0) % 360 is -10.
        return (value - start + end) % floorMod;
    }
}
