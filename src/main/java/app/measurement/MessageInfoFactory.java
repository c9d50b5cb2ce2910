/*
 * Supplies message info for GeneratedMessage subclasses by asking each type's default instance for
 * dispatch code 3. Other classes are rejected with IllegalArgumentException. Any failure while
 * fetching the default instance or dispatching is rethrown as a RuntimeException that names the
 * class.
 */
package app.measurement;

public final class MessageInfoFactory implements MessageInfoProvider {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final boolean isSupported(Class<?> messageType) {
        return GeneratedMessage.class.isAssignableFrom(messageType);
    }

    @Override
    public final MessageInfo getMessageInfo(Class<?> messageType) {
        if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
            String valueOf = String.valueOf(messageType.getName());
            throw new IllegalArgumentException(valueOf.length() != 0 ? "Unsupported message type: ".concat(valueOf) : new String("Unsupported message type: "));
        }
        try {
            // The cast assumes dispatch code 3 yields a MessageInfo; for CounterMessage that is
            // the RawMessageInfo it builds.
            return (MessageInfo) GeneratedMessage.defaultInstanceOf(messageType.asSubclass(GeneratedMessage.class)).dispatch(3, null, null);
        } catch (Exception e) {
            String valueOf2 = String.valueOf(messageType.getName());
            throw new RuntimeException(valueOf2.length() != 0 ? "Unable to get message info for ".concat(valueOf2) : new String("Unable to get message info for "), e);
        }
    }
}
