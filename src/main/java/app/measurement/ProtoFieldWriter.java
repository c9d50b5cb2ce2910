/*
 * Adapts typed field writes onto a ProtoWriter and registers itself as that writer's field writer.
 * Doubles and floats go out as their raw IEEE bits through the fixed-width writes. Nested messages
 * are written as tag, length and body, and groups are bracketed by start and end markers. Signed
 * ints are zigzag encoded before writing.
 */
package app.measurement;

import java.nio.charset.Charset;

public final class ProtoFieldWriter {
    public final ProtoWriter output;

    public ProtoFieldWriter(ProtoWriter output) {
        Charset charset = Charsets.UTF_8;
        this.output = output;
        output.writer = this;
    }

    public final void writeDouble(int field, double value) {
        output.writeSFixed64(field, Double.doubleToRawLongBits(value));
    }

    public final void writeFloat(int field, float value) {
        output.writeSFixed32(field, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int field, Object objectValue, SchemaSerializer schema) {
        ProtoWriter writer = output;
        ProtoMessage message = (ProtoMessage) objectValue;
        // 3 and 4 are the protobuf start-group and end-group wire types, and they bracket the
        // body.
        writer.writeUInt32(field, 3);
        schema.writeTo(message, writer.writer);
        writer.writeUInt32(field, 4);
    }

    public final void writeMessage(int field, Object objectValue, SchemaSerializer schema) {
        ProtoWriter writer = output;
        ProtoMessage message = (ProtoMessage) objectValue;
        SizeWriter sizeWriter = (SizeWriter) writer;
        // The tag is the field number shifted left 3 bits, combined with wire type 2 for
        // length-delimited data. For example, field 5 gives 42.
        sizeWriter.writeRawVarint32((field << 3) | 2);
        MessageType messageType = (MessageType) message;
        int size = messageType.getMemoizedSerializedSize();
        // -1 means no size is memoized yet, so it is computed once and stored for later writes.
        // The length must be known because it is written before the body.
        if (size == -1) {
            size = schema.getSerializedSize(messageType);
            messageType.setMemoizedSerializedSize(size);
        }
        sizeWriter.writeRawVarint32(size);
        schema.writeTo(message, sizeWriter.writer);
    }

    // Zigzag-encodes the value before writing it.
    public final void writeSInt32Field(int field, int value) {
        // For example, -1 maps to 1, 1 to 2 and -2 to 3, so values with small magnitude encode as
        // short varints.
        output.writeSInt32(field, (value >> 31) ^ (value + value));
    }

    // Zigzag-encodes the value before writing it.
    public final void writeSInt64Field(int field, long value) {
        output.writeSInt64(field, (value >> 63) ^ (value + value));
    }
}
