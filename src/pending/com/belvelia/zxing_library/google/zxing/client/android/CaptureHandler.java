package com.belvelia.zxing_library.google.zxing.client.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.belvelia.zxing_library.R;
import com.belvelia.zxing_library.google.zxing.client.android.camera.CameraManager;

import java.util.Collection;
import java.util.Map;

/** 
 * This class handles all the messaging which comprises the state machine for capture.
 *
 */
public final class CaptureHandler extends Handler {

  private static final String TAG = CaptureHandler.class.getSimpleName();
  private final BarcodeDecoder zxingManager;
  private final DecodeThread decodeThread;
  private State state;
  private final CameraManager cameraManager;
  private boolean decodingEnabled;
  
  enum State {
    PREVIEW,
    SUCCESS,
    DONE
  }

  CaptureHandler(Context context, BarcodeDecoder manager, ViewfinderView viewfinderView, Collection<BarcodeFormat> decodeFormats,
                 Map<DecodeHintType,?> baseHints, String characterSet, CameraManager cameraManager) {
    this.zxingManager = manager;
    this.decodingEnabled = true;
    decodeThread = new DecodeThread(this, context, cameraManager, decodeFormats, baseHints, characterSet,
        new ViewfinderResultPointCallback(viewfinderView));
    decodeThread.start();
    // The state is set to SUCCESS so that restartPreviewAndDecode below passes its check and
    // requests the first frame.
    state = State.SUCCESS;
    // Start the camera preview and request the first frame.
    this.cameraManager = cameraManager;
    // The preview must be running before a frame is requested.
    cameraManager.startPreview();
    restartPreviewAndDecode();
  }

  @Override
  public void handleMessage(Message message) {
    // restart preview after camera stopped
    if (message.what == R.id.restart_preview) {
      restartPreviewAndDecode();
    }
    // inform, that barcode has been successfully decoded
    if (message.what == R.id.decode_succeeded) {
      // After a success no further frame is requested here; decoding resumes only on
      // restart_preview.
      state = State.SUCCESS;
      Bundle bundle = message.getData();
      Bitmap barcode = null;
      float scaleFactor = 1.0f;
      if (bundle != null) {
        byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
        if (compressedBitmap != null) {
          barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
          // Mutable copy:
          barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
        }
        // If the key is missing, getFloat gives 0, not 1.
        scaleFactor = bundle.getFloat("barcode_scaled_factor");
      }   
      zxingManager.handleDecode((Result) message.obj, barcode, scaleFactor);
    }
    // inform, that decoding went wrong
    if (message.what == R.id.decode_failed) {
      // We're decoding as fast as possible, so when one decode fails, start another.
      state = State.PREVIEW;
      // decode again, if decoding is still enabled
      if (decodingEnabled) {
        // A failed frame immediately asks for the next one, so decoding loops until it succeeds or
        // is disabled.
        cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
      }
    }
  }

  /** stops decoding synchronously */
  public void quitSynchronously() {
    state = State.DONE;
    // The preview is stopped before quit is sent, so no new frames go to the decode thread.
    cameraManager.stopPreview();
    // The join is capped at 500 ms; if the thread is still running after that, the method returns
    // anyway.
    Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
    quit.sendToTarget();
    try {
      // Wait at most half a second
      decodeThread.join(500L);
    } catch (InterruptedException e) {
      // continue
    }
    // Pending results are discarded so none reach zxingManager after shutdown.
    removeMessages(R.id.decode_succeeded);
    removeMessages(R.id.decode_failed);
  }
  
  /**
   * enables or disables, that decoding has to be done in a loop
   * @param newSetting whether decoding stays enabled
   */
  public void setDecodingEnabled(boolean newSetting) {
    // restart decoding if necessary
    if (!decodingEnabled && newSetting) {
      // A frame is requested only on the change from disabled to enabled; re-enabling while
      // already enabled would not start a second loop.
      cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }
    decodingEnabled = newSetting;
  }

  /**
   * starts decoding again, if the last barcode was successfully decoded
   */
  private void restartPreviewAndDecode() {
    // Runs only after a success, so a restart during PREVIEW does not start a second frame
    // request.
    if (state == State.SUCCESS) {
      state = State.PREVIEW;
      // decode the barcode if decoding is enabled
      if (decodingEnabled) {
        cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
      }
    }
  }
}
