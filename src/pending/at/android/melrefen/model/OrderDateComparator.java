/*
 * Sorts orders newest sale date first by negating Date.compareTo; a null sale date throws
 * NullPointerException.
 */
package at.android.melrefen.model;

import java.util.Comparator;

public class OrderDateComparator implements Comparator<Order> {

    @Override
    public int compare(Order order1, Order order2) {
        return -order1.getSaleDate().compareTo(order2.getSaleDate());
    }
}
