/*
 * Message type with a header, title, subtitle, footer and four label lists; its shared default
 * instance is created and handed to g0_2.h when the class loads. The runtime calls m with a
 * request number shifted down by one. Request 1 returns the memoized initialization byte, and
 * request 3 builds a G0_2 from the default instance and a field array that includes the classes
 * I_2, BarcodeFormatInfo and G_2. Requests 4 to 6 give a new instance, a MessageBuilder and the
 * default instance, and every other request stores an initialization byte.
 */
package app.scan.model;

import barcode.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.F0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.H_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ScanOptionsProto extends g0_2 implements z0_2 {
    private static final ScanOptionsProto DEFAULT_INSTANCE;
    private int bitField0;
    private H_2 header_;
    /**
     * Starts at 2. Request 1 returns it, and any request not handled by another case overwrites it
     * with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String title_ = "";
    private String subtitle_ = "";
    /**
     * All four label fields start out pointing at the same F0.d object, because each initializer
     * reads the field declared just above it. The declarations must stay in this order, since a
     * field read before its own initializer runs would still be null.
     */
    private m0_2 labelsA_ = F0.d;
    private m0_2 labelsB_ = labelsA_;
    private m0_2 labelsC_ = labelsB_;
    private m0_2 labelsD_ = labelsC_;
    private String footer_ = "";

    public ScanOptionsProto() {
    }

    public static ScanOptionsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int methodToInvoke, g0_2 argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", "", "", "", I_2.class, "", BarcodeFormatInfo.class, "", "", G_2.class, ""};
                ScanOptionsProto defaultInstance = DEFAULT_INSTANCE;
                return new G0_2(defaultInstance, "", objects);
            case 3:
                return new ScanOptionsProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for request 2, request 7 and any number outside 1 to 6. A non-null
                // argument stores 1, null stores 0, and the method returns null.
                this.memoizedIsInitialized = (argument == null ? (byte) 0 : (byte) 1);
                return null;
        }
    }

    /**
     * Callers cannot rely on getting header_ itself: when that field is null, the result comes
     * from H_2.n() instead.
     */
    public final H_2 getHeader() {
        H_2 header = this.header_;
        return header == null ? H_2.n() : header;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final m0_2 getLabelsD() {
        return this.labelsD_;
    }

    public final m0_2 getLabelsB() {
        return this.labelsB_;
    }

    public final m0_2 getLabelsA() {
        return this.labelsA_;
    }

    public final m0_2 getLabelsC() {
        return this.labelsC_;
    }

    static {
        ScanOptionsProto scanOptionsProto = new ScanOptionsProto();
        DEFAULT_INSTANCE = scanOptionsProto;
        g0_2.h(ScanOptionsProto.class, scanOptionsProto);
    }
}
