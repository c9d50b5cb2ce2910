/*
 * Message with name, title, count, ratio and weight fields plus a repeated list of nested
 * SampleMessage values. Presence of each scalar field is kept in one bitField int, one bit per
 * field: setters OR the bit in, clears AND it out and restore a default, and the has methods test
 * it, so a field can be present while holding its default value. The list starts shared and empty
 * and is replaced before the first write; a registered default instance backs newBuilder and
 * dynamicMethod.
 */
package app.measurement;

import java.util.List;

public final class SampleMessage extends GeneratedMessage<SampleMessage, ItemMessageBuilder> implements MessageLite {
    private static final SampleMessage DEFAULT_INSTANCE;

    static {
        SampleMessage sampleMessage = new SampleMessage();
        DEFAULT_INSTANCE = sampleMessage;
        GeneratedMessage.registerDefaultInstance(SampleMessage.class, sampleMessage);
    }

    public static ItemMessageBuilder newBuilder() {
        return (ItemMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItems(SampleMessage sampleMessage, SampleMessage sampleMessage2) {
        ProtoFieldList<SampleMessage> arrayList = sampleMessage.items;
        // The isModifiable test precedes add so a shared or frozen list is replaced by
        // mutableCopy's result instead of being changed in place.
        if (!arrayList.isModifiable()) {
            sampleMessage.items = GeneratedMessage.mutableCopy(arrayList);
        }
        sampleMessage.items.add(sampleMessage2);
    }

    /**
     * Same replacement step as addItems; the bulk append itself is left to MessageType.addAll,
     * which receives the iterable and the list now held by the field.
     */
    public static void addAllItems(SampleMessage sampleMessage, Iterable iterable) {
        ProtoFieldList<SampleMessage> arrayList = sampleMessage.items;
        if (!arrayList.isModifiable()) {
            sampleMessage.items = GeneratedMessage.mutableCopy(arrayList);
        }
        MessageType.addAll(iterable, sampleMessage.items);
    }

    /**
     * Points the field back at the shared empty list instead of emptying the current one, so a
     * list obtained earlier from getItemsList keeps its elements.
     */
    public static void clearItems(SampleMessage sampleMessage) {
        sampleMessage.items = (ProtoFieldList<SampleMessage>) (ProtoFieldList) EmptyProtoList.EMPTY;
    }

    /**
     * Same dispatch as Container's: 1 gives the byte 1, 3 a MessageInfo2 whose object array ends
     * with SampleMessage.class, 4 a new SampleMessage, 5 a new ItemMessageBuilder, 6 the default
     * instance, anything else null.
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
                    return new ItemMessageBuilder(null);
                }
                return new SampleMessage();
            }
            Object[] objArr2;
            objArr2 = new Object[8];
            objArr2[0] = "";
            objArr2[1] = "";
            objArr2[2] = "";
            objArr2[3] = "";
            objArr2[4] = "";
            objArr2[5] = "";
            objArr2[6] = "";
            objArr2[7] = SampleMessage.class;

            return new MessageInfo2(DEFAULT_INSTANCE, "", objArr2);
        }
        return (byte) 1;
    }

    public static SampleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Presence bits: 1 name, 2 title, 4 count, 8 ratio, 16 weight.
     */
    private int bitField;

    private String name = "";

    public static void setName(SampleMessage sampleMessage, String str) {
        // getClass on a null str throws NullPointerException before bitField or name change, so a
        // null name leaves the message as it was.
        str.getClass();
        sampleMessage.bitField |= 1;
        sampleMessage.name = str;
    }

    private String title = "";

    public static void setTitle(SampleMessage sampleMessage, String str) {
        str.getClass();
        sampleMessage.bitField |= 2;
        sampleMessage.title = str;
    }

    public static void clearTitle(SampleMessage sampleMessage) {
        // -3 has every bit set except 2, so only the title bit goes: a bitField of 7 (name, title,
        // count) becomes 5; title is then copied from the default instance rather than set to a
        // literal.
        sampleMessage.bitField &= -3;
        sampleMessage.title = getDefaultInstance().title;
    }

    private long count;

    public static void setCount(SampleMessage sampleMessage, long j) {
        sampleMessage.bitField |= 4;
        sampleMessage.count = j;
    }

    public static void clearCount(SampleMessage sampleMessage) {
        // -5 drops only bit 4; with count back at 0, getCount and hasCount answer as for a count
        // never set.
        sampleMessage.bitField &= -5;
        sampleMessage.count = 0L;
    }

    private float ratio;

    private double weight;

    public static void setWeight(SampleMessage sampleMessage, double d) {
        sampleMessage.bitField |= 16;
        sampleMessage.weight = d;
    }

    public static void clearWeight(SampleMessage sampleMessage) {
        // -17 drops only bit 16, leaving 1, 2, 4 and 8 as they were.
        sampleMessage.bitField &= -17;
        sampleMessage.weight = 0.0d;
    }

    private ProtoFieldList<SampleMessage> items = (ProtoFieldList<SampleMessage>) (ProtoFieldList) EmptyProtoList.EMPTY;

    public final boolean hasName() {
        return (this.bitField & 1) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasTitle() {
        return (this.bitField & 2) != 0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean hasCount() {
        return (this.bitField & 4) != 0;
    }

    public final long getCount() {
        return this.count;
    }

    public final boolean hasRatio() {
        return (this.bitField & 8) != 0;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final boolean hasWeight() {
        return (this.bitField & 16) != 0;
    }

    public final double getWeight() {
        return this.weight;
    }

    /**
     * Returns the field itself, not a read-only wrapper; once addItems swaps in a copy or
     * clearItems resets the field, a list obtained earlier no longer follows later changes.
     */
    public final List<SampleMessage> getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }
}
