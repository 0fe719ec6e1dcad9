/*
 * Message type holding a numeric format code and three strings (name, value and description); its
 * default instance is created and passed to g0_2.h at class load. The runtime calls m with a
 * request number that is shifted down by one before the switch. Request 1 always reports 1, and
 * request 3 builds a G0_2 from the default instance and a field array. Requests 4, 5 and 6 return
 * a new instance, a MessageBuilder and the default instance. getFormatType turns the stored code
 * into a small type number.
 */
package app.scan.model;

import barcode.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class BarcodeFormatInfo extends g0_2 implements z0_2 {
    private static final BarcodeFormatInfo DEFAULT_INSTANCE;
    private int bitField0;
    private int formatCode_;
    private String formatName_ = "";
    private String formatValue_ = "";
    private String formatDescription_ = "";

    public BarcodeFormatInfo() {
    }

    public static BarcodeFormatInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int methodToInvoke, g0_2 argument) {
        // Subtracting one maps request 1 to case 0. Requests 2 and 7, and any number outside 1 to
        // 6, return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", BonusSerializer.verifier, "", "", ""};
                BarcodeFormatInfo defaultInstance = DEFAULT_INSTANCE;
                return new G0_2(defaultInstance, "", objects);
            case 3:
                return new BarcodeFormatInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getFormatName() {
        return this.formatName_;
    }

    public final String getFormatDescription() {
        return this.formatDescription_;
    }

    public final String getFormatValue() {
        return this.formatValue_;
    }

    /**
     * Maps the stored code through a fixed table: 0 gives 1, 1 gives 2 and 2 gives 3. Any other
     * code first gives 0, which the last line turns into 1, so the result is always 1, 2 or 3. For
     * example, formatCode_ 7 leaves i at 0 and the method returns 1.
     */
    public final int getFormatType() {
        int i;
        int i2 = this.formatCode_;
        if (i2 == 0) {
            i = 1;
        } else if (i2 != 1) {
            i = i2 != 2 ? 0 : 3;
        } else {
            i = 2;
        }
        return i == 0 ? 1 : i;
    }

    static {
        // DEFAULT_INSTANCE is set before g0_2.h receives the object, so getDefaultInstance returns
        // that same object afterwards.
        BarcodeFormatInfo barcodeFormatInfo = new BarcodeFormatInfo();
        DEFAULT_INSTANCE = barcodeFormatInfo;
        g0_2.h(BarcodeFormatInfo.class, barcodeFormatInfo);
    }
}
