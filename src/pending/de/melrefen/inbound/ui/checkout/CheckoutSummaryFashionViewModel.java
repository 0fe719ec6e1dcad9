/*
 * Provides the fashion checkout summary view model. It adds no behaviour of its own and passes all
 * thirteen dependencies to CheckoutViewModel unchanged and in the same order. Any checkout logic
 * therefore lives in the base class. The caller chooses the mode through the order type it
 * supplies.
 */
package de.melrefen.inbound.ui.checkout;

import mapping.CartSummaryMapper;

import app.orders.model.OrderType;

import app.fashion.CatalogRepository;
import app.fashion.ErrorMessageHandler;
import app.fashion.MarketplaceRepository;
import app.fashion.SettingsPreferences;
import app.fashion.SharedPrefsHolder;
import app.fashion.UserSessionManager;

import app.checkout.CartService;
import app.checkout.OrderFlowProvider;

import cartsummary.CartSummaryUseCase;

import app.cards.CheckoutViewModel;

import analytics.AnalyticsTracker;

public final class CheckoutSummaryFashionViewModel extends CheckoutViewModel {
    /**
     * Both the media and fashion cart services are still required and forwarded, even for this
     * fashion screen.
     */
    public CheckoutSummaryFashionViewModel(OrderType orderType, CartSummaryUseCase useCase, CartSummaryMapper mapper, OrderFlowProvider orderFlowProvider, CartService mediaCartService, CartService fashionCartService, AnalyticsTracker analyticsHandler, ErrorMessageHandler cartErrorMessage, SettingsPreferences catalogPrefsManager, SharedPrefsHolder sharedPrefs, UserSessionManager orderPrefs, CatalogRepository catalogRepository, MarketplaceRepository marketplaceRepository) {
        super(orderType, useCase, mapper, orderFlowProvider, mediaCartService, fashionCartService, analyticsHandler, cartErrorMessage, catalogPrefsManager, sharedPrefs, orderPrefs, catalogRepository, marketplaceRepository);
    }
}
