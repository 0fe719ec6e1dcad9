/*
 * Holds a shared encoder whose class setup passes DescriptorBuilder.build a three-layer Marker
 * nesting, and whose encode method rejects every value.
 */
package app.checkout.shipping;

import app.descriptor.DescriptorBuilder;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;

public final class MarkerEncoderF implements ObjectEncoder {
    public static final MarkerEncoderF INSTANCE = new MarkerEncoderF();

    static {
        Class<Marker> innermostType = Marker.class;
        Class<Marker> innerType = Marker.class;
        // MarkerImpl(1) sits innermost, wrapped by withTag 2 and then withTag 3, each layer
        // annotated with Marker.class.
        DescriptorBuilder.build(DescriptorBuilder.annotated(Marker.class, DescriptorBuilder.withTag(DescriptorBuilder.annotated(innerType, DescriptorBuilder.withTag(DescriptorBuilder.annotated(innermostType, new MarkerImpl(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Null throws NullPointerException through throw null; any other value throws
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
