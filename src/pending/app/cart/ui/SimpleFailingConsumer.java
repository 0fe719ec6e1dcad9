package app.cart.ui;

import app.descriptors.DescriptorBuilder;
import app.events.Event;
import app.events.Listener;

/**
 * Same failing listener as FailingConsumer, but its static descriptor nests one tag level fewer.
 */
public final class SimpleFailingConsumer implements Listener {

    public static final SimpleFailingConsumer INSTANCE = new SimpleFailingConsumer();

    static {
        Class<FieldTag> innerTag = FieldTag.class;
        DescriptorBuilder.build(DescriptorBuilder.annotate(FieldTag.class, DescriptorBuilder.tag(DescriptorBuilder.annotate(innerTag, new FieldTagValue(1)), 2)));
    }

    // No value type is accepted here: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            Event event = (Event) obj2;
            // Throwing null raises a NullPointerException, unless casting obj2 to Event fails
            // first.
            throw null;
        }
        throw new ClassCastException();
    }
}
