/*
 * Plain GeneratedMessageLite.Builder around a given default instance; every proto message here
 * returns one from its builder branch.
 */
package barcode.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilder
        extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
