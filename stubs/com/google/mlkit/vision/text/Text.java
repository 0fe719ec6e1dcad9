/*
 * Has no text blocks, lines or elements, unlike ML Kit's Text.
 */
package com.google.mlkit.vision.text;

/** Stand-in for ML Kit's recognised text, with the one member the app calls: getText(). */
public class Text {

    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
