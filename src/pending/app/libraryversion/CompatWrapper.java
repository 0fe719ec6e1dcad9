/*
 * Wraps one delegate object and exposes it through many unrelated interfaces: content-info
 * building, image queues and planes, bitmap caching, location requests, camera feature resolution,
 * session reporting, consent handling and web-view feature lookup. Every interface method casts
 * the delegate to the type it needs and forwards the call, so only the methods that match the
 * delegate chosen at construction can run without a ClassCastException. The constructors pick the
 * delegate: a raw object, a device quirk or other value selected by an int code, a content-info
 * builder made from clip data, or a view wrapper chosen by SDK level. When constructed with an
 * unlisted int code, the delegate is an empty HashSet, which LibraryVersionDescriber locks and
 * reads as its registry of extra library versions.
 */
package app.libraryversion;

import content.ContentBuilder;
import content.ContentInfoHelper;
import content.ContentPayload;
import content.ViewTarget;

import config.ConfigSource;

import camera.RemoteStore;
import camera.ImagePlane;
import camera.ItemCallbacks;
import camera.SizedImage;
import camera.ImageFrame;
import camera.ImageQueueWrapper;

import app.fashion.SettingsPreferences;

import locationapi.LazyItemLambda;
import locationapi.ReceiverParams;
import locationapi.RequestParams;
import locationapi.ListenerRegistration;
import locationapi.LocationClient;
import locationapi.ResultCallbackBinder;
import locationapi.ParcelWriter;
import locationapi.StatusCallbackBinder;
import locationapi.UpdateCallbackBinder;
import locationapi.UpdateRegistration;
import locationapi.CompletionForwarder;

import container.ContainerInitializer;

import support.FeatureGroupSupport;
import support.Checks;
import support.Logger;

import core.TimestampPolicy;
import core.CartUiState;
import core.FeatureProvider;
import core.ImageQueue;
import core.CameraDetails;
import core.ImageAvailableListener;

import bitmaps.BitmapSizes;

import holder.BonusSerializer;

import sessions.SessionEvent;

import locationrequest.CartData;
import locationrequest.CurrentLocationSpec;

import concurrent.UserInfo;
import concurrent.Completer;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Size;
import android.view.ContentInfo;
import android.view.Surface;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.location.LocationRequest;

import de.melrefen.inbound.ui.MainActivity;
import de.melrefen.inbound.ui.tracking.TrackingViewModel;

import image.load.BankTransferPayout;
import image.load.BitmapCache;
import image.load.ShippingOptionEvent;
import image.load.WeakBitmapCache;

import app.pipeline.AppHelper;

import app.util3.CompatUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import net.norrorel.sdk.CmpManager;
import net.norrorel.sdk.common.callbacks.OnCloseCallback;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import listeners.Bonus;
import listeners.Notifier;
import listeners.RemoteCall;

import common.ItemState;
import common.CancelToken;
import common.CancelTokenBinder;

import apifeatures.ApiFeature;

import tasks.TaskSource;

import futures.ResultCallback;
import futures.FutureChain;

import capture.CaptureInfo;
import capture.CaptureException;

import metadata.FrameMetadata;

import resolution.ResolutionResult;
import resolution.Resolved;
import resolution.Unresolved;

import featuregroup.FeatureCombination;

import feature.CameraFeature;

import collections.SetUtils;
import collections.ListUtils;

import inject.LazyProvider;

import transport.EventTransportFactory;
import transport.EventEncoding;
import transport.TransportEvent;
import transport.EventPriority;

import runtime.TransportRuntimeFactory;

import callbacks.ScheduleCallback;

import functions.CallbackDispatcher;

import imagecallbacks.ForwardingListener;

import compat.ObjectWrapper;

import boundary.BoundaryReflection;

import lazy.LazyValue;

import quirks.DeviceQuirks;

import compose.ComposerUtils;

public class CompatWrapper implements ContentBuilder, ImageQueue, ConfigSource, ImagePlane, ResultCallback, RemoteCall, Notifier, OnCloseCallback, FeatureProvider, UserInfo, BitmapCache {
	public static volatile CompatWrapper instance;
	/**
	 * Set only by a constructor and never reassigned by the methods shown. A method whose cast
	 * does not match the delegate's real type throws ClassCastException, and a null delegate makes
	 * every forwarding method throw NullPointerException.
	 */
	public Object delegate;

	public CompatWrapper(Object obj) {
		delegate = obj;
	}

	/**
	 * A null frame gives null, so getImageInfo and getCurrentImageInfo pass "no image" through
	 * unchanged. Otherwise the size is copied from the frame, so a 640x480 frame yields Size
	 * 640x480. The capture info carries metadata built from the default timestamp policy and the
	 * frame's own timestamp.
	 */
	public static SizedImage wrapImage(ImageFrame imageInfo) {
		if (imageInfo == null) {
			return null;
		}
		TimestampPolicy timestampPolicy = TimestampPolicy.DEFAULT;
		Size size = new Size(imageInfo.getWidth(), imageInfo.getHeight());
		return new SizedImage(imageInfo, size, new CaptureInfo(new FrameMetadata(null, timestampPolicy, imageInfo.getFrameInfo().getTimestamp())));
	}

	@Override
	public void setExtras(Bundle bundle) {
		// Needs the ContentInfo.Builder made by the (ClipData, int) constructor. setExtras, setUri
		// and setSource all change that same builder, so call them before buildContentInfo, which
		// builds from it.
		ContentInfoHelper.setExtras((ContentInfo.Builder) delegate, bundle);
	}

	@Override
	public int getPixelStride2() {
		// This method, getRowStride2 and getPlaneBuffer need an Image.Plane delegate and read its
		// values directly on each call.
		return ((Image.Plane) delegate).getPixelStride();
	}

	@Override
	public int getImageFormat() {
		// The image-queue methods here and below need an ImageQueueWrapper delegate and forward to
		// it without caching anything.
		return ((ImageQueueWrapper) delegate).getImageFormat();
	}

	@Override
	public CartUiState getConfig() {
		// Returns the delegate object itself as the config, not a copy.
		return (CartUiState) delegate;
	}

	@Override
	public void queueBitmap(BankTransferPayout outputConsumer, Bitmap bitmap, Map map) {
		// The size is measured before insertion so the cache receives the byte count together with
		// the bitmap, consumer and options.
		int byteCount = BitmapSizes.byteCount(bitmap);
		((WeakBitmapCache) delegate).put(outputConsumer, bitmap, map, byteCount);
	}

	/**
	 * The error argument is not read; any failure simply closes the wrapped store.
	 */
	@Override
	public void closeOnError(Throwable error) {
		((RemoteStore) delegate).close();
	}

	@Override
	public void abort() {
		((ImageQueueWrapper) delegate).abort();
	}

	/**
	 * The notifier argument is ignored. The registration held as delegate has its callback
	 * holder's task source completed with a null result.
	 */
	@Override
	public void cancelRequest(C1_2 notifier) {
		((TaskSource) ((ListenerRegistration) delegate).callbackHolder.source).trySetResult(null);
	}

	@Override
	public void setUri(Uri uri) {
		ContentInfoHelper.setLinkUri((ContentInfo.Builder) delegate, uri);
	}

	@Override
	public int getFrameCount() {
		return ((ImageQueueWrapper) delegate).getFrameCount();
	}

	@Override
	public ImageFrame getImageInfo() {
		// Goes through wrapImage, so a null frame from the queue stays null.
		return wrapImage(((ImageQueueWrapper) delegate).getImageInfo());
	}

	/**
	 * Tries three ways to serve the location spec held as delegate, in order. First, a single
	 * transaction sending the spec and receiver params with a callback on taskSource, if the
	 * client offers "location_updates_with_callback" at version 1 or higher. Second, a transaction
	 * sending the spec and a callback binder, if "get_current_location" is at version 2 or higher.
	 * Otherwise, a LocationRequest is built from the spec and a listener is registered. Any
	 * transaction can throw RemoteException to the caller.
	 */
	@Override
	public void requestLocationUpdates(Object clientObj, Object sourceObj) throws RemoteException {
        TaskSource taskSource = (TaskSource) sourceObj;
		LocationClient client = (LocationClient) clientObj;
        CurrentLocationSpec spec = (CurrentLocationSpec) delegate;
		ApiFeature feature = null;
        ApiFeature[] features = client.getAvailableFeatures();
        int useCallbackApi = 0;
        // The scan stops at the first entry with the wanted name. A null feature array or no match
        // leaves feature null, so the next way is tried.
        if (features != null) {
            int length = features.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    feature = null;
                    break;
                }
				ApiFeature candidate = features[index];
                if ("location_updates_with_callback".equals(candidate.name)) {
                    feature = candidate;
                    break;
                }
                index++;
            }
        }
        // A matching feature at version 0 does not qualify and falls through; version 1 or higher
        // uses this way.
        if (feature != null && feature.getVersion() >= 1) {
            LazyItemLambda service = (LazyItemLambda) client.getService();
            ResultCallbackBinder callback = new ResultCallbackBinder(taskSource, 1);
            ReceiverParams receiverParams = new ReceiverParams(4, null, callback, null, null);
            Parcel data = service.obtainParcel();
            ParcelWriter.writeParcelable(data, spec);
            ParcelWriter.writeParcelable(data, receiverParams);
            Parcel reply = service.transact(data, 92);
            IBinder strongBinder = reply.readStrongBinder();
            int binderVersion = CancelTokenBinder.version;
            if (strongBinder != null) {
                IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                if (queryLocalInterface instanceof CancelToken) {
                    CancelToken cancelToken = (CancelToken) queryLocalInterface;
                }
            }
            // The reply is recycled before returning. The caller's task source is reached only
            // through the callback binder written into the request.
            reply.recycle();
            return;
        }
        // Read again from the client. If this array is null, feature keeps the result of the first
        // search, which was either null or had a version below 1, so the check for version 2 still
        // fails.
        ApiFeature[] currentFeatures = client.getAvailableFeatures();
        if (currentFeatures != null) {
            int length2 = currentFeatures.length;
            int index2 = 0;
            while (true) {
                if (index2 >= length2) {
                    feature = null;
                    break;
                }
				ApiFeature candidate2 = currentFeatures[index2];
                if ("get_current_location".equals(candidate2.name)) {
                    feature = candidate2;
                    break;
                }
                index2++;
            }
        }
        // Version 1 of this feature is not enough; it falls through to the listener registration
        // below.
        if (feature != null && feature.getVersion() >= 2) {
            LazyItemLambda service2 = (LazyItemLambda) client.getService();
            ResultCallbackBinder callback2 = new ResultCallbackBinder(taskSource, 1);
            Parcel data2 = service2.obtainParcel();
            ParcelWriter.writeParcelable(data2, spec);
            // Unlike the first way, the callback goes into the parcel as a bare binder instead of
            // being wrapped in receiver params.
            data2.writeStrongBinder(callback2);
            Parcel reply2 = service2.transact(data2, 87);
            IBinder strongBinder2 = reply2.readStrongBinder();
            int binderVersion2 = CancelTokenBinder.version;
            if (strongBinder2 != null) {
                IInterface queryLocalInterface2 = strongBinder2.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                if (queryLocalInterface2 instanceof CancelToken) {
                    CancelToken cancelToken2 = (CancelToken) queryLocalInterface2;
                }
            }
            reply2.recycle();
            return;
        }
        // The holder's key, built from a new notifier, becomes the key that identifies the
        // listener. It must be non-null before any request is built.
        C1_2 notifier = new C1_2(4, client, taskSource, false);
        BonusSerializer holder = new BonusSerializer(notifier);
        Objects.requireNonNull((Bonus) holder.key);
        AppHelper appHelper = new AppHelper(holder, 4, taskSource);
        TaskSource registrationSource = new TaskSource();
        // The builder starts from the spec's priority with a zero interval and then copies the
        // spec's fields. A durationMillis of 0 or less is rejected by checkArgument before
        // anything is registered.
        CartData builder = new CartData(spec.priority, 0L);
        builder.minUpdateIntervalMillis = 0L;
        long durationMillis = spec.durationMillis;
        ItemState.checkArgument("durationMillis must be greater than 0", durationMillis > 0);
        builder.durationMillis = durationMillis;
        builder.setMaxUpdateDelay(spec.maxUpdateDelay);
        builder.setGranularity(spec.granularity);
        builder.maxUpdateAge = spec.maxUpdateAge;
        int throttleBehavior = spec.throttleBehavior;
        boolean validThrottle;
        int shownThrottle;
        // Accepts only 0, 1 and 2. For example, 2 sets validThrottle to true, while 5 sets
        // shownThrottle to 5 and throws "throttle behavior 5 must be a ThrottleBehavior.THROTTLE_*
        // constant".
        if (throttleBehavior != 0 && throttleBehavior != 1) {
            shownThrottle = 2;
            if (throttleBehavior == 2) {
                validThrottle = true;
            } else {
                validThrottle = false;
                shownThrottle = throttleBehavior;
            }
        } else {
            validThrottle = true;
            shownThrottle = throttleBehavior;
        }
        Object[] objArr = {Integer.valueOf(shownThrottle)};
        if (!validThrottle) {
            throw new IllegalArgumentException(String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", objArr));
        }
        builder.throttleBehavior = throttleBehavior;
        // Set to true here whatever the spec holds; bypass, in contrast, is copied from the spec.
        builder.waitForAccurateLocation = true;
        builder.bypass = spec.bypass;
        LocationRequest request = builder.build();
        Bonus listenerKey = (Bonus) holder.key;
        Objects.requireNonNull(listenerKey);
        // useCallbackApi becomes 1 only when "location_updates_with_callback" is present at
        // version 1 or higher. A null array or no match leaves it 0.
        ApiFeature[] callbackFeatures = client.getAvailableFeatures();
        if (callbackFeatures != null) {
            int length3 = callbackFeatures.length;
            int index3 = 0;
            while (true) {
                if (index3 >= length3) {
                    break;
                }
				ApiFeature candidate3 = callbackFeatures[index3];
                if ("location_updates_with_callback".equals(candidate3.name)) {
                    useCallbackApi = candidate3.getVersion() >= 1 ? 1 : 0;
                    break;
                } else {
                    index3++;
                }
            }
        }
        // The lookup and insertion run under the map's lock, so two callers with the same key
        // cannot both see the key as free. If the key is already registered and useCallbackApi is
        // 0, this throws IllegalStateException without sending anything.
        synchronized (client.listeners) {
            ListenerRegistration existing = (ListenerRegistration) client.listeners.get(listenerKey);
            if (existing == null || useCallbackApi != 0) {
                ListenerRegistration registration = new ListenerRegistration(appHelper);
                client.listeners.put(listenerKey, registration);
                // With the callback API, the earlier registration for this key (or null) travels
                // with the new one, and a status callback tied to registrationSource reports the
                // outcome. Otherwise an update registration carrying the request is sent.
                if (useCallbackApi != 0) {
                    LazyItemLambda service3 = (LazyItemLambda) client.getService();
                    int identityHash = System.identityHashCode(listenerKey.listener);
					// The tag is the listener type, "@", and the listener's identity hash; for
					// example, type "Loc" with hash 12345 gives "Loc@12345".
					String str = listenerKey.listenerType + "@" + identityHash;
                    if (existing == null) {
                        existing = null;
                    }
                    ReceiverParams receiverParams2 = new ReceiverParams(2, existing, registration, null, str);
                    StatusCallbackBinder statusCallback = new StatusCallbackBinder(null, registrationSource);
                    Parcel data3 = service3.obtainParcel();
                    ParcelWriter.writeParcelable(data3, receiverParams2);
                    ParcelWriter.writeParcelable(data3, request);
                    data3.writeStrongBinder(statusCallback);
                    service3.transactOneway(data3, 88);
                } else {
                    LazyItemLambda service4 = (LazyItemLambda) client.getService();
                    RequestParams requestParams = new RequestParams(request, null, false, false, false, false, Long.MAX_VALUE);
                    UpdateCallbackBinder updateCallback = new UpdateCallbackBinder(registrationSource, registration);
                    int identityHash2 = System.identityHashCode(listenerKey.listener);
					String str2 = listenerKey.listenerType + "@" + identityHash2;
                    UpdateRegistration updateRegistration = new UpdateRegistration(1, requestParams, null, registration, null, updateCallback, str2);
                    Parcel data4 = service4.obtainParcel();
                    ParcelWriter.writeParcelable(data4, updateRegistration);
                    service4.transactOneway(data4, 59);
                }
            } else {
                existing.callbackHolder.getClass();
                throw new IllegalStateException();
            }
        }
        // The caller's taskSource is finished by forwarding when registrationSource's task
        // completes, not by the transactions above.
        registrationSource.task.addListener(new CompletionForwarder(taskSource));
	}

	@Override
	public void setSource(int source) {
		// Needs the same content-info builder delegate as setExtras and setUri.
		ContentInfoHelper.setSource((ContentInfo.Builder) delegate, source);
	}

	/**
	 * Recursive search over optional features: index i decides whether arrayList[i] joins list,
	 * the features chosen so far. With optional [A, B], the sets are tried as {A,B}, {A}, {B} and
	 * {}, and the first one that checks out is returned. In the worst case this means 2^n full
	 * checks. If nothing works, the result is Unresolved.INSTANCE.
	 */
	public ResolutionResult resolveFeatures(ItemCallbacks itemCallbacks, ArrayList arrayList, int i, List list) {
		// Each optional feature is first tried as included, then as left out, in priority order.
		if (i >= arrayList.size()) {
			Iterable iterable = (Iterable) list;
			// The required features from itemCallbacks are merged with the chosen optional ones
			// into the set under test.
			LinkedHashSet features = SetUtils.plus((Set) itemCallbacks.features, iterable);
			Logger.debug("DefaultFeatureGroupResolver",
				"getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (List) itemCallbacks.useCases);
			FeatureCombination combination = new FeatureCombination(features);
			CameraDetails cameraDetails = (CameraDetails) delegate;
            // The first unsupported feature ends the loop with Unresolved. If every feature
            // passes, the group as a whole is verified. IllegalArgumentException or
            // CaptureException from that check is logged and also gives Unresolved.
            Iterator iterator = features.iterator();
            while (true) {
                if (iterator.hasNext()) {
					CameraFeature next = (CameraFeature) iterator.next();
                    if (!next.isSupported(itemCallbacks, cameraDetails)) {
                        Logger.debug("CameraInfoInternal", next + " is not supported.");
                        break;
                    }
                } else {
                    try {
                        FeatureGroupSupport.verify(cameraDetails, itemCallbacks, combination);
                    } catch (IllegalArgumentException | CaptureException e) {
                        Logger.warn("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                        break;
                    }
                    return new Resolved(new FeatureCombination(features));
                }
            }
			return Unresolved.INSTANCE;
		}
		int nextIndex = i + 1;
		// The include branch goes deeper with list plus arrayList[i]. The exclude branch below is
		// tried only when this one is not Resolved, and it passes list as received.
		ResolutionResult result = resolveFeatures(itemCallbacks, arrayList, nextIndex, ListUtils.plus((Collection) list, arrayList.get(i)));
		if (result instanceof Resolved) {
			return result;
		}
		return resolveFeatures(itemCallbacks, arrayList, nextIndex, list);
	}

	public void reportSession(SessionEvent sessionEvent) {
		// The delegate is a lazy provider and is resolved on each call. The event is JSON-encoded,
		// sent at default priority on the named transport, and the dispatcher is given this
		// wrapper.
		EventTransportFactory provider = (EventTransportFactory) ((LazyProvider) delegate).get();
		EventEncoding encoding = new EventEncoding("json");
		CallbackDispatcher dispatcher = new CallbackDispatcher(11, this);
		((TransportRuntimeFactory) provider).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, dispatcher).schedule(new TransportEvent(sessionEvent, EventPriority.DEFAULT, null), new ScheduleCallback(20));
	}

	@Override
	public int getHeight() {
		return ((ImageQueueWrapper) delegate).getHeight();
	}

	@Override
	public int getWidth() {
		return ((ImageQueueWrapper) delegate).getWidth();
	}

	@Override
	public void close() {
		((ImageQueueWrapper) delegate).close();
	}

	@Override
	public ByteBuffer getPlaneBuffer() {
		return ((Image.Plane) delegate).getBuffer();
	}

	@Override
	public ShippingOptionEvent getProcessor(BankTransferPayout bankTransferPayout) {
		return null;
	}

	@Override
	public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
		// The converter object from the factory is cast to the compat interface through boundary
		// reflection.
		return (WebkitToCompatConverterBoundaryInterface) BoundaryReflection.cast(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) delegate).getWebkitToCompatConverter());
	}

	@Override
	public void onStatusChanged(int i) {

	}

	@Override
	public Object setFutureResult(Completer completer) {
		FutureChain chain = (FutureChain) delegate;
		Checks.checkState("The result can only set once!", chain.completer == null);
		chain.completer = completer;
		return "FutureChain[" + chain + "]";
	}

	/**
	 * Runs when the consent layer closes. It reads consents from the activity's manager, saves the
	 * results and marks the dialog as shown, updates the consent tracker, and then applies the
	 * theme.
	 */
	@Override
	public void onConsentLayerClosed() {
		MainActivity mainActivity = (MainActivity) delegate;
		LazyValue viewModelLazy = mainActivity.trackingViewModel;
		TrackingViewModel viewModel = (TrackingViewModel) viewModelLazy.getValue();
		boolean nightMode = true;
		CmpManager cmpManager = mainActivity.cmpManager;
		// Stays false when the activity has no consent manager; the personalization flag below
		// falls back to false the same way.
		boolean statisticsConsent = false;
		if (cmpManager != null) {
			cmpManager.hasPurposeConsent("c1");
		}
		CmpManager cmpManager2 = mainActivity.cmpManager;
		if (cmpManager2 != null) {
			statisticsConsent = cmpManager2.hasPurposeConsent("c52");
		}
		CmpManager cmpManager3 = mainActivity.cmpManager;
		boolean hasPurposeConsent = cmpManager3 != null ? cmpManager3.hasPurposeConsent("c53") : false;
		SettingsPreferences sharedPreferencesHelper = viewModel.preferences;
		// All three flags are written before updateConsent, so the tracker is told the same values
		// that were saved.
		sharedPreferencesHelper.putBoolean("dataConsentWasShown", true);
		sharedPreferencesHelper.putBoolean("userTrackingStatistics", statisticsConsent);
		sharedPreferencesHelper.putBoolean("userTrackingPersonalization", hasPurposeConsent);
		viewModel.consentTracker.updateConsent(hasPurposeConsent, statisticsConsent);
		TrackingViewModel viewModel2 = (TrackingViewModel) viewModelLazy.getValue();
		// Masks uiMode with the night-mode bits (48) and compares with night-yes (32); any other
		// value, such as night-no (16), turns dark theme off.
		if ((mainActivity.getResources().getConfiguration().uiMode & 48) != 32) {
			nightMode = false;
		}
		viewModel2.setDarkTheme(nightMode);
	}

	@Override
	public void onSuccess(Object obj) {

	}

	@Override
	public Surface getSurface() {
		return ((ImageQueueWrapper) delegate).getSurface();
	}

	@Override
	public ContentPayload buildContentInfo() {
		// Builds from the shared builder and wraps the result, so any setters called earlier are
		// included.
		return new ContentPayload(new ObjectWrapper(((ContentInfo.Builder) delegate).build()));
	}

	@Override
	public String[] getFeatures() {
		// Returns the feature names reported by the web-view provider factory held as delegate.
		return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
	}

	@Override
	public int getRowStride2() {
		return ((Image.Plane) delegate).getRowStride();
	}

	@Override
	public ImageFrame getCurrentImageInfo() {
		return wrapImage(((ImageQueueWrapper) delegate).getCurrentImageInfo());
	}

	@Override
	public void addImageListener(ImageAvailableListener visitor, Executor executor) {
		// The visitor is wrapped in a forwarding listener that also holds this wrapper, and the
		// queue runs it on the given executor.
		ForwardingListener forwardingListener = new ForwardingListener(this, 5, visitor);
		((ImageQueueWrapper) delegate).addImageListener(forwardingListener, executor);
	}

	/**
	 * Leaves delegate null until assigned from outside.
	 */
	public CompatWrapper() {
	}

	/**
	 * Codes 1, 2 and 3 look up a device quirk by class, and 12 creates a state starting at false.
	 * Code 23 picks between two objects at SDK 28. Any other code, such as 0, gives an empty
	 * HashSet, the form LibraryVersionDescriber expects for its registry.
	 */
	public CompatWrapper(int type) {
		switch (type) {
			case 1:
				delegate = (SmallDisplaySizeQuirk) DeviceQuirks.ALL.get(SmallDisplaySizeQuirk.class);
				break;
			case 2:
				delegate = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirks.ALL.get(ExtraSupportedSurfaceCombinationsQuirk.class);
				break;
			case 3:
				ExtraCroppingQuirk extraCroppingQuirk = (ExtraCroppingQuirk) DeviceQuirks.ALL.get(ExtraCroppingQuirk.class);
				delegate = extraCroppingQuirk;
				break;
			case 12:
				delegate = ComposerUtils.createState(Boolean.FALSE);
				break;
			case 23:
				if (Build.VERSION.SDK_INT >= 28) {
					delegate = new CompatUtils(5);
				} else {
					delegate = new ContainerInitializer(6);
				}
				break;
			default:
				delegate = new HashSet<>();
				break;
		}
	}

	/**
	 * The builder created here is what setExtras, setUri, setSource and buildContentInfo later
	 * cast and use.
	 */
	public CompatWrapper(ClipData clipData, int source) {
		this.delegate = ContentInfoHelper.newBuilder(clipData, source);
	}

	/**
	 * From SDK 30 the view goes into a ViewTarget; earlier versions wrap it in an ObjectWrapper
	 * instead.
	 */
	public CompatWrapper(View view) {
		if (Build.VERSION.SDK_INT >= 30) {
			ViewTarget viewTarget = new ViewTarget(5, view);
			viewTarget.view = view;
			this.delegate = viewTarget;
		} else {
			this.delegate = new ObjectWrapper(5, view);
		}
	}
}
