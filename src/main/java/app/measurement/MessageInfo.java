/*
 * Reports a message's schema, its syntax code and whether it uses message-set wire format.
 */
package app.measurement;

public interface MessageInfo {
    ProtoMessage getSchema();

    int getSyntax();

    boolean isMessageSetWireFormat();
}
