/*
 * Immutable int holder whose constructor ignores its second argument.
 */
package app.session;

public class SessionValue {
    public final int value;

    public SessionValue(int value, int pad) {
        this.value = value;
    }


}
