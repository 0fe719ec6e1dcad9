/*
 * Provides the media checkout summary view model. Its constructor only forwards all thirteen
 * dependencies, unchanged and in order, to CheckoutViewModel. All behaviour comes from the base
 * class. The media and fashion variants differ only in their type.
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

public final class CheckoutSummaryMediaViewModel extends CheckoutViewModel {
    /**
     * The fashion cart service is forwarded alongside the media one because the base constructor
     * takes both.
     */
    public CheckoutSummaryMediaViewModel(OrderType orderType, CartSummaryUseCase useCase, CartSummaryMapper mapper, OrderFlowProvider orderFlowProvider, CartService mediaCartService, CartService fashionCartService, AnalyticsTracker analyticsHandler, ErrorMessageHandler cartErrorMessage, SettingsPreferences catalogPrefsManager, SharedPrefsHolder sharedPrefs, UserSessionManager orderPrefs, CatalogRepository catalogRepository, MarketplaceRepository marketplaceRepository) {
        super(orderType, useCase, mapper, orderFlowProvider, mediaCartService, fashionCartService, analyticsHandler, cartErrorMessage, catalogPrefsManager, sharedPrefs, orderPrefs, catalogRepository, marketplaceRepository);
    }
}
