/*
 * Read access to a session's value and flag.
 */
package app.session;

public interface SessionConfig {
    SessionValue getSessionValue();

    SessionFlag getSessionFlag();

}
