/*
 * Defines a small generated message with an int count and a long timestamp, whose presence is
 * tracked in the bit field zza: bit 1 for count and bit 2 for timestamp. The static setters write
 * a value and set its bit, and the has methods test that bit, so setting both gives zza == 3.
 */
package app.measurement;

public final class CounterMessage extends GeneratedMessage<CounterMessage, CounterMessageBuilder> implements MessageLite {
    private static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
    private int zza;
    private int zze;
    private long zzf;

    static {
        GeneratedMessage.registerDefaultInstance(CounterMessage.class, DEFAULT_INSTANCE);
    }

    // Codes: 1 = initialization state, 3 = message info, 4 = new message, 5 = new builder, 6 = default instance.
    @Override
    public final Object dispatch(int dispatchType, Object arg0, Object arg1) {
        // Code 2 maps to case 1, which has no branch, so it and any code outside 1 to 6 return
        // null. Code 1 always answers 1, which GeneratedBuilder.build accepts without a schema
        // check.
        switch (dispatchType - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new CounterMessage();
            case 4:
                return new CounterMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static CounterMessageBuilder newBuilder() {
        return (CounterMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CounterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(CounterMessage message, int count) {
        message.zza |= 1;
        message.zze = count;
    }

    public static void setTimestamp(CounterMessage message, long timestamp) {
        message.zza |= 2;
        message.zzf = timestamp;
    }

    public final boolean hasCount() {
        return (zza & 1) != 0;
    }

    public final int getCount() {
        return zze;
    }

    public final boolean hasTimestamp() {
        return (zza & 2) != 0;
    }

    public final long getTimestamp() {
        return zzf;
    }
}
