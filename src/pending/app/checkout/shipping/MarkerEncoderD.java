/*
 * Holds a shared encoder whose class setup passes DescriptorBuilder.build a four-layer Marker
 * nesting, and whose encode method rejects every value.
 */
package app.checkout.shipping;

import app.descriptor.DescriptorBuilder;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;

public final class MarkerEncoderD implements ObjectEncoder {
    public static final MarkerEncoderD INSTANCE = new MarkerEncoderD();

    static {
        Class<Marker> innermostType = Marker.class;
        Class<Marker> innerType = Marker.class;
        Class<Marker> middleType = Marker.class;
        // From MarkerImpl(1) outward, withTag adds tags 2, 3 and 4, and every layer is annotated
        // with Marker.class; the three locals all hold that class.
        DescriptorBuilder.build(DescriptorBuilder.annotated(Marker.class,
                DescriptorBuilder.withTag(DescriptorBuilder.annotated(middleType, DescriptorBuilder.withTag(DescriptorBuilder.annotated(innerType, DescriptorBuilder.withTag(DescriptorBuilder.annotated(innermostType, new MarkerImpl(1)), 2)), 3)), 4)));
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
