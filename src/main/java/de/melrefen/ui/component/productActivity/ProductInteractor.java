/*
 * Contract between the product screen and its presenter: the View receives display values, loader
 * state, errors, the deletion notice and the finish request, and the Presenter offers deleteItem.
 */
package de.melrefen.ui.component.productActivity;

import de.melrefen.ui.base.listeners.BaseView;

public interface ProductInteractor {
    interface View extends BaseView {

        void setProductTitle(String txt);

        void setProductDescription(String description);

        void setProductPrice(String price);

        void setProductEan(String ean);

        void setProductImage(String imageURL);

        void showLoader(boolean show);

        void showErrorDialog(String errorMsg, boolean logOutRequired);

        void showOnItemDeletedToast();

        void finishActivity();
    }

    interface Presenter {

        void deleteItem();
    }
}
