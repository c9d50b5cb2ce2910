/*
 * Abstract base for protobuf output: subclasses supply the raw and field write methods. The static
 * helpers compute encoded sizes, where a varint takes 1 to 5 bytes for 32-bit values and up to 10
 * for 64-bit values. Length-delimited sizes add the varint length prefix to the payload. Message
 * sizes reuse the memoized value, or compute and store it when it is -1. The writer field holds
 * the ProtoFieldWriter attached to this output.
 */
package app.measurement;

import common.BaseObject;

import java.util.logging.Logger;

public abstract class ProtoWriter extends BaseObject {
    public static final Logger logger = Logger.getLogger(ProtoWriter.class.getName());
    public static final boolean UNSAFE_ENABLED = com.google.android.gms.internal.measurement.s_2.e;
    public ProtoFieldWriter writer;

    public ProtoWriter() {
        super(7);
    }

    public ProtoWriter(Suppliers marker) {
        super(7);
    }

    /**
     * For example, a 200-byte payload needs a 2-byte length prefix, giving 202.
     */
    public static int computeBytesSizeNoTag(ByteString bytes) {
        int length = bytes.size();
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeMessageSizeNoTag(ProtoMessage message, SchemaSerializer schema) {
        MessageType messageType = (MessageType) message;
        int memoized = messageType.getMemoizedSerializedSize();
        if (memoized == -1) {
            memoized = schema.getSerializedSize(messageType);
            messageType.setMemoizedSerializedSize(memoized);
        }
        return computeUInt32SizeNoTag(memoized) + memoized;
    }

    @Deprecated
    public static int computeGroupSize(int tag, ProtoMessage message, SchemaSerializer schema) {
        // A group has a start tag and an end tag but no length prefix, so the tag size is counted
        // twice. Field 1 therefore costs 1 + 1 bytes plus the body.
        int tagSize = computeUInt32SizeNoTag(tag << 3);
        int total = tagSize + tagSize;
        MessageType messageType = (MessageType) message;
        int memoized = messageType.getMemoizedSerializedSize();
        if (memoized == -1) {
            memoized = schema.getSerializedSize(messageType);
            messageType.setMemoizedSerializedSize(memoized);
        }
        return total + memoized;
    }

    public static int computeStringSize(String string) {
        int length;
        try {
            // If encodedLength throws, for example on an unpaired surrogate, the size falls back
            // to the length of String.getBytes. That method substitutes replacement bytes for
            // characters it cannot encode.
            length = Utf8Processor.encodedLength(string);
        } catch (InvalidUtf8Exception e) {
            byte[] bytes = string.getBytes(Charsets.UTF_8);
            length = bytes.length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeTagSize(int field) {
        return computeUInt32SizeNoTag(field << 3);
    }

    public static int computeInt32SizeNoTag(int value) {
        // Negative ints are sign-extended to 64 bits on the wire, so they always take 10 bytes.
        if (value >= 0) {
            return computeUInt32SizeNoTag(value);
        }
        return 10;
    }

    public static int computeUInt32SizeNoTag(int value) {
        // Each mask tests for bits above the next 7-bit group. Values below 2^7 take 1 byte, below
        // 2^14 take 2, below 2^21 take 3 and below 2^28 take 4. Anything else, including
        // negatives, takes 5; for example, 300 takes 2.
        if ((value & 0xFFFFFF80) == 0) {
            return 1;
        }
        if ((value & 0xFFFFC000) == 0) {
            return 2;
        }
        if ((-2097152 & value) == 0) {
            return 3;
        }
        if ((value & 0xF0000000) == 0) {
            return 4;
        }
        return 5;
    }

    public static int computeUInt64SizeNoTag(long value) {
        // Values under 128 take 1 byte and negatives take 10. Otherwise the count starts at 2,
        // adds 4 bytes and shifts out 28 bits when any bit from 35 up is set, adds 2 more above
        // bit 21, and adds 1 above bit 14. For example, 2^21 gives 4.
        if ((-128 & value) == 0) {
            return 1;
        }
        if (value < 0) {
            return 10;
        }
        int bytes = 2;
        if (((-34359738368L) & value) != 0) {
            bytes = 6;
            value >>>= 28;
        }
        if (((-2097152) & value) != 0) {
            bytes += 2;
            value >>>= 14;
        }
        if ((value & (-16384)) != 0) {
            bytes++;
        }
        return bytes;
    }

    public abstract void writeBool(int field, boolean value);

    public abstract void writeBytes(int field, ByteString bytes);

    public abstract void writeFixed32(int field, int value);

    public abstract void writeRawByte(byte value);

    public abstract void writeRawFixed32(int value);

    public abstract void writeRawFixed64(long value);

    public abstract void writeRawLittleEndian32(int value);

    public abstract void writeRawVarint32(int value);

    public abstract void writeRawVarint64(long value);

    public abstract void writeSFixed32(int i, int value);

    public abstract void writeSFixed64(int i, long value);

    public abstract void writeSInt32(int i, int value);

    public abstract void writeSInt64(int i, long value);

    public abstract void writeString(int i, String str);

    public abstract void writeUInt32(int i, int value);
}
