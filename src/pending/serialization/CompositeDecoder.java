/*
 * Contract for reading the elements of a structured value, where each read is addressed by a
 * descriptor and an element index. Some methods take a SerialDescriptor and others a Y_2.
 * readGroup and readMessage also take a KSerializer and a prior value, and getSchema exposes a
 * b_2.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

import Ra.Y_2;

import kotlinx.serialization.KSerializer;

import E3.b_2;

public interface CompositeDecoder {

    int getTag(SerialDescriptor serialDescriptor);

    int readEnum(SerialDescriptor serialDescriptor, int i);

    Object readGroup(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj);

    Object readMessage(SerialDescriptor serialDescriptor, int i, KSerializer kSerializer, Object obj);

    boolean readBoolean(SerialDescriptor serialDescriptor, int i);

    byte readByte(Y_2 descriptor, int i);

    char readChar(Y_2 descriptor, int i);

    double readDouble(SerialDescriptor serialDescriptor, int i);

    /**
     * Returns a Decoder for one element, so a nested value can be read with the single-value
     * methods.
     */
    Decoder readElement(Y_2 descriptor, int i);

    void mergeFrom(SerialDescriptor serialDescriptor);

    float readFloat(Y_2 descriptor, int i);

    String readString(SerialDescriptor serialDescriptor, int i);

    long readLong(Y_2 descriptor, int i);

    short readShort(Y_2 descriptor, int i);

    b_2 getSchema();
}
