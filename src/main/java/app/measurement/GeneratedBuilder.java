/*
 * Builds a message by mutating a private instance obtained from dispatch code 4, with all field
 * work delegated to the schema from SchemaRegistry. buildPartial freezes that instance through
 * makeImmutable and sets isBuilt. Any later mutation first calls copyOnWriteInternal and clears
 * the flag, so messages already handed out stay unchanged. build adds an initialization check on
 * top of buildPartial.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzic;
import com.google.android.gms.internal.measurement.zzjv;

import java.io.IOException;

public class GeneratedBuilder<MessageT extends GeneratedMessage<MessageT, BuilderT>, BuilderT extends GeneratedBuilder<MessageT, BuilderT>> extends MessageBuilderBase<MessageT, BuilderT> {
    public final MessageT defaultInstance;
    public boolean isBuilt;
    public MessageT instance;

    public GeneratedBuilder(MessageT message) {
        this.defaultInstance = message;
        this.instance = (MessageT) message.dispatch(4, null, null);
        this.isBuilt = false;
    }

    public void copyOnWriteInternal() {
        MessageT messageT = (MessageT) this.instance.dispatch(4, null, null);
        // Copies every field of the frozen instance into the fresh one before swapping it in, so
        // later edits continue from the built state.
        SchemaRegistry.INSTANCE.schemaFor(messageT.getClass()).mergeFrom(messageT, this.instance);
        this.instance = messageT;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public final MessageT build() {
        MessageT buildPartial = buildPartial();
        byte byteValue = ((Byte) buildPartial.dispatch(1, null, null)).byteValue();
        boolean z = true;
        // Byte 1 means initialized and byte 0 means not. Any other value falls back to the
        // schema's isInitialized, whose result is passed back through dispatch code 2: the message
        // when true, null when false.
        if (byteValue != 1) {
            if (byteValue == 0) {
                z = false;
            } else {
                z = SchemaRegistry.INSTANCE.schemaFor(buildPartial.getClass()).isInitialized(buildPartial);
                buildPartial.dispatch(2, true != z ? null : buildPartial, null);
            }
        }
        if (z) {
            return buildPartial;
        }
        throw new zzjv();
    }

    public MessageT buildPartial() {
        // Returns the same instance on repeat calls, so two buildPartial calls with no edits
        // between them give the identical object.
        if (this.isBuilt) {
            return this.instance;
        }
        MessageT messageT = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(messageT.getClass()).makeImmutable(messageT);
        this.isBuilt = true;
        return this.instance;
    }

    @Override
    public final BuilderT clone() {
        BuilderT buildert = (BuilderT) ((GeneratedBuilder) this.defaultInstance.dispatch(5, null, null));
        // Calling buildPartial here freezes this builder's instance too, so the next edit on this
        // builder triggers a copy.
        buildert.mergeFrom(buildPartial());
        return buildert;
    }

    public final BuilderT mergeFrom(MessageT message) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        MessageT messageT = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(messageT.getClass()).mergeFrom(messageT, message);
        return (BuilderT) this;
    }

    public final BuilderT mergeFromBytes(byte[] bArr, int i, int i2, ExtensionRegistryLite extensionRegistryLite) {
        if (this.isBuilt) {
            copyOnWriteInternal();
            this.isBuilt = false;
        }
        try {
            // The third and fourth arguments are start and end positions: offset 4 with length 10
            // reads up to position 14.
            SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).mergeFromBytes(this.instance, bArr, i, i + i2, new ByteArrayReader(extensionRegistryLite));
            return (BuilderT) this;
        } catch (zzic e) {
            // Because sneakyThrow's return type is RuntimeException, these lines can use throw,
            // while the exception passed in, checked or not, is what actually propagates.
            throw sneakyThrow(e);
        } catch (IndexOutOfBoundsException unused) {
            // An out-of-range offset or length surfaces as the zzic built by zzic.a() rather than
            // as an IndexOutOfBoundsException.
            throw sneakyThrow(zzic.a());
        } catch (IOException e2) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e2);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
