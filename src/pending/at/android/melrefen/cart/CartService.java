/*
 * Runs the cart's network work as a bound or started service that implements CartController and is
 * reached through CartBinder. Voucher, add, product-removal and voucher-removal requests are built
 * with the service's executor and eventBus, stored in pendingRequests by ContentMode, and started.
 * The getRequest methods then read the result, status, message or state of whichever request last
 * took that mode. Cart refreshes go through the atq instance instead; on success they save the
 * products on the executor and hand a CartRefreshedEvent to eventBus.c, and on failure they hand
 * over a CartErrorEvent. Every field is set in onCreate, so no request method can run before it.
 */
package at.android.melrefen.cart;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import at.android.melrefen.backend.MelrefenSpiceService;
import at.android.melrefen.backend.data.CartResponse;
import at.android.melrefen.model.MelrefenPreferences;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AddProductRequest;
import unnamed.CartController;
import unnamed.CartFetchRequest;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartRefreshedEvent;
import unnamed.CartRequest;
import unnamed.CartStorage;
import unnamed.CartErrorEvent;
import unnamed.ContentMode;
import unnamed.DeviceIdentifier;
import unnamed.ErrorFactory;
import unnamed.RemoveProductRequest;
import unnamed.RemoveVoucherRequest;
import unnamed.RequestResultCallback;
import unnamed.RequestStatus;
import unnamed.ServiceError;
import unnamed.BonusCodeRemovedEvent;
import unnamed.Product;
import unnamed.VoucherRequest;
import unnamed.atq;
import unnamed.aum;
import unnamed.axq;

public class CartService extends Service implements CartController {

    @Override
    public void onCreate() {
        super.onCreate();
        pendingRequests = new HashMap<>();
        eventBus = axq.a();
        // The executor runs submitted tasks one at a time in submission order; refreshCart's
        // product saves go through it, and every CartRequest receives it.
        executor = Executors.newSingleThreadExecutor();
        spiceManager = new atq(MelrefenSpiceService.class);
        // The atq instance is given this service right after construction, and onDestroy calls c()
        // on it before shutting the executor down.
        spiceManager.a(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        spiceManager.c();
        // shutdown lets tasks already submitted, such as a pending product save, finish, but
        // accepts no new ones.
        executor.shutdown();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, which does not match, so nothing is refreshed.
        if (ACTION_REFRESH_CART.equals(intent != null ? intent.getAction() : null)){
            refreshCart();
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // repeat the refresh.
        return START_NOT_STICKY;
    }

    /**
     * Service is bound.
     * @return a CartBinder instance so clients can get access to the CartService instance.
     */
    @Override public IBinder onBind(Intent intent) {
        return new CartBinder();
    }

    @Override public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override public void startRequest(String voucherCode) {
        VoucherRequest request = new VoucherRequest(this, executor, eventBus, voucherCode);
        // A new request replaces any earlier one under the same ContentMode, so status queries see
        // only the latest.
        pendingRequests.put(request.getContentMode(), request);
        request.start();
    }

    @Override public void addProduct(final Product product) {
        // Two tracking events are sent before the request starts; a third, carrying a user id,
        // follows only on success.
        CartManager.getInstance().track(CartItemFactory.addToCartEvent(product));
        CartManager.getInstance().track(CartItemFactory.addProductEvent(product));
        AddProductRequest request = new AddProductRequest(this, executor, eventBus, product);
        pendingRequests.put(ContentMode.ADD_PRODUCT, request);
        request.start();
        request.setCallback(new CartRequest.Callback<Void, ServiceError>() {
            @Override
            public void onSuccess(Void o) {
                String userId;
                // The id is the logged-in user's numeric id as text, or the device identifier for
                // guests.
                if (MelrefenPreferences.getInstance().isLoggedIn()) {
                    userId = String.valueOf(MelrefenPreferences.getInstance().getUserId());
                } else {
                    userId = DeviceIdentifier.getDeviceId(CartService.this);
                }
                CartManager.getInstance().track(CartItemFactory.productAddedEvent(product, userId));
            }

            @Override
            public void onFailure(ServiceError e) {
            }
        });
    }

    @Override public void removeProductRequest(final Product product) {
        CartManager.getInstance().track(CartItemFactory.productRemovedEvent(product));
        RemoveProductRequest request = new RemoveProductRequest(this, executor, eventBus, product);
        // Registered under REMOVE_PRODUCT, the mode that both cart activities create their
        // progress fragment with.
        pendingRequests.put(ContentMode.REMOVE_PRODUCT, request);
        request.setCallback(new CartRequest.Callback<Void, ServiceError>() {
            @Override
            public void onSuccess(Void o) {
                // A successful removal also clears any stored voucher and announces it with a
                // BonusCodeRemovedEvent; without a stored code nothing more happens.
                if (MelrefenPreferences.getInstance().hasVoucherCode()) {
                    MelrefenPreferences.getInstance().removeVoucher();
                    eventBus.c(new BonusCodeRemovedEvent());
                }
            }

            @Override
            public void onFailure(ServiceError e) {
            }
        });
        request.start();
    }

    @Override public void refreshCart() {
        // Unlike the other operations, the refresh is not put into pendingRequests, so the
        // getRequest methods cannot report on it.
        CartFetchRequest request = new CartFetchRequest(MelrefenPreferences.getInstance().getBackendUrl(),
                MelrefenPreferences.getInstance().getXApiToken());
        spiceManager.a(request, new aum<CartResponse>() {
            @Override
            public void a(SpiceException spiceException) {
                eventBus.c(new CartErrorEvent(ErrorFactory.create(CartService.this, spiceException, ContentMode.GENERIC).getMessage()));
            }

            @Override
            public void a(final CartResponse cartResponse) {
                // The products are saved on the executor, so the CartStorage write happens off the
                // thread that delivered the response.
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        CartStorage.saveProducts(CartService.this, cartResponse.getProducts());
                    }
                });
                // The event is handed over right after the save is submitted, without waiting for
                // it, so a listener may read storage before the new products are written.
                eventBus.c(new CartRefreshedEvent());
            }
        });
    }

    @Override
    public void removeVoucher() {
        RemoveVoucherRequest request = new RemoveVoucherRequest(this, executor, eventBus);
        // Shares the REMOVE_PRODUCT key, so queries for that mode report on whichever of a product
        // removal and a voucher removal started last.
        pendingRequests.put(ContentMode.REMOVE_PRODUCT, request);
        request.setCallback(new CartRequest.Callback<Void, ServiceError>() {
            @Override
            public void onSuccess(Void o) {
                if (MelrefenPreferences.getInstance().hasVoucherCode()) {
                    MelrefenPreferences.getInstance().removeVoucher();
                    eventBus.c(new BonusCodeRemovedEvent());
                }
            }

            @Override
            public void onFailure(ServiceError e) {
            }
        });
        request.start();
    }

    @Override public void cancelRequest(ContentMode contentMode) {
        // Only the map entry is dropped: nothing is called on the request, and later queries for
        // this mode return null.
        pendingRequests.remove(contentMode);
    }

    @Override public <T> void getRequestResult(ContentMode contentMode, RequestResultCallback<T> callback) {
        // The answer comes synchronously through the callback, and an unknown mode gives null. The
        // cast to T is unchecked, so the caller's type must match what that request returns.
        if (pendingRequests.containsKey(contentMode)) {
            callback.onResult((T) pendingRequests.get(contentMode).getResult());
        } else {
            callback.onResult(null);
        }
    }

    @Override public <T> void getRequestStatus(ContentMode contentMode, RequestResultCallback<T> callback) {
        if (pendingRequests.containsKey(contentMode)) {
            callback.onResult((T) pendingRequests.get(contentMode).getStatus());
        } else {
            callback.onResult(null);
        }
    }

    @Override public void getRequestMessage(ContentMode contentMode, RequestResultCallback<String> callback) {
        if (pendingRequests.containsKey(contentMode)) {
            callback.onResult(pendingRequests.get(contentMode).getMessage());
        } else {
            callback.onResult(null);
        }
    }

    @Override public void getRequestState(ContentMode contentMode, RequestResultCallback<RequestStatus> callback) {
        if (pendingRequests.containsKey(contentMode)) {
            callback.onResult(pendingRequests.get(contentMode).getState());
        } else {
            callback.onResult(null);
        }
    }

    /**
     * Returns the service object itself to clients in the same process, so they call the
     * CartController methods on it directly.
     */
    public class CartBinder extends Binder {
        public CartService getService() {
            return CartService.this;
        }
    }

    private axq eventBus;
    private ExecutorService executor;
    /**
     * Holds at most one request per ContentMode; a later put under the same mode replaces the
     * earlier one.
     */
    private Map<ContentMode, CartRequest> pendingRequests;
    private atq spiceManager;

    private static final String ACTION_REFRESH_CART = "action_refresh_cart";

    /**
     * Starting the service with ACTION_REFRESH_CART makes onStartCommand call refreshCart without
     * any binding.
     */
    public static void startRefresh(Context context){
        Intent intent = new Intent(context, CartService.class);
        intent.setAction(CartService.ACTION_REFRESH_CART);
        context.startService(intent);
    }
}
