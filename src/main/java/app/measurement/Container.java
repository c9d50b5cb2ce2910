/*
 * Holds a repeated list of EntryMessage values, filled through Builder0 and the static addEntry
 * helper and read back with getEntriesList and getFirstEntry. A single default instance is created
 * and registered with GeneratedMessage when the class initializes, and newBuilder and
 * dynamicMethod hand out builders and instances based on it.
 */
package app.measurement;

import java.util.List;

public final class Container extends GeneratedMessage<Container, Builder0> implements MessageLite {
    private static final Container DEFAULT_INSTANCE;

    static {
        Container container = new Container();
        DEFAULT_INSTANCE = container;
        GeneratedMessage.registerDefaultInstance(Container.class, container);
    }

    public static Builder0 newBuilder() {
        return (Builder0) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Dispatches on i - 1: i = 1 gives the byte 1, i = 3 a MessageInfo2 over the default instance
     * with EntryMessage.class in its object array, i = 4 a new Container, i = 5 a new Builder0, i
     * = 6 the default instance; i = 2, 0, negatives and anything above 6 give null.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder0(null);
                }
                return new Container();
            }
            Object[] objArr2;
            objArr2 = new Object[2];
            objArr2[0] = "";
            objArr2[1] = EntryMessage.class;
            return new MessageInfo2(DEFAULT_INSTANCE, "", objArr2);
        }
        return (byte) 1;
    }

    /**
     * Every new Container starts out sharing EmptyProtoList.EMPTY here rather than owning a list.
     */
    private ProtoFieldList<EntryMessage> entries = (ProtoFieldList<EntryMessage>) (ProtoFieldList) EmptyProtoList.EMPTY;

    public static Container getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addEntry(Container container, EntryMessage entry) {
        ProtoFieldList<EntryMessage> arrayList = container.entries;
        // mutableCopy runs only when the current list reports it cannot be changed, so a shared or
        // frozen list is swapped out instead of being written to.
        if (!arrayList.isModifiable()) {
            container.entries = GeneratedMessage.mutableCopy(arrayList);
        }
        container.entries.add(entry);
    }

    public final List<EntryMessage> getEntriesList() {
        return this.entries;
    }

    /**
     * Reads index 0 directly; with no entries it fails the way List.get does for an out-of-range
     * index.
     */
    public final EntryMessage getFirstEntry() {
        return this.entries.get(0);
    }
}
