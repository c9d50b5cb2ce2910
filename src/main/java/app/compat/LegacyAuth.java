/*
 * Deprecated holder of one shared, mutable static token of a marker interface type.
 */
package app.compat;

@Deprecated
public class LegacyAuth {

    public static AuthToken token;

    public interface AuthToken {
    }
}
