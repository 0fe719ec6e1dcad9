/*
 * Gives each row kind of the order list the integer view type the adapter switches on.
 */
package de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter;

public enum OrderViewType {

    ARROW(1),
    
    ORDER(2),
    
    LOADER(3);
    
    int itemId;
    
    OrderViewType(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }
}
