/*
 * Contract for reading a single value. The primitive reads each return one typed value, and
 * readObject hands the work to a KSerializer. getReader opens a CompositeDecoder for a structured
 * value described by a SerialDescriptor.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

import E3.b_2;

public interface Decoder {

    CompositeDecoder getReader(SerialDescriptor descriptor);

    int getNumber(SerialDescriptor serialDescriptor);

    boolean isSet();

    Object readObject(KSerializer deserializer);

    byte readByteValue();

    char readCharValue();

    float readFloatValue();

    long readLongValue();

    boolean readBooleanValue();

    short readShortValue();

    int readIntValue();

    String readStringValue();

    Decoder copy(SerialDescriptor serialDescriptor);

    double readDoubleValue();

    b_2 getSchema();
}
