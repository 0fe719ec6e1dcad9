package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class EmptyOptionsProto extends g0_2 implements z0_2 {
    private static final EmptyOptionsProto DEFAULT_INSTANCE;

    static {
        EmptyOptionsProto emptyOptionsProto = new EmptyOptionsProto();
        DEFAULT_INSTANCE = emptyOptionsProto;
        g0_2.h(EmptyOptionsProto.class, emptyOptionsProto);
    }

    // Answers the generated-message operation selected by the method index.
    @Override
    public final Object m(int i, g0_2 other) {
        int index = i - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                } else {
                    return new EmptyOptionsProto();
                }
            }
            EmptyOptionsProto emptyOptionsProto = DEFAULT_INSTANCE;
            return new G0_2(emptyOptionsProto, "", null);
        } else {
            return (byte) 1;
        }
    }
}
