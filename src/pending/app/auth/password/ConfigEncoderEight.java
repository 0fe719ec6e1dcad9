/*
 * Singleton encoder that registers an eight-level nested descriptor map with ExceptionUtils when
 * the class loads, and refuses every value it is given.
 */
package app.auth.password;

import app.pooling.ExceptionUtils;

public final class ConfigEncoderEight implements e7.d_2 {
    public static final ConfigEncoderEight INSTANCE = new ConfigEncoderEight();

    static {
        // Read from the inside out: ProtobufTag(1) is innermost, then one withTag per level
        // numbered 2 through 8, so 8 is outermost.
        ExceptionUtils.register(ExceptionUtils.mapOf(Protobuf.class, ExceptionUtils.withTag(ExceptionUtils.mapOf(Protobuf.class, ExceptionUtils.withTag(ExceptionUtils.mapOf(Protobuf.class, ExceptionUtils.withTag(ExceptionUtils.mapOf(Protobuf.class, ExceptionUtils.withTag(ExceptionUtils.mapOf(Protobuf.class, ExceptionUtils.withTag(ExceptionUtils.mapOf(Protobuf.class, ExceptionUtils.withTag(ExceptionUtils.mapOf(Protobuf.class, ExceptionUtils.withTag(ExceptionUtils.mapOf(Protobuf.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    // Rejects every value: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            // The cast runs before the throw, so a null value with a context of another type fails
            // with ClassCastException.
            e7.e_2 encoderContext = (e7.e_2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
