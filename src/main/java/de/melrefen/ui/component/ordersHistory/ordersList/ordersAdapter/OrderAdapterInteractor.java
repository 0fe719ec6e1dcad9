/*
 * Callback that gets the id of a tapped order in the list.
 */
package de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter;

public interface OrderAdapterInteractor {

    public void onItemClicked(int id);
}
