/*
 * Continuation frame for a suspending call to h_2.a. On resume it stores the result in b, sets the
 * sign bit of the label d to mark a resumed call, and calls h_2.a again with this frame.
 */
package com.braze.communication.dust;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class b_2 extends ContinuationImpl {
    public h_2 a;
    public Object b;
    public int d;
    public final h_2 c;

    public b_2(h_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        this.d |= Integer.MIN_VALUE;
        return this.c.a(this);
    }
}
