/*
 * The scanner handed out has no close(), unlike ML Kit's client.
 */
package com.google.mlkit.vision.barcode;

/**
 * Stand-in for ML Kit's barcode scanning entry point (its detector is native code and Play
 * services, which do not run off a phone). The one member the app calls: getClient().
 */
public class BarcodeScanning {

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
