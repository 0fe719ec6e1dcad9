/*
 * Acts as the five-argument suspend combiner. invoke casts its arguments, stores the first four in
 * a fresh instance's fields and runs that instance's invokeSuspend at once, which reads the fields
 * back and builds the result. No step suspends, so each call returns a FashionOfferData value
 * directly rather than a suspension marker.
 */
package app.fashion.offer2;

import app.checkout.shipping.ResultKt;

import app.models.OfferDetails;

import app.offer.state.FetchResult;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function5;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Combines the flag, two fetch results and the offer details into one FashionOfferData value.
 */
public final class CombineStatesCoroutine extends SuspendLambda implements Function5 {
   /**
    * Written only by invoke just before invokeSuspend runs, and read back only there.
    */
   public boolean Z$0;
   public FetchResult L$0;
   public FetchResult L$1;
   public OfferDetails L$2;

   /**
    * invoke passes an arity of 5, matching the flag, two results, details and continuation of the
    * Function5 contract.
    */
   public CombineStatesCoroutine(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object flag, Object first, Object second, Object details, Object continuation) {
      // Unboxing throws a NullPointerException for a null flag; a wrong type in any argument fails
      // with a ClassCastException here.
      boolean enabled = (Boolean)flag;
      FetchResult firstResult = (FetchResult)first;
      FetchResult secondResult = (FetchResult)second;
      OfferDetails offerDetails = (OfferDetails)details;
      Continuation completion = (Continuation)continuation;
      // A new instance per call keeps concurrent combinations from sharing fields.
      CombineStatesCoroutine coroutine = new CombineStatesCoroutine(5, completion);
      coroutine.Z$0 = enabled;
      coroutine.L$0 = firstResult;
      coroutine.L$1 = secondResult;
      coroutine.L$2 = offerDetails;
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      boolean enabled = this.Z$0;
      FetchResult firstResult = this.L$0;
      FetchResult secondResult = this.L$1;
      OfferDetails offerDetails = this.L$2;
      // Note the argument order: the details come before the second result.
      return new FashionOfferData(enabled, firstResult, offerDetails, secondResult);
   }
}
