/*
 * Protobuf-lite message that declares no fields and answers the runtime's generic operations from
 * one registered default instance. The static block builds and registers that instance before
 * dynamicMethod can hand it out. Depending on the requested operation, dynamicMethod returns the
 * default itself, wraps it in a MessageBuilder or creates a fresh empty copy.
 */
package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyOptionsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final EmptyOptionsProto DEFAULT_INSTANCE;

    static {
        EmptyOptionsProto emptyOptionsProto = new EmptyOptionsProto();
        DEFAULT_INSTANCE = emptyOptionsProto;
        GeneratedMessageLite.registerDefaultInstance(EmptyOptionsProto.class, emptyOptionsProto);
    }

    // Answers the generated-message operation selected by the method index.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object other, Object unused) {
        int index = i.ordinal();
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        // Ordinal 5 returns the shared default, and any other unmatched ordinal,
                        // such as 1, yields null.
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                } else {
                    return new EmptyOptionsProto();
                }
            }
            EmptyOptionsProto emptyOptionsProto = DEFAULT_INSTANCE;
            return newMessageInfo(emptyOptionsProto, "", null);
        } else {
            // Ordinal 0 reports the message as initialized with byte 1, since there are no fields
            // to check.
            return (byte) 1;
        }
    }
}
