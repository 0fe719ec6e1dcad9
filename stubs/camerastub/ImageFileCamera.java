/*
 * Fake CameraX back camera fed from image files. config() plugs its Factory, SurfaceManager and
 * per-use-case defaults into CameraX. The attach, detach and active callbacks keep the use case
 * sets that show() walks. Each analysis Reader registers its surface in readers, so show() can
 * match a use case's session surfaces to it. No frames stream on their own: each show() call gives
 * at most one frame per reader, passed on through Reader.deliver.
 */
package camerastub;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.Image;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.MutableStateObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.CameraOrientationUtil;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Stand-in for the phone's back camera as CameraX reaches it (camera-camera2 drives a real camera
 * device, which a test machine does not have). {@link #config()} is the CameraX configuration a
 * host hands to ProcessCameraProvider.configureInstance in place of the Camera2 one: one back
 * camera, id "0", without flash, whose frames are upright with a portrait screen (rotation 0) and
 * 480x640 in size. The use cases the app binds get their output surfaces from CameraX as usual; an
 * ImageAnalysis reads its frames through a plain image reader of this camera. {@link #show(File)}
 * points the camera at a picture: every active use case whose output surface is such a reader
 * gets one YUV_420_888 frame of it (made by {@link ImageFileFrames#nv21}), which CameraX hands on
 * to the bound analyzer.
 */
public final class ImageFileCamera implements CameraInternal {

    private static final String ID = "0";
    private static final Size SIZE = new Size(480, 640);

    private final MutableStateObservable<State> state = MutableStateObservable.withInitialState(State.CLOSED);
    private final Set<UseCase> attached = new LinkedHashSet<>();
    private final Set<UseCase> active = new LinkedHashSet<>();
    private final Map<Surface, Reader> readers = new ConcurrentHashMap<>();
    private final Info info = new Info();

    /** The CameraX configuration that makes this the only camera of the app. */
    public CameraXConfig config() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, limiter, openRetryMs, cameraXConfig, calculator) -> new Factory())
                .setDeviceSurfaceManagerProvider((context, cameraManager, cameraIds) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> this::useCaseDefaults)
                .build();
    }

    /**
     * Points the camera at the picture: one frame of it to each active image-reader output. Returns
     * the frame handed over (null when no analysis is streaming), so a host can see it closed.
     */
    public synchronized Frame show(File picture) throws IOException, ExecutionException, InterruptedException {
        Frame shown = null;
        for (UseCase useCase : new ArrayList<>(active)) {
            for (DeferrableSurface output : useCase.getSessionConfig().getSurfaces()) {
                ListenableFuture<Surface> surface = output.getSurface();
                Reader reader = surface.isDone() ? readers.get(surface.get()) : null;
                if (reader == null) continue;
                shown = new Frame(ImageFileFrames.nv21(picture, reader.width, reader.height), reader.width, reader.height);
                reader.deliver(shown);
            }
        }
        return shown;
    }

    /** Defaults the camera gives each use case: no session options to unpack; analysis reads through a Reader. */
    private Config useCaseDefaults(UseCaseConfigFactory.CaptureType type, int captureMode) {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        // Both unpackers do nothing, so CameraX never fills a session or capture config from the
        // use case config, unlike the Camera2 unpackers.
        options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, config, builder) -> { });
        options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
        if (type == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
            options.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                    (ImageReaderProxyProvider) (width, height, format, queueDepth, usage) -> new Reader(width, height, format, queueDepth));
        }
        return OptionsBundle.from(options);
    }

    @Override
    public void open() {
        // Only the state observable changes; no device is opened, and Info's cameraState LiveData
        // is not updated.
        state.setState(State.OPEN);
    }

    @Override
    public void close() {
        state.setState(State.CLOSED);
    }

    @Override
    public ListenableFuture<Void> release() {
        state.setState(State.RELEASED);
        return Futures.immediateFuture(null);
    }

    @Override
    public Observable<State> getCameraState() {
        return state;
    }

    @Override
    public synchronized void attachUseCases(Collection<UseCase> useCases) {
        attached.addAll(useCases);
        if (!attached.isEmpty()) open();
    }

    @Override
    public synchronized void detachUseCases(Collection<UseCase> useCases) {
        attached.removeAll(useCases);
        active.removeAll(useCases);
        if (attached.isEmpty()) close();
    }

    @Override
    public synchronized void onUseCaseActive(UseCase useCase) {
        if (attached.contains(useCase)) active.add(useCase);
    }

    @Override
    public synchronized void onUseCaseInactive(UseCase useCase) {
        active.remove(useCase);
    }

    /**
     * Nothing is reconfigured here, unlike a Camera2 camera, which rebuilds its capture session.
     * show() reads each use case's current session config at the time of the call instead.
     */
    @Override
    public void onUseCaseUpdated(UseCase useCase) {
    }

    @Override
    public void onUseCaseReset(UseCase useCase) {
    }

    @Override
    public CameraControlInternal getCameraControlInternal() {
        // Zoom, focus, exposure and torch requests go to this empty control and have no effect on
        // the frames.
        return CameraControlInternal.DEFAULT_EMPTY_INSTANCE;
    }

    @Override
    public CameraInfoInternal getCameraInfoInternal() {
        return info;
    }

    /** One YUV_420_888 frame: the luminance plane, then U and V at half size (taken from an NV21 buffer). */
    public static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Image image;
        private Rect cropRect;
        private volatile boolean closed;

        Frame(byte[] nv21, int width, int height) {
            this.width = width;
            this.height = height;
            this.cropRect = new Rect(0, 0, width, height);
            Image.Plane[] planes = {
                    plane(nv21, 0, width * height, width, 1),
                    plane(nv21, width * height + 1, width * height / 2 - 1, width, 2),
                    plane(nv21, width * height, width * height / 2, width, 2)};
            image = new Image() {
                @Override
                public int getFormat() {
                    return android.graphics.ImageFormat.YUV_420_888;
                }

                @Override
                public int getWidth() {
                    return width;
                }

                @Override
                public int getHeight() {
                    return height;
                }

                @Override
                public long getTimestamp() {
                    return timestamp;
                }

                @Override
                public int getTransform() {
                    return 0;
                }

                @Override
                public int getScalingMode() {
                    return 0;
                }

                @Override
                public Plane[] getPlanes() {
                    return planes;
                }

                @Override
                public void close() {
                    // Closing only sets the flag: the plane buffers stay readable afterwards,
                    // unlike a real Image, whose planes can no longer be used once it is closed.
                    closed = true;
                }
            };
        }

        private static Image.Plane plane(byte[] data, int offset, int length, int rowStride, int pixelStride) {
            ByteBuffer buffer = ByteBuffer.wrap(data, offset, length).slice();
            return new Image.Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return pixelStride;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        public boolean isClosed() {
            return closed;
        }

        @Override
        public void close() {
            image.close();
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect != null ? rect : new Rect(0, 0, width, height);
        }

        @Override
        public int getFormat() {
            return image.getFormat();
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            Image.Plane[] planes = image.getPlanes();
            PlaneProxy[] proxies = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane plane = planes[i];
                proxies[i] = new PlaneProxy() {
                    @Override
                    public int getRowStride() {
                        return plane.getRowStride();
                    }

                    @Override
                    public int getPixelStride() {
                        return plane.getPixelStride();
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return plane.getBuffer();
                    }
                };
            }
            return proxies;
        }

        @Override
        public ImageInfo getImageInfo() {
            return ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, new Matrix(), 0);
        }

        @Override
        public Image getImage() {
            return image;
        }
    }

    /** The image reader behind an analysis output surface: frames queue up until CameraX acquires them. */
    private final class Reader implements ImageReaderProxy {
        final int width;
        final int height;
        final int format;
        /**
         * maxImages is only reported: the queue never drops or refuses frames, unlike an Android
         * ImageReader, whose acquire calls throw once maxImages images are held.
         */
        final int maxImages;
        final Surface surface = new Surface(new SurfaceTexture(0));
        private final Deque<ImageProxy> queue = new ArrayDeque<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        Reader(int width, int height, int format, int maxImages) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
            readers.put(surface, this);
        }

        void deliver(ImageProxy frame) {
            OnImageAvailableListener listener;
            Executor executor;
            synchronized (this) {
                queue.add(frame);
                listener = this.listener;
                executor = this.executor;
            }
            if (listener != null) executor.execute(() -> listener.onImageAvailable(this));
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            ImageProxy latest = queue.pollLast();
            while (!queue.isEmpty()) queue.poll().close();
            return latest;
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            return queue.poll();
        }

        @Override
        public synchronized void close() {
            readers.remove(surface);
            while (!queue.isEmpty()) queue.poll().close();
            surface.release();
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return format;
        }

        @Override
        public int getMaxImages() {
            return maxImages;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            listener = null;
            executor = null;
        }
    }

    /** What CameraX asks about the camera: a back camera without flash, one output size, no special modes. */
    private final class Info implements CameraInfoInternal {
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>();
        /**
         * This stays CLOSED even while open() has set the camera's state to OPEN, whereas a
         * Camera2 camera's info follows its state.
         */
        private final MutableLiveData<CameraState> cameraState = new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));

        @Override
        public String getCameraId() {
            return ID;
        }

        @Override
        public int getLensFacing() {
            return CameraSelector.LENS_FACING_BACK;
        }

        @Override
        public int getSensorRotationDegrees() {
            return 0;
        }

        @Override
        public int getSensorRotationDegrees(int relativeRotation) {
            return CameraOrientationUtil.getRelativeImageRotation(CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation), 0, true);
        }

        @Override
        public boolean hasFlashUnit() {
            return false;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public ExposureState getExposureState() {
            // Callers of CameraInfo.getExposureState get null here, where a Camera2 camera returns
            // an ExposureState.
            return null;
        }

        @Override
        public LiveData<CameraState> getCameraState() {
            return cameraState;
        }

        @Override
        public String getImplementationType() {
            return CameraInfo.IMPLEMENTATION_TYPE_FAKE;
        }

        @Override
        public Object getCameraCharacteristics() {
            // There are no Camera2 characteristics behind this camera, so both queries give null.
            return null;
        }

        @Override
        public Object getPhysicalCameraCharacteristics(String physicalCameraId) {
            return null;
        }

        /**
         * Session capture callbacks are dropped and never called, since no capture session exists.
         */
        @Override
        public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
        }

        @Override
        public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
        }

        @Override
        public Quirks getCameraQuirks() {
            return new Quirks(Collections.emptyList());
        }

        @Override
        public EncoderProfilesProvider getEncoderProfilesProvider() {
            return EncoderProfilesProvider.EMPTY;
        }

        @Override
        public Timebase getTimebase() {
            return Timebase.UPTIME;
        }

        @Override
        public Set<Integer> getSupportedOutputFormats() {
            return Set.of(android.graphics.ImageFormat.PRIVATE, android.graphics.ImageFormat.YUV_420_888, android.graphics.ImageFormat.JPEG);
        }

        @Override
        public List<Size> getSupportedResolutions(int format) {
            return List.of(SIZE);
        }

        @Override
        public List<Size> getSupportedHighResolutions(int format) {
            return Collections.emptyList();
        }

        @Override
        public Set<DynamicRange> getSupportedDynamicRanges() {
            return Set.of(DynamicRange.SDR);
        }

        @Override
        public boolean isHighSpeedSupported() {
            return false;
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
            return Collections.emptySet();
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
            return Collections.emptySet();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutions() {
            return Collections.emptyList();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) {
            return Collections.emptyList();
        }

        @Override
        public Rect getSensorRect() {
            return new Rect(0, 0, SIZE.getWidth(), SIZE.getHeight());
        }

        @Override
        public boolean isPreviewStabilizationSupported() {
            return false;
        }

        @Override
        public boolean isVideoStabilizationSupported() {
            return false;
        }
    }

    /** Hands CameraX this camera. */
    private final class Factory implements CameraFactory {
        @Override
        public CameraInternal getCamera(String cameraId) {
            return ImageFileCamera.this;
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return Set.of(ID);
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            // A new coordinator is made on every call, so an operating mode set on one is not seen
            // by the next.
            return new SingleCamera();
        }

        @Override
        public Object getCameraManager() {
            return null;
        }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(List.of(CameraIdentifier.create(ID)));
        }

        @Override
        public void onCameraIdsUpdated(List<String> cameraIds) {
        }
    }

    /** Every stream runs at the camera's one size. */
    private static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size, StreamUseCase streamUseCase) {
            // Every surface is classed as VGA whatever size is asked for, with no check that the
            // stream combination is allowed.
            return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.VGA);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId, List<AttachedSurfaceInfo> existingSurfaces,
                Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap, boolean isPreviewStabilizationOn, boolean hasVideoCapture,
                boolean isFeatureComboInvocation, boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            // Each new use case gets 480x640 whatever sizes it lists as supported. The maximum
            // frame rate is reported as a fixed 30.
            for (UseCaseConfig<?> config : newUseCaseConfigsSupportedSizeMap.keySet()) specs.put(config, StreamSpec.builder(SIZE).build());
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), 30);
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /** One camera at a time: nothing runs concurrently. */
    private static final class SingleCamera implements CameraCoordinator {
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;

        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return Collections.emptyList();
        }

        @Override
        public List<CameraInfo> getActiveConcurrentCameraInfos() {
            return Collections.emptyList();
        }

        @Override
        public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) {
        }

        @Override
        public String getPairedConcurrentCameraId(String cameraId) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return mode;
        }

        @Override
        public void setCameraOperatingMode(int cameraOperatingMode) {
            mode = cameraOperatingMode;
        }

        /**
         * Listeners are not kept, so mode changes notify no one.
         */
        @Override
        public void addListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void removeListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }
}
