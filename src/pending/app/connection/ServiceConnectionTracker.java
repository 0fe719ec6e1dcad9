/*
 * Binds and unbinds Android services through one process-wide tracker, so that a ServiceConnection
 * bound here can later be unbound by the same object. bindService passes the context's class name
 * to bindInternal. bindInternal refuses components whose package flags mark them stopped, records
 * the connection in connections, and then binds with or without an executor depending on API
 * level. unbindService unbinds the value stored for a recorded connection and drops its entry.
 * Connections of type L_2 skip the map in both methods.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import r5.D_2;
import r5.L_2;

public final class ServiceConnectionTracker {
    public final ConcurrentHashMap connections = new ConcurrentHashMap();
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * tracker to other threads.
     */
    public static volatile ServiceConnectionTracker instance;
    public static final Object LOCK = new Object();

    public static ServiceConnectionTracker getInstance() {
        // The unlocked check avoids locking once the tracker exists; the second check under LOCK
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker tracker = instance;
        D_2.i(tracker);
        return tracker;
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection conn, int flags) {
        return bindInternal(context, context.getClass().getName(), intent, conn, flags, null);
    }

    public final void unbindService(Context context, ServiceConnection conn) {
        if (!(conn instanceof L_2)) {
            ConcurrentHashMap concurrentHashMap = this.connections;
            if (concurrentHashMap.containsKey(conn)) {
                // Unbinds the stored connection and returns without reaching the fallback unbind
                // below; the finally block drops the map entry even if unbinding fails, and the
                // three listed exceptions are swallowed.
                try {
                    try {
                        context.unbindService((ServiceConnection) concurrentHashMap.get(conn));
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                    }
                    return;
                } finally {
                    concurrentHashMap.remove(conn);
                }
            }
        }
        try {
            context.unbindService(conn);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bindInternal(Context context, String resolvedClassName, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package that cannot be found is not treated as stopped, so binding goes ahead.
            try {
                // refuse to bind into a package that is in the stopped state
                if ((z5.a_2.a(context).a(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (!(conn instanceof L_2)) {
            ConcurrentHashMap concurrentHashMap = this.connections;
            // putIfAbsent keeps the first mapping; getting back a different object under an equal
            // key only logs a warning, and the bind still proceeds.
            ServiceConnection serviceConnection = (ServiceConnection) concurrentHashMap.putIfAbsent(conn, conn);
            if (serviceConnection != null && conn != serviceConnection) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", conn, resolvedClassName, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of Context.bindService exists only from API 29; below
                // that, or with no executor, the three-argument form is used.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    if (!context.bindService(intent, conn, flags)) {
                        // remove(key, value) drops the entry only while it still maps to this
                        // connection, so a refused bind leaves no record behind.
                        concurrentHashMap.remove(conn, conn);
                        return false;
                    }
                } else if (!context.bindService(intent, flags, executor, conn)) {
                    concurrentHashMap.remove(conn, conn);
                    return false;
                }
                return true;
            } catch (Throwable t) {
                // A thrown bind also undoes the registration before the error propagates.
                concurrentHashMap.remove(conn, conn);
                throw t;
            }
        }
        if (executor == null) {
            executor = null;
        }
        return (Build.VERSION.SDK_INT < 29 || executor == null) ? context.bindService(intent, conn, flags) : context.bindService(intent, flags, executor, conn);
    }
}
