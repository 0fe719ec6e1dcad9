/*
 * Protobuf-lite message with no declared fields, whose default instance is created and registered
 * with GeneratedMessageLite when the class loads. dynamicMethod maps each operation ordinal to a
 * result: 0 gives byte 1, 2 the message info, 3 a new instance, 4 a MessageBuilder, 5 the default
 * and anything else null.
 */
package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final EmptyProto DEFAULT_INSTANCE;

    static {
        EmptyProto emptyProto = new EmptyProto();
        DEFAULT_INSTANCE = emptyProto;
        GeneratedMessageLite.registerDefaultInstance(EmptyProto.class, emptyProto);
    }

    // Answers the generated-message operation selected by the method index.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object other, Object unused) {
        int index = i.ordinal();
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                } else {
                    return new EmptyProto();
                }
            }
            EmptyProto emptyProto = DEFAULT_INSTANCE;
            // The null object array gives the message info no field entries, matching the absence
            // of declared fields.
            return newMessageInfo(emptyProto, "", null);
        } else {
            return (byte) 1;
        }
    }
}
