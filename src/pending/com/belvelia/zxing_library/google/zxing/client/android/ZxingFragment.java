/*
 * Hosts a camera preview and barcode decoding inside a parent fragment, which must implement
 * Listener to receive results and camera status. The arguments Bundle holds the shared settings
 * (scan area, decoding, torch and beep flags); the public setters write to it, and onResume and
 * initCamera read it back. On resume a fresh CameraManager is built and the camera opens at once
 * or when the TextureView surface arrives. A CaptureHandler then calls handleDecode, which
 * notifies the listener, beeps and schedules a preview restart. onPause tears everything down
 * again.
 */
package com.belvelia.zxing_library.google.zxing.client.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.belvelia.zxing_library.R;
import com.belvelia.zxing_library.google.zxing.client.android.camera.CameraManager;
import com.belvelia.zxing_library.google.zxing.client.android.result.ResultHandler;
import com.belvelia.zxing_library.google.zxing.client.android.result.ResultHandlerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This fragment opens the camera and does the actual scanning on a background thread. It draws a viewfinder to help the user place the barcode correctly and reports decoded contents to its listener.
 */
public class ZxingFragment extends Fragment implements TextureView.SurfaceTextureListener, BarcodeDecoder {

    private static final String TAG = ZxingFragment.class.getSimpleName();
    private static final String ARG_DECODING_ENABLED = "arg_decoding_enabled";
    private static final String ARG_TORCH_SWITCHED_ON = "arg_torch_switched_on";
    private static final String ARG_BEEP_ENABLED = "arg_beep_enabled";
    private static final String ARG_SCAN_AREA_TOP_OFFSET = "scan_area_top_offset";
    private static final String ARG_SCAN_AREA_LEFT_OFFSET = "scan_area_left_offset";
    private static final String ARG_SCAN_AREA_WIDTH = "scan_area_width";
    private static final String ARG_SCAN_AREA_HEIGHT = "scan_area_height";

    private CameraManager cameraManager;
    private CaptureHandler handler;
    private ViewfinderView viewfinderView;
    private TextureView textureView;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    private Listener listener;

    /**
     * Every setting goes into the arguments Bundle, so the fragment manager keeps it when the
     * fragment is recreated. Decoding starts enabled and the torch off, and the scan area is later
     * passed to the camera as left, top, width, height.
     */
    public static ZxingFragment getInstance(boolean beepEnabled, int width, int height, int leftOffset, int topOffset) {
        ZxingFragment zxingFragment = new ZxingFragment();

        zxingFragment.setArguments(new Bundle());
        zxingFragment.getArguments().putInt(ARG_SCAN_AREA_HEIGHT, height);
        zxingFragment.getArguments().putInt(ARG_SCAN_AREA_WIDTH, width);
        zxingFragment.getArguments().putInt(ARG_SCAN_AREA_LEFT_OFFSET, leftOffset);
        zxingFragment.getArguments().putInt(ARG_SCAN_AREA_TOP_OFFSET, topOffset);
        zxingFragment.getArguments().putBoolean(ARG_DECODING_ENABLED, true);
        zxingFragment.getArguments().putBoolean(ARG_TORCH_SWITCHED_ON, false);
        zxingFragment.getArguments().putBoolean(ARG_BEEP_ENABLED, beepEnabled);

        return zxingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_zxing, null);
        ambientLightManager = new AmbientLightManager(getActivity());

        viewfinderView = (ViewfinderView) fragmentView.findViewById(R.id.viewfinder_view);
        textureView = (TextureView) fragmentView.findViewById(R.id.preview_view);

        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beepManager = new BeepManager(getActivity());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a parent fragment implementing Listener, or this cast throws
        // ClassCastException. Without a parent fragment the listener is null, which is why each
        // listener call below checks for null.
        listener = (Listener) getParentFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new CameraManager is built on each resume because onPause closes the driver of the
        // previous one.
        cameraManager = new CameraManager(getActivity());
        cameraManager.setManualFramingRect(getArguments().getInt(ARG_SCAN_AREA_LEFT_OFFSET), getArguments().getInt(ARG_SCAN_AREA_TOP_OFFSET), getArguments().getInt(ARG_SCAN_AREA_WIDTH), getArguments().getInt(ARG_SCAN_AREA_HEIGHT));
        viewfinderView.setCameraManager(cameraManager);

        // If the surface still exists (for example on a resume where the TextureView was kept),
        // the camera opens now; otherwise opening waits for onSurfaceTextureAvailable.
        if (textureView.isAvailable()) {
            initCamera(textureView.getSurfaceTexture());
        } else {
            textureView.setSurfaceTextureListener(this);
        }

        ambientLightManager.start(cameraManager);
        // The default true applies only if the key is missing, and getInstance always sets it.
        beepManager.setBeepEnabled(getArguments().getBoolean(ARG_BEEP_ENABLED, true));
    }

    @Override
    public void onPause() {
        // Switching the torch off also stores false in the arguments, so the torch stays off after
        // the next resume. The exception is swallowed so the rest of the teardown still runs.
        try {
            switchTorchOff();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The handler is stopped and dropped before the driver closes, so decoding no longer uses
        // the camera. Setting it to null lets initCamera build a new one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }

        ambientLightManager.stop();

        cameraManager.closeDriver();
        // While the surface is not yet available, the listener is detached so a late callback
        // cannot open the camera after pause.
        if (!textureView.isAvailable()) {
            textureView.setSurfaceTextureListener(null);
        }
        beepManager.release();
        super.onPause();
    }

    public void setDecodingEnabled(boolean enabled) {
        // The flag is stored so that a handler created later in initCamera starts with it; a live
        // handler is updated at once.
        getArguments().putBoolean(ARG_DECODING_ENABLED, enabled);
        if (handler != null) {
            handler.setDecodingEnabled(enabled);
        }
    }

    public void toggleTorch() {
        if (isTorchSwitchedOn()) {
            switchTorchOff();
        } else {
            switchTorchOn();
        }
    }

    public void setBeepEnabled(boolean enabled) {
        getArguments().putBoolean(ARG_BEEP_ENABLED, enabled);
        if (beepManager != null) {
            beepManager.setBeepEnabled(enabled);
        }
    }

    public void switchTorchOn() {
        setTorchEnabled(true);
    }

    public void switchTorchOff() {
        setTorchEnabled(false);
    }

    /**
     * The flag is saved even when no CameraManager exists yet, and initCamera applies it when the
     * camera opens.
     */
    private void setTorchEnabled(boolean enabled) {
        if (cameraManager != null) {
            cameraManager.setTorch(enabled);
        }
        getArguments().putBoolean(ARG_TORCH_SWITCHED_ON, enabled);
    }

    public boolean isTorchSwitchedOn() {
        return getArguments().getBoolean(ARG_TORCH_SWITCHED_ON);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        initCamera(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    /**
     * Returning true tells the TextureView to release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // The ResultHandler is built only to get the display text of the result for the listener.
        ResultHandler resultHandler = ResultHandlerFactory.makeResultHandler(getActivity(), rawResult);
        handleDecodeInternally(rawResult, resultHandler, barcode);
    }

    // Report the decoded contents to the listener and give audible/vibration feedback.
    private void handleDecodeInternally(Result rawResult, ResultHandler resultHandler, Bitmap barcode) {
        CharSequence displayContents = resultHandler.getDisplayContents();

        if (listener != null) {
            listener.onBarcodeDecoded(displayContents);
        }
        beepManager.playBeepSoundAndVibrate();
        // Wait delay time before resuming scanning.
        long delayTime = 3000L;
        // The handler receives a restart_preview message after 3000 ms, that is 3 seconds, giving
        // the user time before the next scan.
        restartPreviewAfterDelay(delayTime);
    }

    private void initCamera(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // If the camera is already open, only the saved torch state is reapplied, so no second
        // handler is created.
        if (cameraManager.isOpen()) {
            cameraManager.setTorch(getArguments().getBoolean(ARG_TORCH_SWITCHED_ON));
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        boolean cameraInitialized = false;
        try {
            cameraManager.openDriver(surfaceTexture);
            cameraManager.setTorch(getArguments().getBoolean(ARG_TORCH_SWITCHED_ON));
            // The handler is built at most once per resume cycle. It is limited to the six
            // one-dimensional formats listed and starts with the stored decoding flag.
            if (handler == null) {
                // Only one-dimensional product barcode formats are decoded
                List<BarcodeFormat> barcodeFormats = new ArrayList<>();
                barcodeFormats.add(BarcodeFormat.EAN_8);
                barcodeFormats.add(BarcodeFormat.EAN_13);
                barcodeFormats.add(BarcodeFormat.UPC_A);
                barcodeFormats.add(BarcodeFormat.UPC_E);
                barcodeFormats.add(BarcodeFormat.RSS_14);
                barcodeFormats.add(BarcodeFormat.RSS_EXPANDED);

                handler = new CaptureHandler(getActivity(), this, viewfinderView, barcodeFormats, null, null, cameraManager);
                handler.setDecodingEnabled(getArguments().getBoolean(ARG_DECODING_ENABLED));
            }
            cameraInitialized = true;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            if (listener != null) {
                listener.onCameraInitializationFailure();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            if (listener != null) {
                listener.onCameraInitializationFailure();
            }
        }
        // The viewfinder is redrawn whether initialization succeeded or not.
        viewfinderView.invalidate();
        if (cameraInitialized && listener != null) {
            listener.onCameraInitializationSuccess();
        }
    }

    public void restartPreviewAfterDelay(long delayMS) {
        // Does nothing before the camera opens or after onPause has cleared the handler.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    /**
     * Implemented by the parent fragment. onBarcodeDecoded receives the display contents of each
     * decode, and the other two methods report the outcome of each camera initialization.
     */
    public interface Listener {
        void onBarcodeDecoded(CharSequence barcode);

        void onCameraInitializationSuccess();

        void onCameraInitializationFailure();
    }
}
