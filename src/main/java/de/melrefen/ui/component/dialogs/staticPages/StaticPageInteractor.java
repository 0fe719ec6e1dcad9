/*
 * Pairs the dialog with its presenter: the view loads a URL, toggles progress and dismisses
 * itself.
 */
package de.melrefen.ui.component.dialogs.staticPages;

import de.melrefen.ui.base.listeners.BaseView;

public interface StaticPageInteractor {

    interface View extends BaseView{
        void initUI(String url);

        void showProgressDialog(boolean isActive);

        void dismissDialog();
    }

    interface Presenter {


    }
}
