/*
 * Options message holding two nested messages, an enabled flag and a label, with presence kept in
 * bitField (1 primary, 2 secondary, 4 enabled, 8 label). The nested getters never return a null
 * field but fall back to the matching default instance, while the has methods read only the bits,
 * so presence and content are answered separately. One default instance, registered at class load,
 * serves both getDefaultInstance and getDefaultInstanceForType, and dynamicMethod dispatches like
 * the other messages here.
 */
package app.measurement;

public final class SampleOptions extends GeneratedMessage<SampleOptions, SampleOptionsBuilder> implements MessageLite {
    private static final SampleOptions DEFAULT_INSTANCE;

    static {
        SampleOptions sampleOptions = new SampleOptions();
        DEFAULT_INSTANCE = sampleOptions;
        GeneratedMessage.registerDefaultInstance(SampleOptions.class, sampleOptions);
    }

    /**
     * i = 1 gives the byte 1, i = 3 a MessageInfo2 over a five-element object array, i = 4 a new
     * SampleOptions, i = 5 a new SampleOptionsBuilder, i = 6 the default instance; anything else
     * gives null.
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
                    return new SampleOptionsBuilder(null);
                }
                return new SampleOptions();
            }
            Object[] objArr2;
            objArr2 = new Object[5];
            objArr2[0] = "";
            objArr2[1] = "";
            objArr2[2] = "";
            objArr2[3] = "";
            objArr2[4] = "";

            return new MessageInfo2(DEFAULT_INSTANCE, "", objArr2);
        }
        return (byte) 1;
    }

    private int bitField;

    private ConditionalPropertyMessage primary;

    private OnCameraMoveListener secondary;

    private boolean enabled;

    private String label = "";

    /**
     * With primary null this returns ConditionalPropertyMessage.getDefaultInstance() instead;
     * hasPrimary, not a null test on the result, tells whether it was set.
     */
    public final ConditionalPropertyMessage getPrimary() {
        ConditionalPropertyMessage message = this.primary;
        return message == null ? ConditionalPropertyMessage.getDefaultInstance() : message;
    }

    /**
     * Same fallback as getPrimary, using OnCameraMoveListener's default instance.
     */
    public final OnCameraMoveListener getSecondary() {
        OnCameraMoveListener message = this.secondary;
        return message == null ? OnCameraMoveListener.getDefaultInstance() : message;
    }

    public final boolean hasPrimary() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasSecondary() {
        return (this.bitField & 2) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 4) != 0;
    }

    /**
     * Returns false while unset, since the field keeps Java's default; hasEnabled separates unset
     * from an explicit false.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public static SampleOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SampleOptions getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * ORs in bit 8 and stores str as given; no null test comes first, so after a null argument
     * hasLabel reports true and getLabel returns null.
     */
    public static void setLabel(SampleOptions sampleOptions, String str) {
        sampleOptions.bitField |= 8;
        sampleOptions.label = str;
    }

    public final boolean hasLabel() {
        return (this.bitField & 8) != 0;
    }

    public final String getLabel() {
        return this.label;
    }
}
