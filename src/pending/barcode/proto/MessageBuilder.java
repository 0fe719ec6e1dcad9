package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class MessageBuilder
        extends c0_2
        implements z0_2 {
    public MessageBuilder(g0_2 defaultInstance) {
        super(defaultInstance);
    }
}
