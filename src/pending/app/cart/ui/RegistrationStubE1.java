/*
 * Singleton encoder whose encode always throws; loading the class registers a five-level FieldTag
 * chain.
 */
package app.cart.ui;

import annotations.TagChain;
import encoders.EncoderContext;
import encoders.FieldEncoder;

final public class RegistrationStubE1 implements FieldEncoder {

    public static final RegistrationStubE1 INSTANCE = new RegistrationStubE1();

    @Override
    public void encode(Object value, Object context) {
        if(value == null) {
            // the context is still type-checked before a null value fails
            EncoderContext encoderContext = (EncoderContext)context;
            // throw null raises NullPointerException; non-null values get ClassCastException
            // instead.
            throw null;
        }
        
        throw new ClassCastException();
    }

    static {
        // Built innermost first: TagValue(1), then nextTag 2 through 5, with FieldTag.class
        // attached five times; the finished chain is registered once when the class initializes.
        Class<FieldTag> first = FieldTag.class;
        Class<FieldTag> second = FieldTag.class;
        Class<FieldTag> third = FieldTag.class;
        Class<FieldTag> fourth = FieldTag.class;
        TagChain.register(TagChain.attach(FieldTag.class,
                TagChain.nextTag(TagChain.attach(fourth,
                TagChain.nextTag(TagChain.attach(third, TagChain.nextTag(TagChain.attach(second, TagChain.nextTag(TagChain.attach(first, new TagValue(1)), 2)), 3)), 4)), 5)));
    }
}
