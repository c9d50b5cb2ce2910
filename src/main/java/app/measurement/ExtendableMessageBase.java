/*
 * Abstract base for generated messages that also hold an ExtensionRegistry in the extensions
 * field, on top of GeneratedMessage behaviour.
 */
package app.measurement;

public abstract class ExtendableMessageBase<MessageT extends ExtendableMessageBase<MessageT, BuilderT>, BuilderT> extends GeneratedMessage<MessageT, BuilderT> implements MessageLite {
    public ExtensionRegistry extensions;

    public ExtendableMessageBase() {
        int defaultSize = ExtensionRegistry.DEFAULT_SIZE;
        throw null;
    }
}
