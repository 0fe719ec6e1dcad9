/*
 * Decodes on the calling thread and returns a task that is already complete, with at most one
 * barcode; ML Kit works in the background and can report several barcodes from one image.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ML Kit's barcode scanner client, with the one member the app calls:
 * process(InputImage). It reads the image's bitmap with ZXing (served) and completes the task with
 * the barcode found in it, or with an empty list when there is none, as ML Kit does.
 */
public class BarcodeScanner {

    public Task<List<Barcode>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            Result result = new MultiFormatReader().decode(binary, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            return Tasks.forResult(List.of(new Barcode(result.getText())));
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }
}
