package app.auth.password;

import app.pooling.ExceptionUtils;

public final class ConfigEncoderOneAlt implements e7.d_2 {
    public static final ConfigEncoderOneAlt INSTANCE = new ConfigEncoderOneAlt();

    static {
        // Runs once, at class initialization; the nesting carries tags 1 and 2.
        ExceptionUtils.register(ExceptionUtils.mapOf(Protobuf.class, ExceptionUtils.withTag(ExceptionUtils.mapOf(Protobuf.class, new ProtobufTag(1)), 2)));
    }

    // Rejects every value: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            // A context of another type fails here with ClassCastException first.
            e7.e_2 encoderContext = (e7.e_2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
