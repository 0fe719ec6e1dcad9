/*
 * Returns a task that is already complete; ML Kit's finishes later, asynchronously.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

/**
 * Stand-in for ML Kit's text recognizer client, with the one member the app calls:
 * process(InputImage). It completes the task with the text the host declared as printed in front
 * of the camera (TextRecognition.printed); the image itself is not read.
 */
public class TextRecognizer {

    public Task<Text> process(InputImage image) {
        return Tasks.forResult(new Text(TextRecognition.printed));
    }
}
