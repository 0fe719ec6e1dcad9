package app.scan.model;

import barcode.proto.MessageBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.G0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

public final class ScanCoordinates extends g0_2 implements z0_2 {
    private static final ScanCoordinates DEFAULT_INSTANCE;
    private int bitField0;
    private double x_;
    private double y_;
    private byte memoizedIsInitialized = 2;

    public ScanCoordinates() {
    }

    public static ScanCoordinates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object m(int methodToInvoke, g0_2 argument) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", ""};
                ScanCoordinates defaultInstance = DEFAULT_INSTANCE;
                return new G0_2(defaultInstance, "", objects);
            case 3:
                return new ScanCoordinates();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (argument == null ? (byte) 0 : (byte) 1);
                return null;
        }
    }

    public final double getX() {
        return this.x_;
    }

    public final double getY() {
        return this.y_;
    }

    static {
        ScanCoordinates scanCoordinates = new ScanCoordinates();
        DEFAULT_INSTANCE = scanCoordinates;
        g0_2.h(ScanCoordinates.class, scanCoordinates);
    }
}
