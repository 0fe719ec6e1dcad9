/*
 * A coroutine block that opens a URLConnection to the URL string given at construction. It asks
 * for a text/event-stream response, enables input, connects, and returns the connected
 * URLConnection as the block's result. The body has no suspension point, so the connection is made
 * on whatever thread runs the block. Any failure leaves through rethrow.
 */
package com.braze.communication.dust;

import K5.m0_2;

import java.net.URL;
import java.net.URLConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class f_2 extends SuspendLambda implements Function2 {
    public final String a;

    public f_2(String str, Continuation continuation) {
        super(2, continuation);
        this.a = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new f_2(this.a, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((f_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            m0_2.b(obj);
            URLConnection openConnection = new URL(this.a).openConnection();
            openConnection.setRequestProperty("Accept", "text/event-stream");
            openConnection.setDoInput(true);
            openConnection.connect();
            return openConnection;
        } catch (Throwable throwable) {
            // Checked failures such as MalformedURLException or IOException reach the caller
            // unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at run time, so the original Throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw, and the
        // method never returns.
        throw (T) thrown;
    }
}
