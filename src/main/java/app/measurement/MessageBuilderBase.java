/*
 * Empty generic base that ties a builder type to its message type.
 */
package app.measurement;

public abstract class MessageBuilderBase<MessageT extends MessageType<MessageT, BuilderT>, BuilderT extends MessageBuilderBase<MessageT, BuilderT>> implements Cloneable, MessageLite {
}
