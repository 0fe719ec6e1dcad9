/*
 * Only the text and format are kept; the Firebase class also reports a bounding box, corner points
 * and a value type.
 */
package com.google.firebase.ml.vision.barcode;

/**
 * Stand-in for Firebase ML Vision's barcode result (firebase-ml-vision is not served). It holds the
 * two values ScannerMLActivity reads: the decoded text and the barcode format. The project's own
 * BarcodeScanningProcessor creates it from a ZXing decode result.
 */
public class FirebaseVisionBarcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;

    private final String rawValue;
    private final int format;

    public FirebaseVisionBarcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }
}
