/*
 * Declares the element writer for one structured value. Each call names a descriptor and an int
 * position, plus the value. The message and group writes take a KSerializer for nested values, and
 * hasValue answers a yes-or-no question about a descriptor.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

import Ra.Y_2;

import kotlinx.serialization.KSerializer;

/**
 * Write-side counterpart of CompositeDecoder, with matching per-type element calls.
 */
public interface CompositeEncoder {

    /**
     * Returns an Encoder instead of writing a value, so the element's value goes through that
     * Encoder's own calls.
     */
    Encoder beginElement(Y_2 descriptor, int i);

    void endMessage(SerialDescriptor serialDescriptor);

    void writeMessage(SerialDescriptor serialDescriptor, int i, KSerializer serializer, Object obj);

    boolean hasValue(SerialDescriptor serialDescriptor);

    void writeBoolean(SerialDescriptor serialDescriptor, int i, boolean z);

    void writeByte(Y_2 descriptor, int i, byte b);

    void writeChar(Y_2 descriptor, int i, char c);

    void writeDouble(SerialDescriptor serialDescriptor, int i, double d);

    void writeFloat(Y_2 descriptor, int i, float f);

    /**
     * Unlike the other writers, this takes the two ints first and the descriptor last.
     */
    void writeInt(int i, int i2, SerialDescriptor serialDescriptor);

    void writeString(SerialDescriptor serialDescriptor, int i, String str);

    void writeLong(Y_2 descriptor, int i, long j);

    void writeShort(Y_2 descriptor, int i, short s);

    void writeGroup(SerialDescriptor serialDescriptor, int i, KSerializer serializer, Object obj);
}
