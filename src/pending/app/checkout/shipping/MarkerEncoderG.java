/*
 * Holds a shared encoder whose class setup passes DescriptorBuilder.build a five-layer nesting of
 * Marker annotations and tags, and whose encode method rejects every value.
 */
package app.checkout.shipping;

import app.descriptor.DescriptorBuilder;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;

public final class MarkerEncoderG implements ObjectEncoder {
    public static final MarkerEncoderG INSTANCE = new MarkerEncoderG();

    static {
        Class<Marker> innermostType = Marker.class;
        Class<Marker> innerType = Marker.class;
        Class<Marker> middleType = Marker.class;
        Class<Marker> outerType = Marker.class;
        // Starting from MarkerImpl(1), each enclosing withTag adds the next tag, 2, 3, 4 and then
        // 5, and all four locals hold Marker.class.
        DescriptorBuilder.build(DescriptorBuilder.annotated(Marker.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotated(outerType,
                DescriptorBuilder.withTag(DescriptorBuilder.annotated(middleType, DescriptorBuilder.withTag(DescriptorBuilder.annotated(innerType, DescriptorBuilder.withTag(DescriptorBuilder.annotated(innermostType, new MarkerImpl(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Null ends in NullPointerException, any other value in ClassCastException.
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
