/*
 * Holds a shared encoder whose class setup passes DescriptorBuilder.build a single Marker layer
 * around MarkerImpl(1), with no tag layers.
 */
package app.checkout.shipping;

import app.descriptor.DescriptorBuilder;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;

public final class MarkerEncoderC implements ObjectEncoder {
    public static final MarkerEncoderC INSTANCE = new MarkerEncoderC();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotated(Marker.class, new MarkerImpl(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every value fails: null with NullPointerException, anything else with
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
