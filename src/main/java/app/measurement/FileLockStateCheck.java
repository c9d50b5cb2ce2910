/*
 * A single check reporting whether a feature is switched on.
 */
package app.measurement;

public interface FileLockStateCheck {
    boolean isEnabled();
}
