/*
 * Writes objects in protobuf wire format to an output stream. writeValue picks an encoding by
 * runtime type: strings, bytes and nested messages are length-delimited, doubles and floats are
 * fixed 64 and 32 bits, and integers, booleans, enums and RemoteStore values are varints. Other
 * types are looked up in the object-encoder map, then the value-encoder map, and otherwise go to
 * the fallback encoder. Nested messages are encoded twice, first into a counter to learn their
 * length.
 */
package app.auth.password;

import app.consent3.HashUtil;
import app.pooling.ExceptionUtils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements e7.e_2 {
    public static final Charset utf8;
    public static final e7.c_2 KEY_DESCRIPTOR = new e7.c_2("key", HashUtil.asPropertyMap(ExceptionUtils.mapOf(Protobuf.class, new ProtobufTag(1))));
    public static final e7.c_2 VALUE_DESCRIPTOR = new e7.c_2("value", HashUtil.asPropertyMap(ExceptionUtils.mapOf(Protobuf.class, new ProtobufTag(2))));
    public static final MapEntryEncoder MAP_ENCODER = new MapEntryEncoder(0);
    public final HashMap encoders;
    public final MapEntryEncoder fallbackEncoder;
    public final HashMap valueEncoders;
    /**
     * Not final: writeNestedMessage points it at a counting stream while sizing, then restores it.
     */
    public OutputStream output;
    /**
     * A single FieldWriter is reused for every value-encoder call; writeValue resets its fields
     * before each use.
     */
    public final FieldWriter fieldWriter = new FieldWriter(this, 0);

    static {
        utf8 = Charset.forName("UTF-8");
    }

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap map, HashMap map2, MapEntryEncoder mapEntryEncoder) {
        this.output = byteArrayOutputStream;
        this.encoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = mapEntryEncoder;
    }

    /**
     * Reads the field number from the descriptor's Protobuf property; a descriptor without one
     * throws e7.b_2.
     */
    public static int getFieldNumber(e7.c_2 fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.a(Protobuf.class);
        if (protobuf == null) {
            throw new e7.b_2("Field has no @Protobuf config");
        }
        return ((ProtobufTag) protobuf).number;
    }

    /**
     * Wire type 0, so the tag is just number << 3: field 3 gives tag byte 24. A zero value is
     * dropped only when skipDefault is set.
     */
    public final void writeVarInt(e7.c_2 fieldDescriptor, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.a(Protobuf.class);
        if (protobuf == null) {
            throw new e7.b_2("Field has no @Protobuf config");
        }
        writeVarint32(((ProtobufTag) protobuf).number << 3);
        writeVarint32(value);
    }

    // Encodes once into a length counter to learn the size, then writes tag, length and the message.
    public final void writeNestedMessage(e7.d_2 objectEncoder, e7.c_2 fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        CartUiState cartUiState = new CartUiState(0);
        cartUiState.count = 0L;
        long size;
        try {
            OutputStream outputStream = this.output;
            this.output = cartUiState;
            try {
                objectEncoder.a(obj, this);
            } finally {
                // Restoring in finally keeps later writes on the real stream even if the encoder
                // throws.
                this.output = outputStream;
            }
            size = cartUiState.count;
        } catch (Throwable e) {
            try {
                cartUiState.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        cartUiState.close();
        // An object that encodes to zero bytes is dropped only when skipDefault is set; otherwise
        // an empty field with length 0 is still written.
        if (skipDefault && size == 0L) {
            return;
        }
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(size);
        // The second pass writes for real, so the encoder must emit exactly the bytes it emitted
        // while being counted.
        objectEncoder.a(obj, this);
    }

    /**
     * Emits 7 bits per byte, low group first, with the high bit set while more remain: 300 becomes
     * 0xAC 0x02, and -1 takes 5 bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        while ((value & (-128)) != 0) {
            this.output.write((value & 127) | 128);
            value >>>= 7;
        }
        this.output.write(value & 127);
    }

    /**
     * Same scheme for 64 bits; a negative long always takes 10 bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        while (((-128) & value) != 0) {
            this.output.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.output.write(((int) value) & 127);
    }

    @Override
    public final e7.e_2 a(e7.c_2 fieldDescriptor, Object obj) throws IOException {
        writeValue(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final e7.e_2 b(e7.c_2 fieldDescriptor, double value) throws IOException {
        writeDouble(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final e7.e_2 c(e7.c_2 fieldDescriptor, long value) throws IOException {
        // Zero is left out; any other long is a varint with wire type 0, so a negative one takes
        // 10 bytes.
        if (value != 0) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.a(Protobuf.class);
            if (protobuf != null) {
                writeVarint32(((ProtobufTag) protobuf).number << 3);
                writeVarint64(value);
            } else {
                throw new e7.b_2("Field has no @Protobuf config");
            }
        }
        return this;
    }

    @Override
    public final e7.e_2 d(e7.c_2 fieldDescriptor, int value) throws IOException {
        writeVarInt(fieldDescriptor, value, true);
        return this;
    }

    public final void writeDouble(e7.c_2 fieldDescriptor, double value, boolean skipDefault) throws IOException {
        // Since -0.0 == 0.0 in Java, negative zero is dropped as well.
        if (skipDefault && value == 0.0d) {
            return;
        }
        // Wire type 1: the tag, then the 8 bytes of the double in little-endian order.
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
        this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    public final void writeValue(e7.c_2 fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // Wire type 2; the length is the UTF-8 byte count, not the char count, so "é" has
            // length 2.
            writeVarint32(((getFieldNumber(fieldDescriptor) << 3) | 2));
            byte[] bytes = obj.toString().getBytes(utf8);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        // Each element becomes its own field with the same number and skipDefault off, so empty
        // strings and zeros inside are still written.
        if (obj instanceof Collection) {
            for (Object element : (Collection) obj) {
                writeValue(fieldDescriptor, element, false);
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator it = ((Map) obj).entrySet().iterator();
            while (it.hasNext()) {
                writeNestedMessage(MAP_ENCODER, fieldDescriptor, (Map.Entry) it.next(), false);
            }
            return;
        }
        // Double and Float are checked before the general Number case so they are not truncated by
        // longValue().
        if (obj instanceof Double) {
            writeDouble(fieldDescriptor, ((Double) obj).doubleValue(), skipDefault);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (skipDefault && floatValue == 0.0f) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        if (!(obj instanceof Number)) {
            if (obj instanceof Boolean) {
                writeVarInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
                return;
            }
            if (!(obj instanceof byte[])) {
                // Object encoders win over value encoders, and both match only the exact runtime
                // class, not a superclass.
                e7.d_2 objectEncoder = (e7.d_2) this.encoders.get(obj.getClass());
                if (objectEncoder != null) {
                    writeNestedMessage(objectEncoder, fieldDescriptor, obj, skipDefault);
                    return;
                }
                e7.a_2 valueEncoder = (e7.f_2) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    FieldWriter fieldWriter = this.fieldWriter;
                    fieldWriter.nested = false;
                    fieldWriter.descriptor = fieldDescriptor;
                    fieldWriter.skipDefault = skipDefault;
                    valueEncoder.a(obj, fieldWriter);
                    return;
                }
                // These pass skipDefault true regardless of the argument, so ordinal 0 or a zero
                // value is omitted even inside a collection.
                if (obj instanceof RemoteStore) {
                    writeVarInt(fieldDescriptor, ((RemoteStore) obj).value(), true);
                    return;
                } else if (obj instanceof Enum) {
                    writeVarInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
                    return;
                } else {
                    writeNestedMessage(this.fallbackEncoder, fieldDescriptor, obj, skipDefault);
                    return;
                }
            }
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        // Remaining Numbers such as Integer, Long and Short are widened to long, so a negative
        // Integer takes 10 bytes here, against 5 through d.
        long longValue = ((Number) obj).longValue();
        if (skipDefault && longValue == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.a(Protobuf.class);
        if (protobuf != null) {
            writeVarint32(((ProtobufTag) protobuf).number << 3);
            writeVarint64(longValue);
        } else {
            throw new e7.b_2("Field has no @Protobuf config");
        }
    }

    @Override
    public final e7.e_2 g(e7.c_2 fieldDescriptor, boolean value) throws IOException {
        writeVarInt(fieldDescriptor, value ? 1 : 0, true);
        return this;
    }
}
