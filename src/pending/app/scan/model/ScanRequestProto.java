/*
 * Message type holding billing and shipping ScanAddress values plus five customer strings (id,
 * name, email, phone and note); its default instance is created and passed to g0_2.h at class
 * load. m shifts the request number down by one and always reports 1 for request 1. Request 3
 * builds a G0_2 from the default instance and an eight-element array, and requests 4 to 6 return a
 * new instance, a MessageBuilder or the default instance. Accessor names differ from the fields
 * they read.
 */
package app.scan.model;

import barcode.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ScanRequestProto extends g0_2 implements z0_2 {
    private static final ScanRequestProto DEFAULT_INSTANCE;
    private int bitField0;
    private ScanAddress billingAddress_;
    private ScanAddress shippingAddress_;
    private String customerId_ = "";
    private String customerName_ = "";
    private String customerEmail_ = "";
    private String customerPhone_ = "";
    private String customerNote_ = "";

    public ScanRequestProto() {
    }

    /**
     * Static accessor that returns the shared default ScanRequestProto, not a string.
     */
    public static ScanRequestProto getTitle() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int methodToInvoke, g0_2 argument) {
        // Requests 2 and 7, and any number outside 1 to 6, return null without touching any state.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            case 6:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", ""};
                ScanRequestProto defaultInstance = DEFAULT_INSTANCE;
                return new G0_2(defaultInstance, "", objects);
            case 3:
                return new ScanRequestProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Reads shippingAddress_. When it is unset, the shared ScanAddress default instance is
     * returned in place of null.
     */
    public final ScanAddress getHeader() {
        ScanAddress shippingAddress = this.shippingAddress_;
        if (shippingAddress == null) {
            return ScanAddress.getDefaultInstance();
        }
        return shippingAddress;
    }

    /**
     * Instance method that reads billingAddress_, with the same fallback to
     * ScanAddress.getDefaultInstance() when that field is unset.
     */
    public final ScanAddress getDefaultInstance() {
        ScanAddress billingAddress = this.billingAddress_;
        if (billingAddress == null) {
            return ScanAddress.getDefaultInstance();
        }
        return billingAddress;
    }

    /**
     * These getters return customer fields: getSubtitle gives the name, getLabelsD the email,
     * getLabelsB the phone, getLabelsA the note and getLabelsC the id.
     */
    public final String getSubtitle() {
        return this.customerName_;
    }

    public final String getLabelsD() {
        return this.customerEmail_;
    }

    public final String getLabelsB() {
        return this.customerPhone_;
    }

    public final String getLabelsA() {
        return this.customerNote_;
    }

    public final String getLabelsC() {
        return this.customerId_;
    }

    static {
        // DEFAULT_INSTANCE is assigned before g0_2.h receives the object, so the static getTitle
        // accessor returns this same object.
        ScanRequestProto scanRequestProto = new ScanRequestProto();
        DEFAULT_INSTANCE = scanRequestProto;
        g0_2.h(ScanRequestProto.class, scanRequestProto);
    }
}
