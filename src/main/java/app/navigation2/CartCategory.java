/*
 * Declares the cart navigation tab: route "cart" plus the icon, selected-icon and title resource
 * ids handed to NavigationTab.
 */
package app.navigation2;

public final class CartCategory extends NavigationTab {
    public static final CartCategory CART = new CartCategory("cart", 2131231093, 2131231094, 2131886234);

    public CartCategory(String route, int icon, int selectedIcon, int title) {
        super(route, icon, selectedIcon, title);
    }
}
