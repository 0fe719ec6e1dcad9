/*
 * Supplies one shared FieldEncoder whose class loading registers a FieldTag wrapped three levels
 * deep, with tags 1, 2 and 3; encode never completes normally.
 */
package app.cart.ui;

import app.pooling.ExceptionUtils;
import app.encoding.EncoderContext;
import app.encoding.FieldEncoder;

public final class EventTypeRegistrar
implements FieldEncoder {
    public static final EventTypeRegistrar INSTANCE = new EventTypeRegistrar();

    static {
        ExceptionUtils.register(ExceptionUtils.wrap(FieldTag.class, ExceptionUtils.withTag(ExceptionUtils.wrap(FieldTag.class, ExceptionUtils.withTag(ExceptionUtils.wrap(FieldTag.class, new FieldTagImpl(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The cast still rejects a context of the wrong type.
            EncoderContext encoderContext = (EncoderContext) context;
            // throw null raises a NullPointerException, reached only once the context cast has
            // succeeded.
            throw null;
        }
        throw new ClassCastException();
    }
}
