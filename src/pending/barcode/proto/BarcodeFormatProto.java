/*
 * Lite message on the g0_2 base whose field defaults come from initializers, so the registered
 * default instance carries them. m takes the requested operation from i, shifted down by one.
 * Depending on that index it returns byte 1, the message info, a fresh instance, a builder, the
 * default or null.
 */
package barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class BarcodeFormatProto extends g0_2 implements z0_2 {
    private static final BarcodeFormatProto DEFAULT_INSTANCE;
    private int presenceBits;
    /**
     * The default instance and every fresh copy from m start with these values: format S_2.b, mode
     * 1, aspectRatio 0.75f, enabled true, options null and presenceBits 0.
     */
    private S_2 format = S_2.b;
    private int mode = 1;
    private float aspectRatio = 0.75f;
    private boolean enabled = true;
    private Y0_2 options;

    static {
        BarcodeFormatProto barcodeFormatProto = new BarcodeFormatProto();
        DEFAULT_INSTANCE = barcodeFormatProto;
        g0_2.h(BarcodeFormatProto.class, barcodeFormatProto);
    }

    // Answers the generated-message operation selected by the method index.
    @Override
    public final Object m(int i, g0_2 other) {
        // Example: i = 3 gives index 2 and the message info; i = 1 gives index 0 and byte 1; i = 2
        // or any value above 6 gives null.
        int index = i - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                } else {
                    return new BarcodeFormatProto();
                }
            }
            // The array holds six entries, as many as the instance fields declared above.
            return new G0_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        } else {
            return (byte) 1;
        }
    }
}
