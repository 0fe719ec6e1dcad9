/*
 * Declares the contract between the delete-all dialog and its presenter. The view side sets up its
 * window and its texts; the presenter side declares no methods.
 */
package de.melrefen.ui.component.dialogs.deleteAllDialog;

import de.melrefen.ui.base.listeners.BaseView;

public interface DeleteAllInteractor
{
    interface View extends BaseView {

        void initUI();

        void setDialogTitle(String title);

        void setDialogDescription(String desc);
    }


    interface Presenter {
    }
}
