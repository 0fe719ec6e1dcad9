/*
 * Holds the encoder registries and turns a Payload into protobuf bytes, building a fresh
 * ProtobufDataEncoder over an in-memory buffer on each call. encoders and valueEncoders must hold
 * HashMaps before a or encode runs.
 */
package app.auth.password;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

public final class ProtobufWriterConfig implements f7.a_2 {
    public static final MapEntryEncoder defaultEncoder = new MapEntryEncoder(1);
    public Object encoders;
    public Serializable valueEncoders;
    public Object fallbackEncoder;

    @Override
    public f7.a_2 a(Class cls, e7.d_2 objectEncoder) {
        ((HashMap) this.encoders).put(cls, objectEncoder);
        ((HashMap) this.valueEncoders).remove(cls);
        return this;
    }

    public byte[] encode(Payload payload) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            HashMap encoderMap;
            ProtobufDataEncoder dataEncoder = new ProtobufDataEncoder(byteArrayOutputStream, encoderMap = (HashMap) this.encoders, (HashMap) this.valueEncoders, (MapEntryEncoder) this.fallbackEncoder);
            e7.a_2 payloadEncoder = (e7.d_2) encoderMap.get(Payload.class);
            // Payload needs a registered object encoder; otherwise encode throws e7.b_2 instead of
            // returning bytes.
            if (payloadEncoder == null) {
                throw new e7.b_2("No encoder for ".concat(String.valueOf(Payload.class)));
            }
            payloadEncoder.a(payload, dataEncoder);
        } catch (IOException ignored) {
            // writing to an in-memory stream is not expected to fail
        }
        return byteArrayOutputStream.toByteArray();
    }
}
