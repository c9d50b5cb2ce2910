/*
 * SessionConfig that returns the value and flag it was built with; timestamp and settings are kept
 * only as public fields.
 */
package app.session;

public class DefaultSessionConfig implements SessionConfig {
    public final SessionValue sessionValue;
    public final SessionFlag sessionFlag;
    public final long timestamp;
    public final SessionSettings settings;

    /**
     * pad1 and pad2 are accepted but neither stored nor used.
     */
    public DefaultSessionConfig(long timestamp, SessionSettings settings, SessionValue value, SessionFlag flag, int pad1, int pad2) {
        this.timestamp = timestamp;
        this.settings = settings;
        sessionValue = value;
        sessionFlag = flag;
    }

    @Override
    public SessionValue getSessionValue() {
        return sessionValue;
    }

    @Override
    public SessionFlag getSessionFlag() {
        return sessionFlag;
    }
}
