package com.belvelia.zxing_library.google.zxing.client.android;

import android.graphics.Bitmap;

import com.google.zxing.Result;

/**
 * Interface, defined to call from {@link CaptureHandler}
 *
 */
public interface BarcodeDecoder {
  /**
   * Call to inform, that an new barcode has been recognized.
   * @param rawResult The contents of the barcode.
   * @param barcodeImage The visual representation of the barcode.
   * @param scaleFactor amount by which thumbnail was scaled
   */
  public void handleDecode(Result rawResult, Bitmap barcodeImage, float scaleFactor);
}
