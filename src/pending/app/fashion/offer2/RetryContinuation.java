/*
 * A continuation frame for SuspendAdapter.await. When resumed it stores the result, then calls
 * await again with itself as the continuation, so await can read the result and label and carry
 * on.
 */
package app.fashion.offer2;

import app.flow.SuspendAdapter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuspendAdapter $start;

   public RetryContinuation(SuspendAdapter start, Continuation continuation) {
      super(continuation);
      this.$start = start;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.$start.await(null, this);
   }
}
