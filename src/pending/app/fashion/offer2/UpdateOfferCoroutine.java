/*
 * A suspend lambda, run once per FetchResult, that copies a marketplace bonus percentage into the
 * view model's UI state. create stores the incoming value in L$0 on a fresh instance, invoke runs
 * that instance, and invokeSuspend reads the value back. Only Success results change the state.
 * Any other result returns Unit and leaves the state as it was.
 */
package app.fashion.offer2;

import app.checkout.shipping.ResultKt;

import app.models.MarketplaceConfiguration;
import app.models.MarketplaceDetails;
import app.models.MarketplaceFashionPayment;

import app.offer.state.FetchResult;
import app.offer.state.Success;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateOfferCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FashionOfferViewModel $viewModel;
   /**
    * Holds the FetchResult given to create. invokeSuspend reads it, so create must run first, as
    * invoke ensures.
    */
   public Object L$0;

   public UpdateOfferCoroutine(FashionOfferViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.$viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      UpdateOfferCoroutine coroutine = new UpdateOfferCoroutine(this.$viewModel, continuation);
      coroutine.L$0 = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((UpdateOfferCoroutine)this.create((FetchResult)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      FetchResult fetchResult = (FetchResult)this.L$0;
      if (fetchResult instanceof Success) {
         FashionOfferViewModel viewModel = this.$viewModel;
         FashionOfferUiState uiState = viewModel.currentState();
         // A Success here must carry MarketplaceDetails. Other data fails the cast, and null data
         // throws when configuration is read.
         MarketplaceConfiguration configuration = ((MarketplaceDetails)((Success)fetchResult).data).configuration;
         Integer bonusPercentage;
         // If either the configuration or its fashion payment section is missing, the bonus
         // becomes null, and that null still goes into the copy.
         if (configuration != null) {
            MarketplaceFashionPayment payment = configuration.paymentFashion;
            if (payment != null) {
               bonusPercentage = payment.bonusPercentage;
            } else {
               bonusPercentage = null;
            }
         } else {
            bonusPercentage = null;
         }

         // The copy is built from the state read just above, with no suspension in between, and
         // then set at once.
         FashionOfferUiState updated = FashionOfferUiState.copy$default(uiState, null, null, false, false, 0, null, false, bonusPercentage, 127);
         viewModel.state.setValue(updated);
      }

      return Unit.INSTANCE;
   }
}
