/*
 * Immutable holder of a single enabled flag.
 */
package app.session;

public class SessionFlag {
    public final boolean enabled;

    public SessionFlag(boolean enabled) {
        this.enabled = enabled;
    }

}
