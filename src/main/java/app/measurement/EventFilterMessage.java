/*
 * Protocol buffer message holding a repeated list of EventDescriptor rules and an int syntaxLevel
 * that starts at 1. A single default instance is created and registered when the class loads.
 * dynamicMethod uses a 1-based selector to return that instance, a new message, a builder or
 * schema info.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzdn;

public final class EventFilterMessage extends GeneratedMessage<EventFilterMessage, MessageBuilder> implements MessageLite {
    private static final EventFilterMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoFieldList<EventDescriptor> rules = (ProtoFieldList<EventDescriptor>) (ProtoFieldList) ProtoArrayList.EMPTY;
    private int syntaxLevel = 1;

    static {
        EventFilterMessage filterMessage = new EventFilterMessage();
        DEFAULT_INSTANCE = filterMessage;
        registerDefaultInstance(EventFilterMessage.class, filterMessage);
    }

    @Override
    public final Object dynamicMethod(int level, Object objA, Object objB) {
        // Selector 1 returns the byte 1, and 3 returns schema info that lists
        // EventDescriptor.class. Selector 4 returns a new message, 5 a builder and 6 the default
        // instance. Every other value returns null.
        switch (level - 1) {
            case 0:
                return Byte.valueOf((byte) 1);

            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", zzdn.zzb(), "", EventDescriptor.class});

            case 3:
                return new EventFilterMessage();

            case 4:
                return new MessageBuilder(null);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    public static EventFilterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
