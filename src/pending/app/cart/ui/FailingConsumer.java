/*
 * Listener shared through INSTANCE whose accept always throws. Loading the class also runs
 * DescriptorBuilder over FieldTag.
 */
package app.cart.ui;

import app.descriptors.DescriptorBuilder;
import app.events.Event;
import app.events.Listener;

public final class FailingConsumer implements Listener {

    public static final FailingConsumer INSTANCE = new FailingConsumer();

    static {
        Class<FieldTag> innerTag = FieldTag.class;
        Class<FieldTag> middleTag = FieldTag.class;
        // Builds inside out: FieldTag annotated with FieldTagValue(1), tagged 2, annotated again,
        // tagged 3, annotated once more, then passed to build.
        DescriptorBuilder.build(DescriptorBuilder.annotate(FieldTag.class, DescriptorBuilder.tag(DescriptorBuilder.annotate(middleTag, DescriptorBuilder.tag(DescriptorBuilder.annotate(innerTag, new FieldTagValue(1)), 2)), 3)));
    }

    // No value type is accepted here: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            Event event = (Event) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
