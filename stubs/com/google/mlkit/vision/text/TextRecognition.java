/*
 * The options argument is ignored, and every client reads the same static text.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * Stand-in for ML Kit's text recognition entry point (its recogniser is a native model, which does
 * not run off a phone, and no served library reads text). The member the app calls:
 * getClient(TextRecognizerOptions). It reads no pixels: the host declares with printed(text) what
 * is printed on the thing in front of the camera, and the recogniser returns that text.
 */
public class TextRecognition {

    static volatile String printed = "";

    /** The host's part: the text printed on what the camera is pointed at. */
    public static void printed(String text) {
        printed = text;
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }
}
