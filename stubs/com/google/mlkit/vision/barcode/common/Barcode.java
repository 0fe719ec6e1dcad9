/*
 * Only the text is kept; ML Kit's Barcode also reports a format and a position.
 */
package com.google.mlkit.vision.barcode.common;

/**
 * Stand-in for ML Kit's barcode result (barcode-scanning-common leaves the build together with the
 * scanner it belongs to, whose detector does not run off a phone). It holds the one value the app
 * reads: the decoded text. The BarcodeScanner stand-in creates it from a ZXing decode result.
 */
public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
