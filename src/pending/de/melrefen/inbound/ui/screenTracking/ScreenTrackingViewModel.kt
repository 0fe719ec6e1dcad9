/*
 * Sends one screen-view event per call to the analytics tracker, tagged with a category filter. A
 * filter passed by the caller is used as is. Otherwise one is derived from the screen's type,
 * either as a fixed value or by mapping a type or order type that the screen carries.
 */
package de.melrefen.inbound.ui.screenTracking

import analytics.AnalyticsTracker
import analytics.CategoryFilter
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import extensions.toCategoryFilter
import extensions.toContentType
import app.orders.model.OrderType
import screens.AccountScreen
import screens.AddressScreen
import screens.ArticleScreen
import screens.BasketScreen
import screens.BrandScreen
import screens.CartScreen
import screens.CategoryScreen
import screens.CheckoutScreen
import screens.CheckoutSummaryScreen
import screens.ColorScreen
import screens.ConditionScreen
import screens.DeliveryScreen
import screens.DetailScreen
import screens.ErrorScreen
import screens.FilterScreen
import screens.HelpScreen
import screens.HomeScreen
import screens.InfoScreen
import screens.IntroScreen
import screens.ItemScreen
import screens.ListingScreen
import screens.LoginScreen
import screens.MediaScreen
import screens.MenuScreen
import screens.NotificationScreen
import screens.OnboardingScreen
import screens.OrderScreen
import screens.PaymentScreen
import screens.ProductScreen
import screens.ProfileScreen
import screens.ResultScreen
import screens.ReviewScreen
import screens.ScanScreen
import screens.SearchScreen
import screens.SellScreen
import screens.SettingsScreen
import screens.ShopScreen
import screens.SizeScreen
import screens.SplashScreen
import screens.StyleScreen
import screens.TrackingScreen
import screens.VoucherScreen
import screens.WishlistScreen
import app.analytics2.TrackingState
import javax.inject.Inject

@HiltViewModel
class ScreenTrackingViewModel @Inject constructor(
	val analyticsManager: AnalyticsTracker,
) : ViewModel() {
	/**
	 * AddressScreen takes its filter from OrderType.Fashion rather than from any data it carries,
	 * so every address screen is tracked under the same category.
	 */
	fun trackScreen(screen: TrackingState, categoryFilter: CategoryFilter?) {
		// Because this when is an expression without an else, it compiles only while its branches
		// cover every TrackingState subtype, so a new screen type needs a branch here. Example:
		// MenuScreen with a null filter is tracked as Fashion, but MenuScreen with Media passed in
		// stays Media.
		val filtered = categoryFilter ?: when (screen) {
			is HomeScreen, is ShopScreen, is SplashScreen, is OnboardingScreen -> CategoryFilter.Both
			is MenuScreen -> CategoryFilter.Fashion
			is ListingScreen, is DetailScreen, is BasketScreen, is SettingsScreen, is SearchScreen,
			is OrderScreen, is ScanScreen, is LoginScreen, is CartScreen, is WishlistScreen,
			is ProfileScreen, is HelpScreen, is AccountScreen, is NotificationScreen,
			is CheckoutScreen, is PaymentScreen, is InfoScreen -> CategoryFilter.Both
			is BrandScreen -> screen.type.toContentType()
			is ArticleScreen -> screen.type.toContentType()
			is TrackingScreen -> screen.orderType.toCategoryFilter()
			is ErrorScreen -> CategoryFilter.Both
			is ProductScreen -> screen.type.toContentType()
			is SellScreen -> screen.type.toContentType()
			is CheckoutSummaryScreen -> screen.type.toContentType()
			is MediaScreen -> CategoryFilter.Media
			is CategoryScreen, is ReviewScreen -> CategoryFilter.Fashion
			is IntroScreen, is ResultScreen, is VoucherScreen -> CategoryFilter.Both
			is ItemScreen, is DeliveryScreen, is FilterScreen, is SizeScreen, is ColorScreen,
			is ConditionScreen, is StyleScreen -> CategoryFilter.Fashion
			is AddressScreen -> OrderType.Fashion.toCategoryFilter()
		}
		// The screen object is passed along with the resolved filter, so the tracker gets both
		// even when the filter came from the caller.
		analyticsManager.trackScreenView(screen, filtered)
	}
}
