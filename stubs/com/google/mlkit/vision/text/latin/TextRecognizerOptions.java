/*
 * Holds no settings; ML Kit's class also offers a Builder.
 */
package com.google.mlkit.vision.text.latin;

/** Stand-in for ML Kit's Latin-script recogniser options, with the one member the app uses: DEFAULT_OPTIONS. */
public class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();
}
