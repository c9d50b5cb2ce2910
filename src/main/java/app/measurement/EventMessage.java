/*
 * Defines a generated message holding an int, a boolean, a double, two strings that default to
 * empty, and a list of EventMessage values, with presence bits in zza. Only the dispatch hooks and
 * default-instance access are exposed here.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzef;

public final class EventMessage extends GeneratedMessage<EventMessage, EventMessageBuilder> implements MessageLite {
    private static final EventMessage DEFAULT_INSTANCE = new EventMessage();
    private int zza;
    private int zze;
    private boolean zzi;
    private double zzj;
    /**
     * Starts on the shared ProtoArrayList.EMPTY_LIST instance rather than a per-message list, so
     * every fresh message shares it until the field is reassigned.
     */
    private ProtoFieldList<EventMessage> zzf = (ProtoFieldList<EventMessage>) (ProtoFieldList) ProtoArrayList.EMPTY_LIST;
    private String zzg = "";
    private String zzh = "";

    static {
        GeneratedMessage.registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
    }

    // Codes: 1 = initialization state, 3 = message info, 4 = new message, 5 = new builder, 6 = default instance.
    @Override
    public final Object dispatch(int dispatchType, Object arg0, Object arg1) {
        switch (dispatchType - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", zzef.zzb(), "", EventMessage.class, "", "", "", ""});
            case 3:
                return new EventMessage();
            case 4:
                return new EventMessageBuilder(2);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static EventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
