/*
 * Supplies one shared FieldEncoder that registers a single FieldTag with tag 1 when the class
 * loads; encode throws a NullPointerException for a null value after casting the context, and a
 * ClassCastException otherwise.
 */
package app.cart.ui;

import app.pooling.ExceptionUtils;
import app.encoding.EncoderContext;
import app.encoding.FieldEncoder;

public final class NullTypeRegistrar
implements FieldEncoder {
    public static final NullTypeRegistrar INSTANCE = new NullTypeRegistrar();

    static {
        ExceptionUtils.register(ExceptionUtils.wrap(FieldTag.class, new FieldTagImpl(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            // The cast still rejects a context of the wrong type.
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
