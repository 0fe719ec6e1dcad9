/*
 * Routes one generic single-argument invoke through a fixed switch: the constructor captures a
 * kind tag and a receiver, and each call casts both receiver and argument to the types that kind
 * expects before forwarding.
 */
package braze.dispatch;

import values.ValueHolder;

import callbacks.ValueCallback;

import android.content.Context;
import android.location.Location;

import com.braze.BrazeUser;
import com.braze.enums.Gender;
import com.braze.location.GooglePlayLocationUtils;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.IBrazeGeofenceLocationUpdateListener;
import com.braze.managers.k;
import com.braze.models.IBrazeLocation;
import com.braze.storage.h0_2;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.banners.BannerView;

import ga.A_2;

import java.util.List;

import ta.c_2;

public final class BrazeCallDispatcher implements c_2 {
    /**
     * Fixed at construction; values 0 to 8 select their own case and every other value falls to
     * the default branch.
     */
    public final int kind;
    public final Object receiver;

    public BrazeCallDispatcher(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object value) {
        // kind selects which captured function body runs on the receiver.
        switch (kind) {
            case 0:
                // The argument must be a non-null Double; a null value fails on unboxing with
                // NullPointerException.
                return BannerView.c((BannerView) receiver, ((Double) value).doubleValue());
            case 1:
                ValueCallback callback = (ValueCallback) receiver;
                // The getClass result is discarded; the call throws NullPointerException when
                // target is null, before deliver runs.
                callback.target.getClass();
                callback.deliver(value);
                return A_2.a;
            case 2:
                // The argument is ignored; only the holder's stored value is returned.
                return ((ValueHolder) receiver).value;
            case 3:
                return GooglePlayLocationUtils.F((Context) receiver, (List) value);
            case 4:
                return GooglePlayLocationUtils.r((IBrazeGeofenceLocationUpdateListener) receiver, (Location) value);
            case 5:
                return UserJavascriptInterfaceBase.C((Gender) receiver, (BrazeUser) value);
            case 6:
                return RemoveFromCustomAttributeArrayStep.a((StepData) receiver, (BrazeUser) value);
            case 7:
                BrazeGeofenceManager geofenceManager = (BrazeGeofenceManager) receiver;
                return BrazeGeofenceManager.h(geofenceManager, (IBrazeLocation) value);
            case 8:
                k manager = (k) receiver;
                return k.a(manager, (IBrazeLocation) value);
            default:
                // Any kind outside 0 to 8 lands here, so such a dispatcher needs an h0_2 receiver
                // and a String argument or the casts throw ClassCastException.
                h0_2 storage = (h0_2) receiver;
                return h0_2.a(storage, (String) value);
        }
    }
}
