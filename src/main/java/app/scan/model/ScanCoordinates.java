/*
 * Protobuf-lite message holding two double coordinates, x and y, which getX and getY read. One
 * default instance is built and passed to GeneratedMessageLite.registerDefaultInstance when the
 * class loads. dynamicMethod then answers the runtime's requests by ordinal: it hands out that
 * instance, a fresh empty instance, a MessageBuilder, or message info built from the default
 * instance.
 */
package app.scan.model;

import barcode.proto.MessageBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScanCoordinates extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ScanCoordinates DEFAULT_INSTANCE;
    private int bitField0;
    private double x_;
    private double y_;
    /**
     * Starts at 2. Ordinal 0 of dynamicMethod returns it as is, and the default branch replaces it
     * with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    public ScanCoordinates() {
    }

    public static ScanCoordinates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object unused) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 reads the memoized flag, 2 builds
        // message info, 3 makes a new instance, 4 a builder and 5 returns the default instance.
        // Every other ordinal falls to default.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objects = {"", "", ""};
                ScanCoordinates defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ScanCoordinates();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A non-null argument stores 1 and null stores 0, so a later ordinal-0 call
                // reports that stored byte.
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
        // DEFAULT_INSTANCE is assigned before registration, so getDefaultInstance and the runtime
        // see the same object.
        ScanCoordinates scanCoordinates = new ScanCoordinates();
        DEFAULT_INSTANCE = scanCoordinates;
        GeneratedMessageLite.registerDefaultInstance(ScanCoordinates.class, scanCoordinates);
    }
}
