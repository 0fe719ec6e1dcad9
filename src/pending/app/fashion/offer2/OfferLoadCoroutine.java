/*
 * A suspend lambda that, when run, starts a second coroutine in the view model's scope to fetch an
 * offer page. It keeps the count, offset, group id, language and view model it was built with.
 * create copies them into a fresh instance for each run, and invoke runs that instance.
 * invokeSuspend then hands an OfferFetchCoroutine with the same values to that scope and returns
 * Unit right away.
 */
package app.fashion.offer2;

import androidx.lifecycle.ViewModelKt;

import app.checkout.shipping.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import coroutines.ServiceFactory;

import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OfferLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int $count;
   public final int $offset;
   public final String $groupId;
   public final String $lang;
   public final FashionOfferViewModel $viewModel;

   public OfferLoadCoroutine(int count, int offset, FashionOfferViewModel viewModel, String groupId, String lang, Continuation continuation) {
      // Arity 2 matches the two inputs of Function2: the coroutine scope and the continuation.
      super(2, continuation);
      this.$count = count;
      this.$offset = offset;
      this.$viewModel = viewModel;
      this.$groupId = groupId;
      this.$lang = lang;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      String groupId = this.$groupId;
      String lang = this.$lang;
      FashionOfferViewModel viewModel = this.$viewModel;
      return new OfferLoadCoroutine(this.$count, this.$offset, viewModel, groupId, lang, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((OfferLoadCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The incoming result is checked before any work, so a failed resume stops here rather than
      // launching a fetch.
      ResultKt.throwOnFailure(result);
      FashionOfferViewModel viewModel = this.$viewModel;
      // The fetch goes to the view model's scope rather than this coroutine, so this lambda does
      // not wait for it. The fetch coroutine is built with a null continuation because it is
      // started fresh there.
      ServiceFactory.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new OfferFetchCoroutine(this.$count, this.$offset, viewModel, this.$groupId, this.$lang, null), 3);
      return Unit.INSTANCE;
   }
}
