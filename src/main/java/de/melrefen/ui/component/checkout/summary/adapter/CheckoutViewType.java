/*
 * Names the checkout summary row kinds, each with a swipable flag and the numeric id
 * CheckoutViewAdapter uses as view type; the ids run 1 to 14 with 13 unused, and getName returns
 * the flag.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

public enum CheckoutViewType {
    ARTICLES_INFO(false, 1),
    TOP_ARTICLE_BONUS(false, 14),
    BOUNSCODE(true, 2),
    TOTAL_PRICE(false, 3),
    TITLE_SHIPPING(false, 4),
    SHIPPING_PROVIDER_INFO(false, 5),
    TITLE_ADDRESS(false, 6),
    ADDRESS_INFO(false, 7),
    TITLE_BANK_DATA(false, 8),
    BANK_DATA_INFO(false, 9),
    TITLE_ARTICLES(false, 10),
    ARTICLE(true, 11),
    TERMS_AND_CONDATIONS(false, 12);

    private boolean swipable;
    private int id;

    CheckoutViewType(boolean swipable, int id) {
        this.swipable = swipable;
        this.id = id;
    }

    /**
     * Enum constants exist once, so these setters change the value for every user of the constant.
     */
    public void setSwipable(boolean swipable) {
        this.swipable = swipable;
    }

    public boolean getName() {
        return swipable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
