/*
 * Lets callers check support for a message class before requesting its info.
 */
package app.measurement;

public interface MessageInfoProvider {
    boolean isSupported(Class<?> messageType);

    MessageInfo getMessageInfo(Class<?> messageType);
}
