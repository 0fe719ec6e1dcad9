/*
 * Static helpers around Android platform APIs: a new EditorBoundsInfo builder, a cast to a back
 * callback, a lookup of one fixed package, and registration of a back callback with a fixed
 * priority.
 */
package app.dispatch;

import android.content.pm.PackageManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidCompat {

    public static EditorBoundsInfo.Builder createBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object cb) {
        // The cast throws ClassCastException for any other type and lets null through unchanged.
        return (OnBackInvokedCallback) cb;
    }

    public static void checkGsfPackage(PackageManager pm, PackageManager.PackageInfoFlags flags)
            throws PackageManager.NameNotFoundException {
        // The return value is discarded, so the caller learns only whether NameNotFoundException
        // is thrown for that package.
        pm.getPackageInfo("com.google.android.gsf", flags);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 is passed as the priority argument, and the dispatcher calls higher-priority
        // callbacks first.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
