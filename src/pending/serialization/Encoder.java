/*
 * Declares the writer for a single value. Primitives and strings are written directly, writeObject
 * passes a value to a KSerializer, and beginMessage or beginGroup open a CompositeEncoder for
 * structured values.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

import E3.b_2;

public interface Encoder {

    b_2 getSchema();

    CompositeEncoder beginMessage(SerialDescriptor serialDescriptor);

    /**
     * Like beginMessage but takes an extra int.
     */
    CompositeEncoder beginGroup(SerialDescriptor serialDescriptor, int i);

    /**
     * Takes a descriptor and an int, unlike the other single-value writers, which take only the
     * value.
     */
    void writeIndexValue(SerialDescriptor serialDescriptor, int i);

    void writeBooleanValue(boolean z);

    void writeByteValue(byte b);

    void writeCharValue(char c);

    void writeDoubleValue(double d);

    void writeFloatValue(float f);

    void writeIntValue(int i);

    void writeLongValue(long j);

    void writeObject(KSerializer serializer, Object obj);

    void writeShortValue(short s);

    void writeStringValue(String str);

    void endRoot();

    /**
     * Unlike CompositeEncoder.endMessage, this returns an Encoder instead of void.
     */
    Encoder endMessage(SerialDescriptor serialDescriptor);
}
