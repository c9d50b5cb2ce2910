/*
 * Joins a prefix, the decimal text of a long, and a suffix.
 */
package app.text;

public final class ToStringHelper {

    public static String concat(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }
}
