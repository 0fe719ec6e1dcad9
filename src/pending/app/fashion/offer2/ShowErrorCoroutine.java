/*
 * Builds a coroutine that, once started, passes one fixed message resource id to the stored
 * callback and finishes without suspending. create makes a copy that holds the same callback for
 * each start, and invoke runs that copy at once. The callback therefore runs synchronously inside
 * invoke.
 */
package app.fashion.offer2;

import app.checkout.shipping.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Shows a fixed error message through the supplied callback when run.
 */
public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Called once per run with the message id; its return value is discarded.
    */
   public final Function1 $showMessage;

   public ShowErrorCoroutine(Function1 showMessage, Continuation continuation) {
      super(2, continuation);
      this.$showMessage = showMessage;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ShowErrorCoroutine(this.$showMessage, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ShowErrorCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Resource id of the error text passed to the callback.
      Integer messageId = new Integer(2131886756);
      this.$showMessage.invoke(messageId);
      return Unit.INSTANCE;
   }
}
