/*
 * A Runnable whose work is chosen by the task id fixed at construction. Id 0 calls
 * AdjustInstance.a with the context. Id 1 brings the app's locale setting in line with the system
 * on API 33 and above, then sets the static flag n_2.f. Id 2 starts a single-thread executor that
 * runs a new instance with id 3. Id 3, and any id other than 0 to 2, calls c_2.t with the context,
 * a new b_2(0), c_2.a and false.
 */
package com.adjust.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.app.e_2;

import app.proxy.A_2;
import app.proxy.l;
import app.proxy.m_2;
import app.proxy.n_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import k3.b_2;

import l3.c_2;

import os.sdk.g_2;
import os.sdk.h_2;

public final class a_2 implements Runnable {
    public final int a;
    public final Context b;

    public a_2(Context context, int i6) {
        this.a = i6;
        this.b = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskId = this.a;
        Context context = this.b;
        switch (taskId) {
            case 0:
                AdjustInstance.a(context);
                return;
            case 1:
                int sdkInt = Build.VERSION.SDK_INT;
                // Below API 33 the locale work is skipped, but n_2.f is still set further down.
                if (sdkInt >= 33) {
                    ComponentName componentName2 = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The value 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. Once the
                    // component has been enabled at the end of this block, later runs skip all of
                    // the locale work.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName2) != 1) {
                        g_2 localeListCompat;
                        if (sdkInt >= 33) {
                            // Locale service of the first registered delegate that still has a context
                            Object localeManager = null;
                            c0.a_2 iterator = new c0.a_2(n_2.g);
                            while (iterator.hasNext()) {
                                n_2 delegate = (n_2) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((A_2) delegate).k;
                                if (delegateContext == null) {
                                    continue;
                                }
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            // When no registered delegate has a context, the fallback g_2.b is
                            // used instead.
                            if (localeManager != null) {
                                LocaleList localeList = m_2.a(localeManager);
                                localeListCompat = new g_2(new h_2(localeList));
                            } else {
                                localeListCompat = g_2.b;
                            }
                        } else {
                            localeListCompat = n_2.c;
                            if (localeListCompat == null) {
                                localeListCompat = g_2.b;
                            }
                        }
                        // Locales are pushed to this context's locale service only when the list
                        // found above is empty. The value read by e_2.e is passed through l.a to
                        // m_2.b.
                        if (localeListCompat.a.a.isEmpty()) {
                            String e6 = e_2.e(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                m_2.b(systemService, l.a(e6));
                            }
                        }
                        // This enables the component with flag 1 (PackageManager.DONT_KILL_APP),
                        // which marks the locale work as done for the check above.
                        context.getPackageManager().setComponentEnabledSetting(componentName2, 1, 1);
                    }
                }
                // Reached on every path through this case, whichever API level applies.
                n_2.f = true;
                return;
            case 2:
                // Core size 0, at most 1 thread, zero keep-alive and an unbounded queue. The
                // thread is started for this one task and is not kept idle afterwards, and the
                // executor itself is not stored.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                // Id 3 has no case of its own, so the new instance runs the default branch.
                threadPoolExecutor.execute(new a_2(context, 3));
                return;
            default:
                b_2 workerCallback = new b_2(0);
                S7.a_2 taskScope = c_2.a;
                c_2.t(context, workerCallback, taskScope, false);
                return;
        }
    }
}
