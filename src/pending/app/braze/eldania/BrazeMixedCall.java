/*
 * Carries up to three arguments in untyped slots along with a selector, and invoke() casts each
 * slot back to the type its branch needs before making the static call. Each constructor places
 * its arguments in fixed slots, and two of them also fix the selector, at 3 and at 1. Types are
 * checked only by those casts, so a non-null value of the wrong type fails with ClassCastException
 * when invoke() runs, not when the object is built.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.enums.GeofenceTransitionType;
import com.braze.events.IValueCallback;
import com.braze.models.inappmessage.InAppMessageBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ta.a_2;

public final class BrazeMixedCall implements a_2 {
    public final int selector;

    // The type held by each field depends on the selector.
    public final Object object1;
    public final Object object2;
    public final Object object3;

    /**
     * Used for selector 3 only: object1 gets the provider, object2 the key and object3 the value.
     */
    public BrazeMixedCall(com.braze.configuration.d_2 provider, String key, Object value) {
        this.selector = 3;

        this.object1 = provider;
        this.object2 = key;
        this.object3 = value;
    }

    /**
     * Matches the layout read by selectors 4 and 5 and the default branch: the request in object1,
     * the payload in object3 and the key in object2.
     */
    public BrazeMixedCall(com.braze.requests.d_2 request, Object value, String key, int selector) {
        this.selector = selector;

        this.object1 = request;
        this.object3 = value;
        this.object2 = key;
    }

    /**
     * Matches the layout read by selectors 0 and 2; for selector 0, object1 holds a
     * GeofenceTransitionType, object2 a string and object3 a Braze instance.
     */
    public BrazeMixedCall(Object key, Serializable argument, Object target, int selector) {
        this.selector = selector;

        this.object2 = key;
        this.object1 = argument;
        this.object3 = target;
    }

    public BrazeMixedCall(List list, Braze braze, IValueCallback callback) {
        this.selector = 1;

        this.object2 = list;
        this.object3 = braze;
        this.object1 = callback;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.A0((String) object2, (GeofenceTransitionType) object1, (Braze) object3);
        case 1: return Braze.I0((List) object2, (Braze) object3, (IValueCallback) object1);
        case 2: return com.braze.communication.e_2.a((com.braze.requests.util.c_2) object2, (HashMap) object1, (JSONObject) object3);
        case 3: return CachedConfigurationProvider.c((com.braze.configuration.d_2) object1, (String) object2, object3);
        case 4: return com.braze.requests.d_2.a((com.braze.requests.d_2) object1, (JSONArray) object3, (String) object2);
        case 5: return com.braze.requests.d_2.a((com.braze.requests.d_2) object1, (com.braze.models.response.c_2) object3, (String) object2);
        default: return com.braze.requests.d_2.a((com.braze.requests.d_2) object1, (InAppMessageBase) object3, (String) object2);
        }
    }
}
