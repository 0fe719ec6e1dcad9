/*
 * Receives each FetchResult of a cart fetch and folds it into the view model's UI state. For each
 * emitted value it turns the result into a ResultStatus, passing along two actions built from the
 * view model, count and offset. It also counts the items of a successful FashionCart and sets
 * canShowPackageLimitInfo when the cart crosses a threshold the initial amount had not reached.
 * The copied state is then written back to the view model.
 */
package app.fashion.offer2;

import actions.ViewModelAction;

import app.checkout.shipping.CoroutineCollector;

import app.models.FashionCart;

import app.offer.state.FetchResult;
import app.offer.state.Success;

import app.ui3.ResultStatus;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel;

import flows.FlowCollector;

import java.util.List;

public final class OfferPageLoader implements FlowCollector {
   public final int $count;
   public final int $offset;
   public final FashionOfferViewModel $viewModel;

   public OfferPageLoader(FashionOfferViewModel viewModel, int count, int offset) {
      this.$viewModel = viewModel;
      this.$count = count;
      this.$offset = offset;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      FetchResult result = (FetchResult)value;
      FashionOfferViewModel viewModel = this.$viewModel;
      FashionOfferUiState uiState = viewModel.currentState();
      int count = this.$count;
      int offset = this.$offset;
      ScopeLaunchAction launchAction = new ScopeLaunchAction(viewModel, count, offset);
      ViewModelAction viewModelAction = new ViewModelAction(viewModel, count, offset, 1);
      Success success = null;
      // The status comes from the raw result, whatever its type, so loading and error results
      // update it too.
      ResultStatus status = CoroutineCollector.toStatus(result, launchAction, viewModelAction, null, 4);
      int initialItems = viewModel.currentState().initialItemsAmount;
      if (result instanceof Success) {
         success = (Success)result;
      }

      // Stays 0 for any non-Success result, or when the cart or its item list is null. That keeps
      // every clause below true, so the flag is false.
      int itemCount = 0;
      if (success != null) {
         FashionCart cart = (FashionCart)success.data;
         if (cart != null) {
            List items = cart.items;
            if (items != null) {
               itemCount = items.size();
            }
         }
      }

      // true once the cart has grown past 2, 7 or 15 items compared with the initial amount
      boolean canShowPackageLimitInfo;
      // Example: an initial amount of 5 with 8 items now passes the first clause (5 >= 2) but
      // fails the second (5 < 7 and 8 >= 7), so the flag is true. An initial 8 with 8 items passes
      // every clause, so the flag is false.
      if ((initialItems >= 2 || itemCount < 2) && (initialItems >= 7 || itemCount < 7) && (initialItems >= 15 || itemCount < 15)) {
         canShowPackageLimitInfo = false;
      } else {
         canShowPackageLimitInfo = true;
      }

      // The copy starts from uiState, read before toStatus ran, and carries the new status and
      // flag.
      viewModel.state.setValue(FashionOfferUiState.copy$default(uiState, null, status, false, canShowPackageLimitInfo, 0, null, false, null, 245));
      return Unit.INSTANCE;
   }
}
