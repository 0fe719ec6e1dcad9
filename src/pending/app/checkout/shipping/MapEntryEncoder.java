/*
 * Encodes a map entry as two fields, key then value, on the context; the kind chosen at
 * construction picks the branch.
 */
package app.checkout.shipping;

import app.encoding.EncodingException;
import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    private final int kind;

    public MapEntryEncoder(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void encode(final Object value, final Object context) throws IOException {
        // Only kind 0 encodes; the value must be a Map.Entry and the context an
        // ObjectEncoderContext, or the casts throw ClassCastException.
        switch (kind) {
            case 0: {
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                Object key = entry.getKey();
                encoderContext.add(ActionSet.keyField, key);
                encoderContext.add(ActionSet.valueField, entry.getValue());
                break;
            }
            default: {
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                // Any other kind rejects every value with an EncodingException naming its
                // canonical class; a null value throws NullPointerException here instead.
                throw new EncodingException("Couldn't find encoder for type "
                        .concat(String.valueOf(value.getClass().getCanonicalName())));
            }
        }
    }
}
