/*
 * Runs once per launch against a captured UI state snapshot, a payment navigation action and a
 * mutable display flag. create copies these three captures into a new instance bound to the given
 * continuation, and invoke runs that copy's invokeSuspend straight away. The body never suspends
 * and reads only the captured state, so a later state change is seen only after a new launch.
 */
package app.fashion.offer2;

import app.checkout.shipping.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.runtime.MutableState;

import search.BrandSearchArgs;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Reacts to a UI state: after a successful add-to-cart it either shows the package-limit notice or
 * moves on to payment.
 */
public final class OfferStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Snapshot read by invokeSuspend; it is not refreshed while this coroutine runs.
    */
   public final FashionOfferUiState $state;
   public final BrandSearchArgs $toPaymentScreen;
   /**
    * Only ever set to true in this class; nothing here resets it to false.
    */
   public final MutableState $displayPackageLimit$delegate;

   public OfferStateCoroutine(FashionOfferUiState state, BrandSearchArgs toPaymentScreen, MutableState displayPackageLimit, Continuation continuation) {
      super(2, continuation);
      this.$state = state;
      this.$toPaymentScreen = toPaymentScreen;
      this.$displayPackageLimit$delegate = displayPackageLimit;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      BrandSearchArgs toPaymentScreen = this.$toPaymentScreen;
      return new OfferStateCoroutine(this.$state, toPaymentScreen, this.$displayPackageLimit$delegate, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((OfferStateCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      FashionOfferUiState uiState = this.$state;
      // Nothing happens unless add-to-cart succeeded.
      if (uiState.addToCartStatus.success) {
         // The notice takes priority; when it is shown, navigation to payment does not happen on
         // this run.
         if (uiState.canShowPackageLimitInfo) {
            Boolean display = Boolean.TRUE;
            this.$displayPackageLimit$delegate.setValue(display);
         } else {
            // Reached only when add-to-cart succeeded and the notice is not allowed, so navigation
            // happens at most once per run.
            this.$toPaymentScreen.invoke();
         }
      }

      return Unit.INSTANCE;
   }
}
