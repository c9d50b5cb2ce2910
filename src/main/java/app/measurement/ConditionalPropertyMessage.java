/*
 * Protocol buffer message holding a match type, a string value, a case-sensitivity flag and a
 * repeated string list. Presence of the first three is tracked as bits in bitField0. One default
 * instance is built and registered when the class loads. dynamicMethod picks, by a 1-based
 * selector, whether to return that instance, a new message, a builder or schema info.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzcj;

import java.util.List;

public final class ConditionalPropertyMessage extends GeneratedMessage<ConditionalPropertyMessage, OptionsBuilder> implements MessageLite {
    private static final ConditionalPropertyMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean caseSensitive;
    private int matchType;
    private String value = "";
    private ProtoFieldList<String> values = (ProtoFieldList<String>) (ProtoFieldList) ProtoArrayList.EMPTY;

    static {
        ConditionalPropertyMessage conditionalPropertyMessage = new ConditionalPropertyMessage();
        DEFAULT_INSTANCE = conditionalPropertyMessage;
        registerDefaultInstance(ConditionalPropertyMessage.class, conditionalPropertyMessage);
    }

    @Override
    public final Object dynamicMethod(int index, Object objA, Object objB) {
        // The selector is 1-based. Index 1 returns the byte 1, 3 the schema info, 4 a fresh
        // message, 5 a builder and 6 the shared default. Index 2 and anything else return null.
        switch (index - 1) {
            case 0:
                return Byte.valueOf((byte) 1);

            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", zzcj.zzb(), "", "", ""});

            case 3:
                return new ConditionalPropertyMessage();

            case 4:
                return new OptionsBuilder(1);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }

    public final zzcj getMatchType() {
        // If the lookup yields null for the stored number, UNKNOWN_MATCH_TYPE is returned instead,
        // so this getter never returns null.
        zzcj result = zzcj.zza(this.matchType);
        return result == null ? zzcj.UNKNOWN_MATCH_TYPE : result;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public static ConditionalPropertyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared default instance as getDefaultInstance, not a copy.
     */
    public static ConditionalPropertyMessage getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasMatchType() {
        // Presence bits: 1 is matchType, 2 is value and 4 is caseSensitive. For example, a
        // bitField0 of 5 means matchType and caseSensitive are present but value is not.
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasValue() {
        return (this.bitField0 & 2) != 0;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean hasCaseSensitive() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean getCaseSensitive() {
        return this.caseSensitive;
    }

    public final List<String> getValuesList() {
        // Returns the internal list object itself rather than a copy.
        return this.values;
    }
}
